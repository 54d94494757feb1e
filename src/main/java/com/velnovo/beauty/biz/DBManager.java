/*
 * Stores and looks up detail records, each an id, a title and a category name, in the "info" table
 * of the database that DBHelper opens. The constructor opens one writable connection, and every
 * method shares it until closeDB, so closeDB has to be the last call. Batch inserts run in one
 * transaction, single inserts go through ContentValues, and lookups copy the rows of a
 * parameterized query into DetailInfo objects.
 */
package com.velnovo.beauty.biz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBManager
{
	private DBHelper helper;
	/**
	 * Opened once in the constructor and reused by every method until closeDB closes it.
	 */
	private SQLiteDatabase db;
	
	
	public DBManager(Context context)
	{
		helper=new DBHelper(context);
		db=helper.getWritableDatabase();
	}
	
	//add detail records in one transaction
	public void add(List<DetailInfo> memberInfo)
	{
		db.beginTransaction();
		try
		{
			for(DetailInfo info:memberInfo)
			{
				Log.i("SQLite_detail", "------add memberInfo----------");
				Log.i("SQLite_detail", info.id+"/"+info.title+"/"+info.category_name+"/");
				// The leading null lets SQLite assign _id, and this positional insert needs the
				// columns to be exactly _id, id, title, category_name in that order.
				db.execSQL("INSERT INTO info VALUES(null,?,?,?)",new Object[]{info.id,info.title,info.category_name});
			}
			db.setTransactionSuccessful();//设置事务处理状态成功，不设置回自动回滚不提交
		}
		finally
		{
			db.endTransaction();//结束事务
		}
	}
	
	
	//add one detail record; _id is not used
	public void add(int _id,String id,String title,String category_name)
	{
		
		Log.i("SQLite_detail", "------add data----------");
		ContentValues cv = new ContentValues();
		cv.put("id", id);
		cv.put("title", title);
		cv.put("category_name", category_name);
		// Columns left out of cv, such as _id, are filled in by SQLite.
		db.insert("info", null, cv);
		Log.i("SQLite_detail", id+"/"+title+"/"+category_name+"/");
	}

	//delete data by id
	public void delData(String id)
	{
		String[] args = {id};
		// Removes every row with a matching id, including duplicates, and no match deletes
		// nothing.
		db.delete("info", "id=?", args);
		Log.i("SQLite_detail", "delete data by "+id);
	}
	
	// search data by id
	public ArrayList<DetailInfo> searchData(String id)
	{
		
		String sql = "SELECT * FROM info WHERE id =?";
	
		// String.valueOf turns a null id into the text "null", so a null argument searches for
		// that literal value.
		return ExecSQLForMemberInfo(sql, new String[]{String.valueOf(id)});
		
	}
	
	private ArrayList<DetailInfo> ExecSQLForMemberInfo(String sql, String[] args) 
	
	{
		 ArrayList<DetailInfo> list = new ArrayList<DetailInfo>();
		 
		 Cursor c = ExecSQLForCursor(sql, args);
		 
		 // Each row becomes one DetailInfo with its four fields read by column name, and no match
		 // gives an empty list.
		 while (c.moveToNext()) 
		 { 
			 DetailInfo info = new DetailInfo(); 
			   info._id=c.getInt(c.getColumnIndex("_id"));
			   info.id=c.getString(c.getColumnIndex("id")); 
			   info.title=c.getString(c.getColumnIndex("title")); 
			   info.category_name=c.getString(c.getColumnIndex("category_name")); 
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
