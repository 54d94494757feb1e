/*
 * Stores and looks up store records, each an id and a title, in the "store" table of the database
 * that StoreDBHelper opens. The constructor opens one writable connection, and every method shares
 * it until closeDB, so closeDB has to be the last call. Batch inserts run in one transaction and
 * let SQLite pick _id, while the single add writes the caller's _id. Lookups copy query rows into
 * StoreInfo objects.
 */
package com.velnovo.beauty.biz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class StoreDBManager
{
	private StoreDBHelper helper;
	/**
	 * Opened once in the constructor and reused by every method until closeDB closes it.
	 */
	private SQLiteDatabase db;
	
	
	public StoreDBManager(Context context)
	{
		helper=new StoreDBHelper(context);
		db=helper.getWritableDatabase();
	}
	
	//add store records in one transaction
	public void add(List<StoreInfo> storeInfo)
	{
		db.beginTransaction();
		try
		{
			for(StoreInfo info:storeInfo)
			{
				Log.i("SQLite_store", "------add memberInfo----------");
				Log.i("SQLite_store", info._id+"/"+info.id+"/"+info.title+"/");
				// The leading null lets SQLite assign _id, and this positional insert needs the
				// columns to be exactly _id, id, title in that order.
				db.execSQL("INSERT INTO store VALUES(null,?,?)",new Object[]{info.id,info.title});
			}
			db.setTransactionSuccessful();//设置事务处理状态成功，不设置回自动回滚不提交
		}
		finally
		{
			db.endTransaction();//结束事务
		}
	}
	
	
	//add one store record
	public void add(int _id,String id,String title)
	{
		
		Log.i("SQLite_store", "------add data----------");
		ContentValues cv = new ContentValues();
		// Unlike the batch add, the caller's _id is written here, so SQLite does not assign it.
		cv.put("_id", _id);
		cv.put("id", id);
		cv.put("title", title);
		db.insert("store", null, cv);
		Log.i("SQLite_store", id+"/"+title);
	}

	//delete data by id
	public void delData(String id)
	{
		String[] args = {id};
		// Removes every row with a matching id, including duplicates, and no match deletes
		// nothing.
		db.delete("store", "id=?", args);
		Log.i("SQLite_store", "delete data by "+id);
	}
	
	// search data by id
	public ArrayList<StoreInfo> searchData(String id)
	{
		
		String sql = "SELECT * FROM store WHERE id =?";
	
		// String.valueOf turns a null id into the text "null", so a null argument searches for
		// that literal value.
		return ExecSQLForMemberInfo(sql, new String[]{String.valueOf(id)});
		
	}
	
	private ArrayList<StoreInfo> ExecSQLForMemberInfo(String sql, String[] args) 
	
	{
		 ArrayList<StoreInfo> list = new ArrayList<StoreInfo>();
		 
		 Cursor c = ExecSQLForCursor(sql, args);
		 
		 // Each row becomes one StoreInfo read by column name, and no match gives an empty list.
		 while (c.moveToNext()) 
		 { 
			 StoreInfo info = new StoreInfo(); 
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
