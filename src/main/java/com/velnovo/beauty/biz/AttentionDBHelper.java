/*
 * Opens or creates attention.db at version 1. On first creation it makes the attention table, with
 * an auto-increment _id plus id and name text columns.
 */
package com.velnovo.beauty.biz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * attention.db: AttentionDBManager 用的 attention 表 (_id 自增, 插入时第一个值传 null)
 */
public class AttentionDBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "attention.db";
	private static final int VERSION = 1;

	public AttentionDBHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLiteOpenHelper runs onCreate only when the file has no schema yet. IF NOT EXISTS makes
		// a repeated call harmless.
		db.execSQL("CREATE TABLE IF NOT EXISTS attention (_id INTEGER PRIMARY KEY AUTOINCREMENT, id VARCHAR, name VARCHAR)");
	}

	/**
	 * Empty: VERSION is fixed at 1, so no upgrade happens and the table stays as created.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
