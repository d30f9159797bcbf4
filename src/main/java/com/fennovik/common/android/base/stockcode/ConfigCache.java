/*
 * Keeps the user's stock code list as one comma-separated string, mirrored to the DATA_USER
 * preferences under USER_STOCKET_CODES. The single instance loads the list when the class is
 * initialized. The add, move, remove and clear methods edit the string and then write it back
 * through save, while setCodes changes only memory. Membership tests wrap both sides in commas, so
 * a partial code never matches.
 */
package com.fennovik.common.android.base.stockcode;

import android.text.TextUtils;
import android.util.Log;

import com.fennovik.common.android.base.prefs.PrefsHelper;
import com.fennovik.common.log.Logger;
import com.fennovik.common.util.TextUtils2;

/**
 * 系统自选静态数据：上证指数 深证指数
 * <p>
 *
 */
public final class ConfigCache {

    static private ConfigCache instance = new ConfigCache();// 模拟单例

    private String codes = "";// 股票代码组合（多个，逗号分隔）
    private int maxCount = 100;// 最大个数[目前未做限制]

    /**
     * Reads the saved list through PrefsHelper, and the third argument is the list used when
     * nothing is stored.
     */
    private ConfigCache() {
        if (TextUtils2.isEmpty(codes)) {
            codes = (String) PrefsHelper.getPreference(
                    "DATA_USER", "USER_STOCKET_CODES", "399001,999999");
        }
    }

    public static ConfigCache getInstance() {
        return instance;
    }

    private void save() {
        PrefsHelper.setPreference("DATA_USER",
                "USER_STOCKET_CODES", codes);
    }

    /**
     * 移动某一项
     * 
     * @param oldIndex 相对于0，0表示第一个
     * @param isUp true表示移到最前，false表示移到最后
     * @return 移动完毕后当前项的位置，相对于0
     */
    public final int move(int oldIndex, boolean isUp) {
        String codeTemp;

        // Bounds come from the current item count, not from the maxCount field, so the valid
        // positions are 0 to count - 1.
        int maxCount = size();

        Log.i("Zixuan", String.format("移动自选股::移动前：[%s]", codes));
        Log.i("Zixuan", String.format("移动自选股::.当期位置-[%s],移动方向:[%s]", oldIndex, isUp ? "上移" : "下移"));
        Logger.getInstance().info("Zixuan", String.format("移动自选股::移动前：[%s]", codes));
        Logger.getInstance().info("Zixuan", String.format("移动自选股::.当期位置-[%s],移动方向:[%s]", oldIndex, isUp ? "上移" : "下移"));

        // Already at the requested end: nothing changes, nothing is saved, and oldIndex is
        // returned.
        if ((isUp && (oldIndex == 0)) || ((!isUp) && (oldIndex == (maxCount - 1)))) {
            System.out.println("不换");
            return oldIndex;
        }

        // Past the check above, an oldIndex outside 0 to size() - 1 throws
        // ArrayIndexOutOfBoundsException when codes2[oldIndex] is read.
        String[] codes2 = TextUtils.split(codes, ",");
        int newIndex = isUp ? 0 : maxCount - 1;

        // Moves the item to the top or the bottom, the others keep their order. For example,
        // "a,b,c" with move(2, true) becomes "c,a,b" and returns 0.
        codeTemp = codes2[oldIndex];
        // A move down shifts the later items one slot left: [a,b,c] with move(0, false) copies b
        // and c into slots 0 and 1, puts a in slot 2, and gives "b,c,a" with a return of 2.
        if (isUp) System.arraycopy(codes2, 0, codes2, 1, oldIndex);
        else System.arraycopy(codes2, oldIndex + 1, codes2, oldIndex, newIndex - oldIndex);
        codes2[newIndex] = codeTemp;

        String res = codes2[0];
        for (int i = 1; i < codes2.length; i++) {
            res += ("," + codes2[i]);
        }
        codes = res;
        save();
        Log.d("Zixuan", String.format("移动自选股::移动后：[%s]", codes));
        Logger.getInstance().info("Zixuan", String.format("移动自选股::移动后：[%s]", codes));

        return newIndex;
    }
    
