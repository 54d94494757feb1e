/*
 * Opens or creates detail.db at version 1. On first creation it makes the info table, with an
 * auto-increment _id and id, title and category_name text columns.
 */
package com.velnovo.beauty.biz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * detail.db: DBManager 用的 info 表 (_id 自增, 插入时第一个值传 null)
 */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "detail.db";
	private static final int VERSION = 1;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs once per fresh file. IF NOT EXISTS keeps a repeated call from failing.
		db.execSQL("CREATE TABLE IF NOT EXISTS info (_id INTEGER PRIMARY KEY AUTOINCREMENT, id VARCHAR, title VARCHAR, category_name VARCHAR)");
	}

	/**
	 * Empty: with VERSION at 1 there is no older schema to migrate.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
