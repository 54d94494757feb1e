/*
 * Stores and looks up attention records, each an id and a name, in the "attention" table of the
 * database that AttentionDBHelper opens. The constructor opens one writable connection, and every
 * method shares it until closeDB, so closeDB has to be the last call. Batch inserts run in one
 * transaction, single inserts go through ContentValues, and lookups copy the rows of a
 * parameterized query into AttentionInfo objects.
 */
package com.velnovo.beauty.biz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AttentionDBManager
{
	private AttentionDBHelper helper;
	/**
	 * Opened once in the constructor and reused by every method until closeDB closes it.
	 */
	private SQLiteDatabase db;
	
	
	public AttentionDBManager(Context context)
	{
		helper=new AttentionDBHelper(context);
		db=helper.getWritableDatabase();
	}
	
	//add attention records in one transaction
	public void add(List<AttentionInfo> attentionInfo)
	{
		db.beginTransaction();
		try
		{
			for(AttentionInfo info:attentionInfo)
			{
				Log.i("SQLite_attention", "------add memberInfo----------");
				Log.i("SQLite_attention", info._id+"/"+info.id+"/"+info.name+"/");
				// The leading null lets SQLite assign _id, and a positional insert like this needs
				// the table's columns to be exactly _id, id, name in that order.
				db.execSQL("INSERT INTO attention VALUES(null,?,?)",new Object[]{info.id,info.name});
			}
			db.setTransactionSuccessful();//设置事务处理状态成功，不设置回自动回滚不提交
		}
		finally
		{
			db.endTransaction();//结束事务
		}
	}
	
	
	//add one attention record; _id is not used
	public void add(int _id,String id,String name)
	{
		
		Log.i("SQLite_attention", "------add data----------");
		ContentValues cv = new ContentValues();
		cv.put("id", id);
		cv.put("name", name);
		// Columns left out of cv, such as _id, are filled in by SQLite.
		db.insert("attention", null, cv);
		Log.i("SQLite_attention", id+"/"+name);
	}

	//delete data by id
	public void delData(String id)
	{
		String[] args = {id};
		// Removes every row with a matching id, so duplicates from repeated add calls all go at
		// once, and no match simply deletes nothing.
		db.delete("attention", "id=?", args);
		Log.i("SQLite_attention", "delete data by "+id);
	}
	
	// search data by id
	public ArrayList<AttentionInfo> searchData(String id)
	{
		
		String sql = "SELECT * FROM attention WHERE id =?";
	
		// String.valueOf turns a null id into the text "null", so a null argument searches for
		// that literal value.
		return ExecSQLForMemberInfo(sql, new String[]{String.valueOf(id)});
		
	}
	
	private ArrayList<AttentionInfo> ExecSQLForMemberInfo(String sql, String[] args) 
	
	{
		 ArrayList<AttentionInfo> list = new ArrayList<AttentionInfo>();
		 
		 Cursor c = ExecSQLForCursor(sql, args);
		 
		 // Each row becomes one AttentionInfo read by column name, and no match gives an empty
		 // list rather than null.
		 while (c.moveToNext()) 
		 { 
			 AttentionInfo info = new AttentionInfo(); 
			   info._id=c.getInt(c.getColumnIndex("_id"));
			   info.id=c.getString(c.getColumnIndex("id")); 
			   info.name=c.getString(c.getColumnIndex("name")); 
			   list.add(info); 
			   
			  
		} 
		 // The cursor is closed here because callers only ever receive the copied list.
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
