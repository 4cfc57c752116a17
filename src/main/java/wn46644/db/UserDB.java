/*
 * Wraps a SQLite helper to read rows with raw SQL and to insert, update and delete rows by their
 * id column. Reads return an open cursor already moved to its first row, which the caller must
 * close. Each write method opens a writable database and closes it again before returning.
 */
package wn46644.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UserDB {
	
	public static final String TABLE_CLASS = "class";
	public static final String TABLE_EXPRESS = "express";
	public static final String TABLE_USER_EXPRESS = "user_expess";
	
	private DBHelper dbHelper;
	
	public UserDB(Context context){
		dbHelper = new DBHelper(context);
	}
	
    /**
     * Runs the SQL with no bound arguments. On an empty result the cursor is left after the last
     * row, so isAfterLast is already true.
     */
    public Cursor query(String sql){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[] {});
		if (cursor != null) 
			cursor.moveToFirst();
		return cursor;
    }
	
	public Cursor query(){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from express order by letter,disorder", null);
		if (cursor != null) 
			cursor.moveToFirst();
		return cursor;
    }

	public int insert(String tablename, ContentValues cv){
		int id = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();// 开始事务
		try {
			// SQLiteDatabase.insert returns -1 when the row cannot be inserted, so callers get -1
			// instead of a row id.
			id = (int)db.insert(tablename, null, cv);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		db.close();
		return id;
	}
	
	public void update(String tablename, ContentValues cv, int id){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();// 开始事务
		try {
			db.update(tablename, cv, "id=?", new String[] {String.valueOf(id)});
			db.setTransactionSuccessful(); // 设置事务标志为成功
		} finally {
			db.endTransaction();
		}
		db.close();
	}


	/**
	 * 删除数据
	 * @param tablename
	 * @param id
	 */
	public void delete(String tablename, int id){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL("delete from " + tablename + " where id=?",  new String[]{String.valueOf(id)});
		db.close();
	}

}
