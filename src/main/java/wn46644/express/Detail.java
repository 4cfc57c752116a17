/*
 * Shows the tracking history of one saved waybill and lets the user refresh it. onCreate reads the
 * record id from the intent, loads that row from user_expess, parses its stored JSON info into
 * list rows under a header row, and colours the first rows in the adapter's getView. The refresh
 * button looks up the company code and name from the express table, builds a query URL and runs
 * GetInfoTask. That task finds or inserts the matching row on the UI thread, fetches the reply off
 * the main thread, and writes it to the row's info column. code and sname are cached in fields, so
 * the lookup happens once per screen.
 */
package wn46644.express;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wn46644.db.UserDB;
import wn46644.util.HttpTool;

/**
 * 详细信息界面
 */
public class Detail extends BaseActivity {

	/**
	 * Starts empty; the refresh handler fills it and sname from the express table on the first
	 * refresh and reuses them afterwards.
	 */
	private String code = ""; //物流公司代码
	
	private String sname = ""; //物流公司名称
	
	private int id; //记录id

	private int expressid; // 快递公司id

	private String number; // 运单编号

	private String remark; // 运单备注

	private String info; //运单信息

	/**
	 * A value of 1 makes the refresh button do nothing.
	 */
	private int issigned;//是否签收

	private UserExpress ue;

	private String url; // 网址

	private ImageButton ibBack;

	private ImageButton ibRefresh;

	private Button btnMy;

	private Button btnQuery;

	private Button btnAll;

	private Button btnMore;

	private TextView tvTitle;

	private ImageView ivSigned;

	private SimpleAdapter listItemAdapter;

	private ListView lvInfo;

	/**
	 * Built at field initialisation with this activity as its context.
	 */
	private UserDB userdb = new UserDB(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);

		// 工具栏按钮
		ibBack = (ImageButton) findViewById(R.id.ibBack);
		ibRefresh = (ImageButton) findViewById(R.id.ibRefresh);
		btnMy = (Button) findViewById(R.id.btnMy);
		btnQuery = (Button) findViewById(R.id.btnQuery);
		btnAll = (Button) findViewById(R.id.btnAll);
		btnMore = (Button) findViewById(R.id.btnMore);

		tvTitle = (TextView) findViewById(R.id.tvTitle); //tile信息框
		ivSigned = (ImageView) findViewById(R.id.ivSigned); //是否签收图标
		lvInfo = (ListView) findViewById(R.id.lvInfo);

		Intent intent = getIntent();
		// A missing or non-positive id calls finish(), which only schedules the close, so the rest
		// of onCreate still runs.
		id = intent.getExtras().getInt("id");
		if (id <= 0)
			finish();

		// The first map is a header row that always sits at position 0, which getView colours
		// blue.
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("acceptTime", "时间");
		map.put("remark", "状态（最新状态在前）");
		listItem.add(map);

		// The row is looked up by primary key; if no row matches, the activity is closed.
		Cursor cur = userdb.query("select * from user_expess where id=" + id);
		if (cur.moveToFirst()) {
			expressid = cur.getInt(cur.getColumnIndex("expressid"));
			number = cur.getString(cur.getColumnIndex("number"));
			info = cur.getString(cur.getColumnIndex("info"));
			issigned = cur.getInt(cur.getColumnIndex("issigned"));

			if (number.equals(""))
				finish();

			tvTitle.setText("运单【" + number + "】的跟踪信息");

			// With no stored reply, the list shows the header plus a single placeholder row.
			if (info == null || info.equals("")) {
				map = new HashMap<String, Object>();
				map.put("acceptTime", "");
				map.put("remark", "暂无信息");
				listItem.add(map);
			} else {
				try {
					JSONObject json = new JSONObject(info);
					String msg = json.getString("message");
					// The reply counts as usable only when its message contains "成功"; otherwise
					// the message is toasted and only the header row is listed.
					if (msg.indexOf("成功") >= 0) {
						JSONArray data = json.getJSONArray("data");
						// Walks the data array from its end so the last element lands at position
						// 1; for three entries, indices 2, 1, 0 become list positions 1, 2, 3.
						for (int i = data.length() - 1; i >= 0; i--) {
							JSONObject jsonObj = (JSONObject) data.opt(i);
							String remark = jsonObj.getString("remark");
							// Only the last array element, shown first, is checked for "签收"; a
							// match shows the signed icon and hides the refresh button.
							if (i == data.length() - 1 && remark.indexOf("签收") >= 0) {
								ivSigned.setVisibility(View.VISIBLE);
								ibRefresh.setVisibility(View.INVISIBLE);
							}
							String acceptTime = jsonObj.getString("acceptTime");
							map = new HashMap<String, Object>();
							map.put("acceptTime", acceptTime);
							map.put("remark", remark);
							listItem.add(map);
						}
					} else {
						Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e1) {
					// On malformed JSON the trace is printed, and rows added before the failure
					// stay in the list.
					e1.printStackTrace();
				}
			}
		} else {
			finish();
		}
		cur.close();

		listItemAdapter = new SimpleAdapter(this, //
				listItem, //
				R.layout.detail_list_item, //
				new String[] { "acceptTime", "remark" }, new int[] { R.id.tvTime, R.id.tvMsg }) {
			// Recolours per position: position 0 is blue in both columns, and position 1's message
			// is green when it contains "签收" and amber otherwise. Later rows keep the layout's
			// colours.
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
				TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
				if (position == 0) {
					tvTime.setTextColor(Color.rgb(24, 105, 198));
					tvMsg.setTextColor(Color.rgb(24, 105, 198));
				} else if (position == 1) {
					if (tvMsg.getText().toString().indexOf("签收") != -1) {
						tvMsg.setTextColor(Color.rgb(54, 166, 3));
					} else {
						tvMsg.setTextColor(Color.rgb(242, 188, 58));
					}
				}
				return view;
			}
		};

