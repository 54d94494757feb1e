/*
 * Creates and opens "names.db" at version 1, which holds one "names" table with an autoincrement
 * _id and a name column. It also offers helpers to insert, delete by name and select every row.
 * Each helper gets its own connection from SQLiteOpenHelper, and select passes its cursor to the
 * caller, who must close it.
 */
package com.velnovo.beauty.biz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpneHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "names.db";
	public static final String TABLE_NAME = "names";

	public static final String _ID = "_id";
	public static final String NAME = "name";

	private static final int VERSION = 1;

	private static final String CREATE_TABLE = "create table names ( "+ "_id Integer primary key autoincrement," + "name text)";

	public DBOpneHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE);
	}

	/**
	 * VERSION is fixed at 1, so an existing database is never upgraded, and raising it without
	 * adding steps here leaves the old table as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public long insert(String name) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(NAME, name);
		// Returns the new row id, or -1 if the insert failed.
		long row = db.insert(TABLE_NAME, null, cv);

		return row;

	}

	public void delete(String name) {
		SQLiteDatabase db = getWritableDatabase();
		String where = NAME + "=?";
		String[] whereValue = { name };
		// Removes every row whose name is an exact match.
		db.delete(TABLE_NAME, where, whereValue);

	}

	// 定义一个字符串数组，根据游标来获取数据库表中的数据。

	private static String[] FROM = { _ID, NAME };

	// 创建查询方法
	public Cursor select() {
		SQLiteDatabase db = getReadableDatabase();

		// Returns all rows in no set order, and the cursor stays open on this helper's connection.
		Cursor cursor = db.query(TABLE_NAME, // 表名
				FROM, // 字符串数组
				null, // where
				null, // where的参数
				null, // 不指定Group By
				null, // 不指定Have
				null); // 不指定排序

		return cursor;

	}

}
