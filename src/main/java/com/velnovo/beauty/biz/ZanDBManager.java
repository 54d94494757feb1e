/*
 * Stores and looks up like records, each an id and a title, in the "zan1" table of the database
 * that ZanDBHelper opens. The constructor opens one writable connection, and every method shares
 * it until closeDB, so closeDB has to be the last call. Batch inserts run in one transaction,
 * single inserts go through ContentValues, and lookups copy the rows of a parameterized query into
 * ZanInfo objects.
 */
package com.velnovo.beauty.biz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ZanDBManager
{
	private ZanDBHelper helper;
	/**
	 * Opened once in the constructor and reused by every method until closeDB closes it.
	 */
	private SQLiteDatabase db;
	
	
	public ZanDBManager(Context context)
	{
		helper=new ZanDBHelper(context);
		db=helper.getWritableDatabase();
	}
	
	//add like records in one transaction
	public void add(List<ZanInfo> zanInfo)
	{
		db.beginTransaction();
		try
		{
			for(ZanInfo info:zanInfo)
			{
				Log.i("SQLite_zan", "------add memberInfo----------");
				Log.i("SQLite_zan", info._id+"/"+info.id+"/"+info.title+"/");
				// The leading null lets SQLite assign _id, and this positional insert needs the
				// columns to be exactly _id, id, title in that order.
				db.execSQL("INSERT INTO zan1 VALUES(null,?,?)",new Object[]{info.id,info.title});
			}
			db.setTransactionSuccessful();//设置事务处理状态成功，不设置回自动回滚不提交
		}
		finally
		{
			db.endTransaction();//结束事务
		}
	}
	
	
	//add one like record; _id is not used
	public void add(int _id,String id,String title)
	{
		
		Log.i("SQLite_zan", "------add data----------");
		ContentValues cv = new ContentValues();
		cv.put("id", id);
		cv.put("title", title);
		// Columns left out of cv, such as _id, are filled in by SQLite.
		db.insert("zan1", null, cv);
		Log.i("SQLite_zan", id+"/"+title);
	}

	//delete data by id
	public void delData(String id)
	{
		String[] args = {id};
		// Removes every row with a matching id, including duplicates, and no match deletes
		// nothing.
		db.delete("zan1", "id=?", args);
		Log.i("SQLite_zan", "delete data by "+id);
	}
	
	// search data by id
	public ArrayList<ZanInfo> searchData(String id)
	{
		
		String sql = "SELECT * FROM zan1 WHERE id =?";
	
		// String.valueOf turns a null id into the text "null", so a null argument searches for
		// that literal value.
		return ExecSQLForMemberInfo(sql, new String[]{String.valueOf(id)});
		
	}
	
	private ArrayList<ZanInfo> ExecSQLForMemberInfo(String sql, String[] args) 
	
	{
		 ArrayList<ZanInfo> list = new ArrayList<ZanInfo>();
		 
		 Cursor c = ExecSQLForCursor(sql, args);
		 
		 // Each row becomes one ZanInfo read by column name, and no match gives an empty list.
		 while (c.moveToNext()) 
		 { 
			 ZanInfo info = new ZanInfo(); 
			   info._id=c.getInt(c.getColumnIndex("_id"));
			   info.id=c.getString(c.getColumnIndex("id")); 
			   info.title=c.getString(c.getColumnIndex("title")); 
			   list.add(info); 
			   
			  
		} 
		 // The cursor is closed before returning because callers only get the copied list.
		 c.close();
		 
	return list; 
	
	
	}
	
	private Cursor ExecSQLForCursor(String sql, String[] args) 
	{
		
		return db.rawQuery(sql, args);
		
		
	}
	
	//close database
	public void closeDB()
	{
		db.close();
	}
	
	/**
	 * Any exception is logged and not rethrown, so a caller sees no failure.
	 */
	private void ExecSQL(String sql) {
		try {
			db.execSQL(sql);
			Log.i("execSql: ", sql);
		} catch (Exception e) {
			Log.e("ExecSQL Exception", e.getMessage());
			e.printStackTrace();
		}
	}
	

	

}
