/*
 * Shows the user's saved parcel numbers from the local user_expess table, joined with express to
 * get each carrier's logo, short name and code, with the newest update first. onCreate loads the
 * rows through getUserExpress into the shared datas list, which lvButtonAdapter reads directly, so
 * every reload must be followed by notifyDataSetChanged. Each row's refresh button runs
 * GetInfoTask, which fetches tracking text over HTTP and stores it with Update. Each row's delete
 * button asks for confirmation, deletes on a worker thread and reloads through a Handler. When the
 * table is empty, a different layout without the list is shown and only the navigation buttons are
 * wired.
 */
package wn46644.express;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import wn46644.util.HttpTool;

public class Main extends BaseActivity {

	private Button btnAddno;
	private Button btnMy;
	private Button btnQuery;
	private Button btnAll;
	private Button btnMore;
	/**
	 * Built in the constructor, before onCreate runs; it serves the list query and GetInfoTask's
	 * Update.
	 */
	private UserExpressManage ueManage;
	/**
	 * Backs the adapter: list positions are indexes into this list, and getUserExpress clears and
	 * refills it in place so the adapter keeps the same reference.
	 */
	private List<UserExpress> datas;
	private ListView lvMy;
	/**
	 * Created only when the table had rows at onCreate; the reload paths that call
	 * notifyDataSetChanged are reached only from rows of that list.
	 */
	private lvButtonAdapter listItemAdapter;

