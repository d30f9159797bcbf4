/*
 * Keeps recently browsed stock codes as one comma-separated string. The single instance loads it
 * from the DATA_USER preferences under USER_STOCKET_CODES_NEW_BROWSE, and every add of a new code
 * or clear writes it back. New codes go at the end.
 */
package com.fennovik.common.android.base.stockcode;

import android.text.TextUtils;

import com.fennovik.common.android.base.prefs.PrefsHelper;
import com.fennovik.common.util.TextUtils2;

/**
 * 系统最近浏览过的股票代码信息
 * </p>
 *
 */
public final class RecentBrowseCodes {
    static private RecentBrowseCodes instance = new RecentBrowseCodes();// 模拟单例

    private String codes = "";// 股票代码组合（多个，逗号分隔）
    private int maxCount = 100;// 最大个数[目前未做限制]

    private RecentBrowseCodes() {
        if (TextUtils2.isEmpty(codes)) {
            codes = (String) PrefsHelper.getPreference(
                    "DATA_USER", "USER_STOCKET_CODES_NEW_BROWSE", "");
        }
    }

    public static RecentBrowseCodes getInstance() {
        return instance;
    }

    private void save() {
        PrefsHelper.setPreference("DATA_USER",
                "USER_STOCKET_CODES_NEW_BROWSE", codes);
    }

    /**
     * 添加一个股票[最后面]
     */
    public final void addCode(String code) {
        if (!TextUtils2.isEmpty(code)) {
            boolean flag = false;
            if (!TextUtils2.isEmpty(codes)) {
                // Presence is a plain substring test, not a per-item test, so "b" counts as
                // present when the list holds "ab" and is then not added.
                flag = codes.indexOf(code) >= 0;
            }
            if (flag) {
                // 已存在，不重复添加
            } else {
                // Appends at the end and saves, while a code already treated as present saves
                // nothing.
                if (codes.length() > 0) {
                    codes = codes + "," + code;
                } else {
                    codes = code;
                }
                save();
            }
        }
    }

    public final int size() {
        // An empty list gives 0, because Android's TextUtils.split returns an empty array for an
        // empty string.
        String[] ss = TextUtils.split(codes, ",");
        return ss.length;
    }

    public final String getCodes() {
        return codes;
    }

    /**
     * 清空
     */
    public final void clear() {
        codes = "";
        save();
    }
}
