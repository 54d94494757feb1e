/*
 * Opens signin.db at version 1. onCreate is empty. onOpen runs on every open and creates the
 * current user's sign-in table if it is missing. Switching users therefore adds another table to
 * the same file rather than reusing one.
 */
package com.velnovo.beauty.biz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velnovo.beauty.util.UIUtils;

/**
 * signin.db: 每个用户一张签到表 SignIn + 用户 id (见 SignInDbDao). 表名随登录的用户变,
 * 所以每次打开库时为当前用户建表 (已有则不建).
 */
public class SignInDbCreateHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "signin.db";
	private static final int VERSION = 1;

	public SignInDbCreateHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		// Read-only opens skip table creation, because CREATE TABLE cannot run on them.
		if (!db.isReadOnly()) {
			// The name is wrapped in double quotes and any inner quote is doubled, so any id text
			// forms a single SQL identifier. For example, user id 42 gives "SignIn42".
			String table = "\"SignIn" + UIUtils.getUserID().replace("\"", "\"\"") + "\"";
			db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ " userid VARCHAR, signdate VARCHAR, signdatainfo VARCHAR, nowLateTime INTEGER,"
					+ " issucess INTEGER, nowdatascore VARCHAR, totalscore VARCHAR, type VARCHAR)");
		}
	}

	/**
	 * Empty, since VERSION 1 has nothing to migrate.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