	public Main() {
		ueManage = new UserExpressManage(this);
		datas = new ArrayList<UserExpress>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The LEFT JOIN keeps parcels whose expressid matches no carrier; their logo, sname and
		// code come back null.
		Cursor cur = ueManage.Query("select ue.*,e.logo,e.sname,e.code from user_expess as ue LEFT JOIN express as e ON ue.expressid = e.id order by ue.updatetime desc");
		// moveToFirst is false for an empty result, which selects the plain main layout instead of
		// the list.
		if (cur.moveToFirst()) {
			setContentView(R.layout.my);
			lvMy = (ListView) findViewById(R.id.lvMy);
			// The cursor is handed over still open; getUserExpress iterates it and closes it.
			getUserExpress(cur);
			// 控件集合
			int[] to = new int[] { R.id.ivLogo, R.id.ivSigned, R.id.tvNumber,
					R.id.tvRemark, R.id.tvUpdatetime, R.id.tvInfo,
					R.id.ibRefresh, R.id.ibDelete };
			// 字段集合
			String[] from = new String[] { "logo", "signed", "number", "remark",
					"updatetime", "info", "refresh", "delete" };

			// 实例化ButtonAdapter
			listItemAdapter = new lvButtonAdapter(this, R.layout.my_list_item,
					from, to);
			// The adapter reads the to ids only by index, so the order 0 to 7 must stay logo,
			// signed, number, remark, updatetime, info, refresh, delete to match the holder.
			lvMy.setAdapter(listItemAdapter);

			// 绑定listview的单击事件
			lvMy.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					Intent intent = new Intent(Main.this, Detail.class);
					// Passes the database row id rather than the list position, so Detail loads
					// the record itself.
					intent.putExtra("id", datas.get(position).getId());
					startActivity(intent);

				}
			});

		} else {
			setContentView(R.layout.main);
			cur.close();
		}
		// Both layouts must define these ids, because they are looked up after either
		// setContentView.
		btnAddno = (Button) findViewById(R.id.btnAddno);
		btnMy = (Button) findViewById(R.id.btnMy);
		btnQuery = (Button) findViewById(R.id.btnQuery);
		btnAll = (Button) findViewById(R.id.btnAll);
		btnMore = (Button) findViewById(R.id.btnMore);

		btnAddno.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Main.this, Query.class);
				// The fromAct extra makes Query show its new-parcel title and back button;
				// btnQuery starts Query without it.
				intent.putExtra("fromAct", "main");
				startActivity(intent);

			}
		});
		btnQuery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Main.this, Query.class);
				startActivity(intent);

			}
		});
		btnAll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Main.this, All.class);
				startActivity(intent);

			}
		});
		btnMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Main.this, More.class);
				startActivity(intent);

			}
		});

	}

	/**
	 * Rebuilds datas from a cursor over the joined query. Passing null re-runs that query, which
	 * is how refresh and delete reload after a change. The loop starts with moveToFirst, so a
	 * cursor the caller already moved is read from its first row. The cursor is closed at the end,
	 * so callers must not reuse it.
	 */
	public void getUserExpress(Cursor cur) {
		datas.clear();
		if (cur == null) {
			cur = ueManage.Query("select ue.*,e.logo,e.sname,e.code from user_expess as ue LEFT JOIN express as e ON ue.expressid = e.id order by ue.updatetime desc");
		}
		for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
			// Columns are found by name, so the select must keep returning id, expressid, number,
			// info, remark, updatetime and issigned from ue, plus logo, sname and code from e.
			int id = cur.getInt(cur.getColumnIndex("id"));
			int expressid = cur.getInt(cur.getColumnIndex("expressid"));
			String number = cur.getString(cur.getColumnIndex("number"));
			String info = cur.getString(cur.getColumnIndex("info"));
			String remark = cur.getString(cur.getColumnIndex("remark"));
			long updatetime = cur.getLong(cur.getColumnIndex("updatetime"));
			int issigned = cur.getInt(cur.getColumnIndex("issigned"));
			String logo = cur.getString(cur.getColumnIndex("logo"));
			String sname = cur.getString(cur.getColumnIndex("sname"));
			String code = cur.getString(cur.getColumnIndex("code"));
			UserExpress userex = new UserExpress(id, expressid, number, info,
					remark, updatetime, issigned, logo, sname, code);
			datas.add(userex);
		}
		cur.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item id is Menu.FIRST + 1, which is 2; onOptionsItemSelected matches that value and
		// calls exit().
		menu.add(Menu.NONE, Menu.FIRST + 1, Menu.FIRST, "退出");
		return true;
	}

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
	 * Binds each UserExpress in the outer datas list to a my_list_item row. Rows reuse cached
	 * views through buttonViewHolder, and each row's buttons get listeners that capture its
	 * position.
	 */
	public class lvButtonAdapter extends BaseAdapter {
		private Context mContext;
		private int resource;
		private String[] from;
		private int[] to;
		private LayoutInflater mInflater;

		public lvButtonAdapter(Context c, int resource, String[] from, int[] to) {
			mContext = c;
			this.resource = resource;
			this.from = from;
			this.to = to;
			mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public Object getItem(int position) {
			return datas.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the item id; the database id is read from datas where it is
			// needed.
			return position;
		}

		// 创建View方法
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row carries its holder in its tag, so findViewById runs only when a row
			// is first inflated.
			if (convertView != null) {
				holder = (buttonViewHolder) convertView.getTag();
			} else {

				convertView = mInflater.inflate(resource, null);
				holder = new buttonViewHolder();
				holder.logo = (ImageView) convertView.findViewById(to[0]);
				holder.signed = (ImageView) convertView.findViewById(to[1]);
				holder.number = (TextView) convertView.findViewById(to[2]);
				holder.remark = (TextView) convertView.findViewById(to[3]);
				holder.updatetime = (TextView) convertView.findViewById(to[4]);
				holder.info = (TextView) convertView.findViewById(to[5]);
				holder.refresh = (ImageButton) convertView.findViewById(to[6]);
				holder.delete = (ImageButton) convertView.findViewById(to[7]);
				convertView.setTag(holder);
			}
			UserExpress userexInfo = (UserExpress) getItem(position);
			if (userexInfo != null) {
				String logo = userexInfo.getLogo();
				// A logo file name becomes a drawable resource name by dropping its extension, for
				// example a.png becomes a; a null or empty logo uses the icon drawable.
				if (logo == null || logo.equals("")) {
					logo = "icon";
				} else {
					logo = logo.substring(0, logo.lastIndexOf('.'));
				}
				String number = userexInfo.getNumber();
				String remark = userexInfo.getRemark();
				// getIdentifier returns 0 when no drawable has that name.
				int resID = getResources().getIdentifier(logo, "drawable",
						getPackageName());
				holder.logo.setImageResource(resID);
				holder.number.setText(number);
				holder.remark.setText(remark);
				// From here remark holds the text from getLastInfo(30), and that text fills the
				// info view below.
				remark = userexInfo.getLastInfo(30);
				holder.updatetime.setText("更新时间："
						+ userexInfo.getAccepttime());
				// A signed parcel (issigned 1) shows the signed mark and hides refresh, so it
				// cannot be re-queried from this list.
				if (userexInfo.getIssigned() == 1) {
					holder.signed.setVisibility(View.VISIBLE);
					holder.refresh.setVisibility(View.GONE);
				} else {
					holder.signed.setVisibility(View.INVISIBLE);
					holder.refresh.setVisibility(View.VISIBLE);
				}
				holder.info.setText(remark);
				// Listeners are replaced on every bind, so a recycled view always acts on its
				// current position.
				holder.refresh.setOnClickListener(new RefreshBtnListener(
						position));
				holder.delete
						.setOnClickListener(new DeleteBtnListener(position));
			}

			return convertView;
		}

		class RefreshBtnListener implements View.OnClickListener {
			private int position;

			RefreshBtnListener(int pos) {
				position = pos;
			}

			@Override
			public void onClick(View v) {
				int vid = v.getId();
				// holder is the adapter's shared field set by the latest getView; the check
				// compares resource ids, which are the same for every row's refresh button.
				if (vid == holder.refresh.getId()) {
					int id = datas.get(position).getId();
					int issigned = datas.get(position).getIssigned();
					String result = datas.get(position).getInfo();
					// Fetches unless the parcel is signed and already has info; for example,
					// issigned 1 with empty info still fetches.
					if (issigned != 1 || "".equals(result)) {
						String url = "http://m.parcel-lookup.example/tool/express/query.php?act=query&code="
								+ datas.get(position).getCode()
								+ "&cname="
								+ Uri.encode(datas.get(position).getSname())
								+ "&no="
								+ Uri.encode(datas.get(position).getNumber());
						// The row id travels with the task so the response is stored on that
						// record.
						GetInfoTask task = new GetInfoTask(Main.this, id);
						task.execute(url);
					}
				}

			}
		}

		class DeleteBtnListener implements View.OnClickListener {
			private int position;

			DeleteBtnListener(int pos) {
				position = pos;
			}

			@Override
			public void onClick(View v) {
				int vid = v.getId();
				if (vid == holder.delete.getId()) {
					// id is read before the dialog opens and made final, so the worker thread
					// deletes that record even if datas is reloaded meanwhile.
					final int id = datas.get(position).getId();
					AlertDialog.Builder builder = new AlertDialog.Builder(Main.this);
					builder.setTitle("删除快递单");
					builder.setMessage("确定要删除快递单吗？");
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Created inside the dialog callback, which runs on the UI
									// thread, so handleMessage also runs there and may touch the
									// list.
									final Handler myHandler = new Handler() {
										@Override
										public void handleMessage(Message msg) {
											switch (msg.what) {
											// Only the value 1 reloads the list; any other return
											// from Delete is dropped without a message.
											case DELETE_SUCCESS:
												Toast.makeText(
														getApplicationContext(),
														"删除成功", Toast.LENGTH_SHORT).show();
												getUserExpress(null);
												listItemAdapter
														.notifyDataSetChanged();
												break;

											default:
												break;
											}
											super.handleMessage(msg);
										}
									};
									Runnable mRunnable = new Runnable() {
										@Override
										public void run() {
											// The worker thread uses its own UserExpressManage
											// instead of the activity's field.
											UserExpressManage ueManage = new UserExpressManage(
													Main.this);
											// Delete's return value becomes the message's what
											// code.
											int msg = ueManage.Delete(id);
											Message message = new Message();
											message.what = msg;
											myHandler.sendMessage(message);
										}
									};
									dialog.dismiss();
									new Thread(mRunnable).start();
								}
							});
					builder.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.dismiss();
								}
							});
					builder.create().show();
				}

			}
		}

		/**
		 * Holds the holder of the row bound most recently; the button listeners read it.
		 */
		private buttonViewHolder holder;

		private class buttonViewHolder {
			ImageView logo;
			ImageView signed;
			TextView number;
			TextView remark;
			TextView updatetime;
			TextView info;
			ImageButton refresh;
			ImageButton delete;
		}
	}

	// 刷新处理
	class GetInfoTask extends AsyncTask<String, Integer, String> {
		/**
		 * Fetches tracking text for row id from the URL passed to execute, then stores it and
		 * reloads the list on success.
		 */
		private Context context;
		int id;
		int issigned = 0;
		ProgressDialog proDialog;
		String result;

		public GetInfoTask(Context context, int id) {
			this.context = context;
			this.id = id;
		}

		protected void onPreExecute() {
			// Shown on the UI thread before the request starts, and dismissed in onPostExecute.
			proDialog = new ProgressDialog(context, R.style.dialog);
			proDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proDialog.setMessage("获取信息中");
			proDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			String url = params[0];
			try {
				// Any failure in doGet yields null, which onPostExecute reports as a connection
				// error, the same as an empty body.
				result = HttpTool.doGet(url, "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proDialog.dismiss();
			if (result == null || result.equals("")) {
				Toast.makeText(context, "连接错误！请稍后再试！", Toast.LENGTH_LONG).show();
			} else {
				// The raw response is stored against the row id, then datas is rebuilt from the
				// database so the row shows the new text.
				ueManage.Update(id, result);
				getUserExpress(null);
				listItemAdapter.notifyDataSetChanged();
			}
		}
	}
	/**
	 * Compared with the value Delete returns, inside the delete confirmation handler.
	 */
	private final int DELETE_SUCCESS = 1;
}
