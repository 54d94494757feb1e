/*
 * Reads and writes sign-in rows in a per-user table named "SignIn" followed by
 * UIUtils.getUserID(), which is opened through SignInDbCreateHelper. Each row carries an issucess
 * flag, where 0 marks an unhandled row, and findAllOfLine, clearAllFlag and upDateTime set it to
 * 1. Every method opens its own connection and closes it before returning, so only the helper
 * persists between calls.
 */
package com.velnovo.beauty.biz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.velnovo.beauty.util.UIUtils;

public class SignInDbDao {

	private SignInDbCreateHelper helper;

	public SignInDbDao(Context context) {
		super();
		helper = new SignInDbCreateHelper(context);
	}
	/**
	 * Joins the signdatainfo of each row whose issucess is 0 in cursor order, so "a" and "b" give
	 * "ab", and returns "" when no row matches.
	 */
	public String findAllOfLine() {
		String mode = "";
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = db.query("SignIn" + UIUtils.getUserID(), null, "issucess=?", new String[] { "0" }, null, null,
				null);
		 
		while (cursor.moveToNext()) {
			
			
			mode += cursor.getString(cursor.getColumnIndex("signdatainfo"));
			String noData=cursor.getString(cursor.getColumnIndex("signdate"));
			// Because the rows read are marked below, a second call only returns rows added
			// since the first.
		}
		cursor.close();
		// The update matches only issucess=0, so rows already at 1 are untouched.
		db.execSQL("update SignIn" + UIUtils.getUserID() + " set issucess=1 where issucess=0");
		db.close();
		return mode;
	}
	/**
	 * Unlike findAllOfLine, this sets only rows of type '签到' to 1 whose signdate matches an
	 * unflagged row, so unflagged rows of other types stay at 0.
	 */
	public void clearAllFlag() {
		
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = db.query("SignIn" + UIUtils.getUserID(), null, "issucess=?", new String[] { "0" }, null, null,
				null);
		while (cursor.moveToNext()) {
			String noData=cursor.getString(cursor.getColumnIndex("signdate"));
			db.execSQL(
					"update SignIn" + UIUtils.getUserID() + " set issucess=1 where type='签到'and signdate=?",
					new Object[] { noData });
		}
		cursor.close();
		db.close();
	}
	
	
	// 通过选择日期时间查询数据库的签到信息是否存在
	public boolean isSignIn(String notime) {
		String mode = "";
		SQLiteDatabase db = helper.getReadableDatabase();
		// The date is bound as an argument, and mode ends up holding the signdate of the last
		// match, so the result is true only when some match has a non-empty signdate.
		Cursor cursor = db.rawQuery("SELECT * FROM SignIn" + UIUtils.getUserID() + " where type=? and signdate=?",
				new String[] { "签到",notime });
		while (cursor.moveToNext()) {
			mode = cursor.getString(cursor.getColumnIndex("signdate"));
		}
		cursor.close();
		db.close();
		return !TextUtils.isEmpty(mode);
	}

	public void upDateTime(String notime) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Flags every '签到' row for that date, and a date with no rows changes nothing.
		db.execSQL(
				"update SignIn" + UIUtils.getUserID() + " set issucess=1 where type='签到'and signdate=?",
				new Object[] { notime });
		db.close();
	}

	// 根据输入的属性值来添加一行数据
	public boolean add(String userid, String signdate, String signdatainfo, long nowLateTime, int issucess,
			String nowdatascore, String totalscore, String sign) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("userid", userid);
		values.put("signdate", signdate);
		values.put("signdatainfo", signdatainfo);
		values.put("nowLateTime", nowLateTime);
		values.put("issucess", issucess);
		values.put("nowdatascore", nowdatascore);
		values.put("totalscore", totalscore);
		values.put("type", sign);
		// A failed insert returns -1, which becomes false. The table is still chosen by
		// UIUtils.getUserID() whatever userid argument is stored in the row.
		long id = db.insert("SignIn" + UIUtils.getUserID(), null, values);
		db.close();
		return ((id == -1) ? false : true);
	}


}