    /** 设置 当前自选股 集合 */
	public final void setCodes(String[] cs) {
	    // Joins with commas, so {"a","b"} gives "a,b" and an empty array gives "". Nothing is
	    // saved, so the change stays in memory until another method persists the list.
	    String result = "";
	    for (int i = 0; i < cs.length; i++) {
	        result += cs[i];
	        if (i < cs.length - 1) result += ",";
	    }
	    codes = result;
    }

    /**判断该code是否在系统自选中
     * @param code 查询的股票代码
     * @return 如果存在则返回true
     */
    public final boolean containsCode(String code) {
        boolean result = false;
        // A null or empty code, or an empty list, gives false without searching.
        if (!TextUtils2.isEmpty(code)) {
            if (!TextUtils2.isEmpty(codes)) {
                // Presence is a per-item comparison, with commas wrapped around both sides.
                result = ("," + codes + ",").indexOf("," + code + ",") >= 0;
            }
        }

        return result;
    }

    public final String getCodes() {
        return codes;
    }

    // 判断一个字符串是否包含在codes中
    public final boolean contains(String code) {
        return ("," + codes + ",").indexOf("," + code + ",") >= 0;
    }

    /**
     * 获得当前存在自选股中个数
     * 
     * @return
     */
    public final int size() {
        // Android's TextUtils.split returns an empty array for an empty string, so an empty list
        // counts as 0 items rather than 1.
        String[] ss = TextUtils.split(codes, ",");
        return ss.length;
    }

    /**
     * 添加股票[最后面]
     * 
     * @param codes 以","为分隔
     */
    public final boolean addCodes(String codes) {
        boolean result = false;

        String[] ss = codes.split(",");

        // New codes are compared only with the codes present before this call, so a code repeated
        // inside the argument, as in "x,x", is appended twice.
        String[] ocodes = this.codes.split(",");
        int len = ocodes.length;

        for (int i = 0; i < ss.length; i++) {
            boolean f = false;
            for (int j = 0; j < len; j++) {
                if (ss[i].equals(ocodes[j])) {
                    f = true;
                    break;
                }
            }
            if (!f) {
                if (this.codes == null || this.codes.length() == 0) {
                    this.codes = ss[i];
                } else {
                    this.codes = this.codes + "," + ss[i];
                }
            }
        }

        // Saves and returns true in every case, even when nothing new was appended.
        save();
        result = true;
        return result;
    }

    /**
     * 清空
     */
    public final void clear() {
        codes = "";
        save();
    }

    /**
     * 没有才添加
     */
    public final boolean addCodeIfAbsent(String c) {
        // When the code is already listed, returns false and skips saving; otherwise it appends
        // the code, saves and returns true.
        boolean result = true;

        // Same per-item test as containsCode.
        if (("," + codes + ",").indexOf("," + c + ",") >= 0) { // 已经存在
            result = false;
        } else {
            if (codes.length() > 0)
                codes = codes + "," + c;
            else
                codes = c;

            save();
        }

        return result;
    }

    /**
     * 删除一个
     */
    public final boolean removeCode(String code) {
        boolean result = false;
        if (code == null || "".equals(code)) return result;

        // Both strings gain one leading comma, so p is also the index of code inside codes. For
        // "a,b,c", removing "b" gives p 2 and the first branch yields "a,c"; removing "c" gives p
        // 4 and the second branch cuts at p - 1, yielding "a,b".
        int p = ("," + codes + ",").indexOf("," + code + ",");
        if (p >= 0) {
            String code1 = code + ",";
            String code2 = "," + code;

            if (codes.startsWith(code1, p)) {
                codes = codes.substring(0, p) + codes.substring(p + code1.length());
            } else if (p > 0 && codes.startsWith(code2, p - 1)) {
                codes = codes.substring(0, p - 1);
            } else {
                // Reached only when the code is the sole item, which leaves an empty list.
                codes = codes.substring(0, p) + codes.substring(p + code.length());
            }

            save();
            result = true;
        }

        return result;
    }
}
