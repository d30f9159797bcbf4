/*
 * Reads the keyboardelf stock table from a local SQLite database opened through
 * KeyboardElfDbHelper. Each of the two query methods opens a database and runs a LIKE prefix
 * match. It then copies every cursor row into a fixed-width string array sized from the cursor
 * count, and closes the database before returning. openReadableDatabase instead hands the open
 * database to the caller, who must close it; KeyboardElfSync writes rows through it inside a
 * transaction.
 */
package com.fennovik.android.phone.keyboard;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 键盘精灵数据库操作类
 * 
 */
public final class KeyboardElfDao {
    private SQLiteOpenHelper dbHelper;

    public KeyboardElfDao(Context context) {
        dbHelper = new KeyboardElfDbHelper(context);
    }

    /**
     * 打开一个数据库用来读写操作，用完后记得关闭数据库，否则会造成资源泄露
     */
    public final SQLiteDatabase openReadableDatabase() {
        // SQLiteOpenHelper returns a writable database here unless it cannot open one for writing,
        // which is why callers can also insert through it.
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        return database;
    }

    /**
     * 根据股票代码或拼音模糊查找数据
     * 
     * @param keycode
     * @return 符合条件的股票代码，返回数据结构：
     *         [][0]:stockCode   股票代码
     *         [][1]:stockName   股票名称
     *         [][2]:py          拼音
     *         [][3]:codeType    代码类型
     *         [][4]:marketId    市场ID
     */
    public final String[][] queryStocksByPrefix(String keycode) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // Appends the SQL wildcard, so "60" becomes "60%" and matches any code or pinyin starting
        // with 60; a % or _ typed by the user also acts as a wildcard.
        keycode = String.format("%s%%", keycode);
        Cursor cur = null;
        String[][] datas = null;
        try {
            cur = database
                    .rawQuery(
                            "SELECT stockCode,stockName,py,codeType,marketId from keyboardelf where py like ? or stockcode like ?",
                            new String[] { keycode, keycode });
            // Sized from getCount, so a query with no match returns an empty array rather than
            // null; i fills rows in cursor order.
            datas = new String[cur.getCount()][5];
            int i = 0;
            while (cur.moveToNext()) {
                datas[i][0] = cur.getString(0);
                datas[i][1] = cur.getString(1);
                datas[i][2] = cur.getString(2);
                datas[i][3] = cur.getString(3);
                datas[i][4] = cur.getString(4);
                i++;
            }
        } finally {
            // Runs even if the query throws, in which case the exception propagates and nothing is
            // returned.
            database.close();
        }
        return datas;
    }

    /**
     * 根据股票代码模糊查询
     * 
     * @param keycode
     * @return 符合条件的股票代码，返回数据结构：
     *         [][0]:stockCode   股票代码
     *         [][1]:stockName   股票名称
     */
    public final String[][] queryStockCodesByPrefix(String keycode) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // Same prefix pattern, matched against the code column only.
        keycode = String.format("%s%%", keycode);
        Cursor cur = null;
        String[][] datas = null;
        try {
            cur = database
                    .rawQuery(
                            "SELECT stockCode,stockName from keyboardelf where stockcode like ?",
                            new String[] { keycode });
            datas = new String[cur.getCount()][2];
            int i = 0;
            while (cur.moveToNext()) {
                datas[i][0] = cur.getString(0);
                datas[i][1] = cur.getString(1);
                i++;
            }
        } finally {
            database.close();
        }
        return datas;
    }
}
