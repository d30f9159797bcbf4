/*
 * Opens keyboardelf.db at schema version 1 and creates a single keyboardelf table keyed by
 * stockCode, so a repeated code replaces nothing and must be inserted as a conflict or update.
 */
package com.fennovik.android.phone.keyboard;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 键盘精灵数据库：保存代码表（代码、名称、拼音、市场、类别）
 */
final class KeyboardElfDbHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "keyboardelf.db";
	private static final int DB_VERSION = 1;

	KeyboardElfDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// the code tables of several markets are saved at once, each through its own helper
		db.execSQL("CREATE TABLE IF NOT EXISTS keyboardelf (stockCode TEXT PRIMARY KEY, stockName TEXT, py TEXT, marketId TEXT, codeType TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table with all its rows before recreating it, so an
		// upgraded database starts empty and must be filled again.
		db.execSQL("DROP TABLE IF EXISTS keyboardelf");
		onCreate(db);
	}
}
