/*
 * Wraps UserDB with create, read, update and delete operations on the user_expess table of tracked
 * parcels. Query methods return cursors already moved to their first row, and the caller is left
 * to close them. Insert can deduplicate by company id and number. Update stores fetched tracking
 * text and derives the signed flag from it.
 */
package wn46644.express;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import java.util.Date;

import wn46644.db.UserDB;

//用户快递信息管理
public class UserExpressManage {
	private UserDB userdb;
	private Context context;
	public UserExpressManage(Context context){
		this.userdb=new UserDB(context);
		this.context=context;
	}
	//根据编号查询单个
	public Cursor Query(int id){
		Cursor cur=userdb.query("select * from user_expess where id="+id);
		if(cur!=null) cur.moveToFirst();
		return cur;
	}
	//查询列表
	public Cursor Query(String sql){
		Cursor cur=userdb.query(sql);
		if(cur!=null) cur.moveToFirst();
		return cur;
	}
	//添加（ischeck表示是否需要查重）
	public int Insert(int expressid,String number,String remark,int issigned,int ischeck){
		int id=0;
		long updatetime=new Date().getTime();
		// An empty number only shows a toast and returns 0 without inserting.
		if(number.equals("")){
			Toast.makeText(context, "运单号不能为空", Toast.LENGTH_LONG).show();
		}else{
			ContentValues cv=new ContentValues();
			cv.put("expressid", expressid);
			cv.put("number",number);
			cv.put("remark", remark);
			cv.put("issigned", issigned);
			cv.put("updatetime", updatetime);
			if(ischeck==1){
				//单号中的单引号需转义
				Cursor cur=userdb.query("select id from user_expess where expressid="+String.valueOf(expressid)+" and number = '"+number.replace("'", "''")+"'");
				if(!cur.moveToFirst()){//不存在才添加
					id=userdb.insert("user_expess",cv);
				}else{
					id=cur.getInt(cur.getColumnIndex("id"));//返回已存在id
				}
				cur.close();//获取后关闭游标
			}else{
				// Without the check, the same company and number can be stored twice.
				id=userdb.insert("user_expess",cv);
			}						
		}			
		return id;
	}
	//删除
	public int Delete(int id){
		// Ids of zero or below give 0; otherwise 1 is returned without confirming a row was
		// removed.
		if(id>0){
			this.userdb.delete("user_expess", id);
			return 1;
		}else{
			return 0;
		}
	}
	//更新快递信息
	public int Update(int id,String info){
		long time=new Date().getTime();
		int issigned=0;
		// Any occurrence of 签收 sets 1, so text containing 已签收 counts as signed, and other text
		// resets the flag to 0.
		if(info.indexOf("签收")>=0) issigned=1;
		ContentValues cv=new ContentValues();					
		// Literal backslash-t pairs become spaces, then remaining backslashes are dropped, so
		// a\tb\/c is stored as a b/c.
		cv.put("info",info.replace("\\t", " ").replace("\\", ""));
		cv.put("issigned", issigned);
		cv.put("updatetime", time);
		userdb.update("user_expess", cv, id);
		// Returns 0 whatever the update did.
		return 0;
	}
}
