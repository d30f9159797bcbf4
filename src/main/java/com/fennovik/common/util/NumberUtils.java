package com.fennovik.common.util;

public final class NumberUtils {
    /**
     * 如果strFloat不能转为浮点数，返回默认值0.0<br>
     * strFloat==null返回0.0<br>
     * strFloat=="" 返回0.0
     */
    public static float parseFloatSafe(String strFloat) {
        float result = 0;
        // Whitespace-only text passes this check and, if parseFloat rejects it, still yields 0.
        if (!TextUtils2.isEmpty(strFloat)) {
            try {
                result = Float.parseFloat(strFloat);
            } catch (NumberFormatException e) {

            }
        }

        return result;
    }

    /**
     * 如果iInt不能转为整型数，返回默认值<br>
     * iInt==null返回默认值defaultValue<br>
     * iInt==""返回默认值defaultValue<br>
     */
    public static int parseIntSafe(String iInt, int defaultValue) {
        // Unlike parseFloatSafe, empty text is not pre-checked: parseInt throws on "", so
        // defaultValue is returned.
        if (iInt != null) {
            try {
                defaultValue = Integer.parseInt(iInt);
            } catch (NumberFormatException e) {

            }
        }

        return defaultValue;
    }

    /**
     * 如果是数字，返回true。<br>
     * 如果str==""或str==null，返回false<br>
     */
    public static boolean isDigits(String str) {
        if (TextUtils2.isEmpty(str)) {
            return false;
        }
        // Character.isDigit accepts any Unicode digit, not only ASCII 0-9; a leading sign makes
        // the result false.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字符串是否为数字。如果str==""或str==null，返回false<br>
     * 本方法支持以下判断为数字: 整数(22, -22)、小数(-222.2, .22, 22.)、
     * 带类型后缀的数(33.3f, 13.2d, 21.3D, 20L, 20l)、
     * 科学记数法(10E1, 2.22e1, .222E0f, 2.22e+1, 3.33e0, 1.12e-1, -1.2E3d)、16进制数(0xabc)
     */
    public static boolean isNumeric(String str) {
        if (TextUtils2.isEmpty(str)) {
            return false;
        }
        // A leading '+' is rejected; only '-' is skipped as a sign.
        char[] chars = str.toCharArray();
        int sz = chars.length;
        boolean hasExp = false;
        boolean hasDecPoint = false;
        boolean allowSigns = false;
        boolean foundDigit = false;
        // 正负符号，如果有正负符号，从下标1开始
        int start = (chars[0] == '-') ? 1 : 0;
        // 16进制
        if (sz > start + 1 && chars[start] == '0' && chars[start + 1] == 'x') {
            int i = start + 2;
            if (i == sz) {
                return false; // str == "0x"
            }
            // checking hex (it can't be anything else)
            for (; i < chars.length; i++) {
                if ((chars[i] < '0' || chars[i] > '9') && (chars[i] < 'a' || chars[i] > 'f')
                        && (chars[i] < 'A' || chars[i] > 'F')) {
                    return false;
                }
            }
            return true;
        }
        // 非16进制（十进制和8进制），只有e(or E)符号后才允许有+、-
        sz--; // don't want to loop to the last char, check it afterwords
        // for type qualifiers
        int i = start;

        // The loop stops before the last char, which is checked afterwards for a type suffix.
        while (i < sz || i < sz + 1 && allowSigns && !foundDigit) {

            if (chars[i] >= '0' && chars[i] <= '9') {
                foundDigit = true;
                allowSigns = false;
            } else if (chars[i] == '.') {
                // 如果已经有eE，或小数点，则返回false包含非法数字
                if (hasDecPoint || hasExp) {
                    return false;
                }
                hasDecPoint = true;
            } else if (chars[i] == 'e' || chars[i] == 'E') {
                // we've already taken care of hex.
                if (hasExp == true) {
                    return false;
                }
                if (!foundDigit) {
                    return false;
                }
                allowSigns = true;
                hasExp = true;
            } else if (chars[i] == '+' || chars[i] == '-') {
                if (!allowSigns) {
                    return false;
                }
                foundDigit = false; // we need a digit after the E
                allowSigns = false;

            } else {
                return false;
            }
            i++;
        }
        // 检查最后一个字符，可为long和float等的类型后缀
        if (i < chars.length) {
            if (chars[i] >= '0' && chars[i] <= '9') {
                // no type qualifier, OK
                return true;
            }
            if (chars[i] == 'e' || chars[i] == 'E') {
                // can't have an E at the last byte
                return false;
            }
            // "22." is true, while "." alone is false because no digit was found.
            if (chars[i] == '.') {
                if (hasDecPoint || hasExp) {
                    // two decimal points or decimal in exponent
                    return false;
                }
                // 以小数点结尾，如“22.”
                return foundDigit;
            } else if (!allowSigns && (chars[i] == 'd' || chars[i] == 'D' || chars[i] == 'f' || chars[i] == 'F')) {
                return foundDigit;
            }
            // "20L" passes, "1e2L" fails because of the exponent.
            if ((chars[i] == 'l') || (chars[i] == 'L')) {
                // not allowing L with an exponent or decimal point
                return foundDigit && !hasExp;
            }
            // last character is illegal
            return false;
        }
        // 循环已检查到末尾：不能以待补数字的正负号结束，且须找到数字
        // 如数字楼尾为：0.22、111等都合法
        return !allowSigns && foundDigit;
    }
}
