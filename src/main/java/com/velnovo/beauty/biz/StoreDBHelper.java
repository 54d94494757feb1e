/*
 * Opens or creates store.db at version 1. On first creation it makes the store table, with an
 * auto-increment _id and id and title text columns.
 */
package com.velnovo.beauty.biz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * store.db: StoreDBManager 用的 store 表 (_id 自增, 插入时第一个值传 null)
 */
public class StoreDBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "store.db";
	private static final int VERSION = 1;

	public StoreDBHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only for a new file. IF NOT EXISTS keeps a repeat from failing.
		db.execSQL("CREATE TABLE IF NOT EXISTS store (_id INTEGER PRIMARY KEY AUTOINCREMENT, id VARCHAR, title VARCHAR)");
	}

	/**
	 * Empty: VERSION stays 1, so no migration path exists.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