		lvInfo.setAdapter(listItemAdapter);

		// 点击返回按钮
		ibBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// 点击刷新按钮
		ibRefresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Waybills already marked signed are never re-queried.
				if (issigned != 1) {
					// The company lookup runs only while either cached value is still empty.
					if (code.equals("") || sname.equals("")){
						Cursor cur = userdb.query("select code,sname from express where id="+expressid);
						if (cur.moveToFirst()) {
							code=cur.getString(cur.getColumnIndex("code"));
							sname=cur.getString(cur.getColumnIndex("sname"));
						}
						cur.close();
					}
					// The query string carries the company code, the company name and the waybill
					// number.
					url = "http://m.parcelsite.example/tool/express/query.php?" + "act=query" + "&code=" + code + "&cname=" + Uri.encode(sname) + "&no=" + Uri.encode(number);
					// The activity is passed as the context for the progress dialog, and the
					// record id as the starting id.
					GetInfoTask task = new GetInfoTask(Detail.this, id);
					task.execute(url);
				}
			}
		});

		// 点击我的界面
		btnMy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Detail.this, Main.class);
				startActivity(intent);
			}
		});

		// 点击查询界面
		btnQuery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Detail.this, Query.class);
				startActivity(intent);
			}
		});

		// 点击所有界面
		btnAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Detail.this, All.class);
				startActivity(intent);
			}
		});

		// 点击更多界面
		btnMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Detail.this, More.class);
				startActivity(intent);
			}
		});
	}

	// 创建选项菜单
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item id Menu.FIRST + 1 is what onOptionsItemSelected matches to exit.
		menu.add(Menu.NONE, Menu.FIRST + 1, 1, "退出");
		return true;
	}

	// 处理选项菜单事件
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Menu.FIRST + 1:
			exit();
			break;
		}
		return false;
	}

	/**
	 * class GetInfoTask，获取信息任务类
	 */
	class GetInfoTask extends AsyncTask<String, Integer, String> {

		private Context context;

		/**
		 * May be replaced in onPreExecute by the id of the found or newly inserted row;
		 * onPostExecute updates that row.
		 */
		int id;

		/**
		 * The task's own signed flag, read from the database in onPreExecute and kept apart from
		 * the activity's field.
		 */
		int issigned = 0;

		/**
		 * Holds the stored info from onPreExecute until doInBackground overwrites it with the
		 * fetched reply.
		 */
		String result = "";

		ProgressDialog proDialog;

		public GetInfoTask(Context context, int id) {
			this.context = context;
			this.id = id;
		}

		/**
		 * async task 对外接口 执行顺序为 onPreExecute doInBackground onPostExecute
		 */
		@Override
		protected void onPreExecute() {
			// Shown before the database lookup; both branches of onPostExecute dismiss it.
			proDialog = new ProgressDialog(this.context);
			proDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proDialog.setMessage("获取信息中");
			proDialog.show();

			// 单引号转义，防止SQL注入
			String safeNumber = String.valueOf(number).replace("'", "''");
			// Matches the waybill by company id and number rather than by record id.
			Cursor cur = userdb.query("select id, issigned, info from user_expess where expressid=" + expressid + " and number = '" + safeNumber + "'");
			// With no row, a new one is inserted stamped with the current time in milliseconds and
			// the task's issigned, which is still 0 here.
			if (!cur.moveToFirst()) {
				long updatetime = new Date().getTime();
				ContentValues cv = new ContentValues();
				cv.put("expressid", expressid);
				cv.put("number", number);
				cv.put("remark", remark);
				cv.put("issigned", issigned);
				cv.put("updatetime", updatetime);

				id = userdb.insert("user_expess", cv);
			} else {
				id = cur.getInt(cur.getColumnIndex("id"));
				issigned = cur.getInt(cur.getColumnIndex("issigned"));
				result = cur.getString(cur.getColumnIndex("info"));
				if (issigned == 1 && !result.equals("")) // 已签收且已有查询结果，取消任务
					cancel(true);
			}
			cur.close();
		}

		/**
		 * Override this method to perform a computation on a background thread. The specified parameters are the parameters
		 * passed to {@link #execute} by the caller of this task. This method can call {@link #publishProgress} to publish
		 * updates on the UI thread.
		 */
		@Override
		protected String doInBackground(String... params) {
			// Only the first parameter, the query URL, is used.
			String s = params[0];
			try {
				result = HttpTool.doGet(s, "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
				// Returning null tells onPostExecute the request failed, so it shows the
				// connection-error toast and leaves the row unchanged.
				return null;
			}
			return result;
		}

		/**
		 * Runs on the UI thread after doInBackground(Object[]). The specified result is the value returned by
		 * doInBackground(Object[]).
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result == null) {
				proDialog.dismiss();
				Toast.makeText(this.context, "连接错误！请稍后再试！", Toast.LENGTH_LONG).show();
			} else {
				// A non-null reply is stored in the info column of row id, and the screen is
				// recreated, so onCreate lists the history from the new reply.
				ContentValues cv = new ContentValues();
				cv.put("info", result);
				userdb.update("user_expess", cv, id);
				proDialog.dismiss();
				info = result;
				recreate();
			}
		}
	}

}
