/*
 * Lets the user enter a carrier and parcel number, then fetches tracking text over HTTP and opens
 * Detail for the stored record. The carrier comes from launch extras or from All through
 * onActivityResult, and is held in sname, code and expressid. The number can be typed, dictated
 * through the platform speech recognizer, or, when none is installed, dictated through
 * RecognizerDialog. On submit, GetInfoTask finds or inserts the user_expess row for that carrier
 * and number and skips the network when that row is already signed with info. Otherwise it stores
 * the response with Update before opening Detail.
 */
package wn46644.express;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechError;
import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.RecognizerDialogListener;
import com.iflytek.ui.UploadDialog;

import java.util.ArrayList;
import java.util.List;

import wn46644.util.HttpTool;

public class Query extends BaseActivity {

	/**
	 * Set from the fromAct extra; only the value main changes the screen.
	 */
	private String fromAct = "";
	private Button btnMy;
	private Button btnQuery;
	private Button btnAll;
	private Button btnMore;
	private TextView tvTitle;
	private Button btnCompany;
	private EditText etNo;
	private ImageButton ibPhone;
	private EditText etRemark;
	private Button btnSubmit;
	private ImageButton ibBack;
	/**
	 * code, sname and expressid describe the chosen carrier; they stay unset until extras or a
	 * result from All supply them.
	 */
	private String code;
	private String sname;
	private int expressid;
	/**
	 * number and remark are captured on submit and read by GetInfoTask when it looks up or inserts
	 * the row.
	 */
	private String number;
	private String remark;
	private UserExpressManage ueManage;
	private String url;

	public Query() {
		ueManage = new UserExpressManage(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query);
		ibBack = (ImageButton) findViewById(R.id.ibBack);
		btnMy = (Button) findViewById(R.id.btnMy);
		btnQuery = (Button) findViewById(R.id.btnQuery);
		btnAll = (Button) findViewById(R.id.btnAll);
		btnMore = (Button) findViewById(R.id.btnMore);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnCompany = (Button) findViewById(R.id.btnCompany);
		etNo = (EditText) findViewById(R.id.etNo);
		ibPhone = (ImageButton) findViewById(R.id.ibPhone);
		etRemark = (EditText) findViewById(R.id.etRemark);
		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		// Intent得到所要传递的值
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Extras come in two forms: fromAct from Main's add button, or a carrier already chosen,
		// given as sname, code and expressid.
		if (bundle != null) {
			if (bundle.getString("fromAct") != null) {
				fromAct = bundle.getString("fromAct");
				if (fromAct.equals("main")) {
					tvTitle.setText("新增快递单");
					ibBack.setVisibility(Button.VISIBLE);
				}
			} else {
				sname = bundle.getString("sname");
				code = bundle.getString("code");
				expressid = bundle.getInt("expressid");
				btnCompany.setText(sname);
			}

		}
		btnCompany.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Query.this, All.class);
				// Empty carrier values are sent; the choice comes back in onActivityResult with
				// result code RESULT_COMPANY.
				intent.putExtra("code", "");
				intent.putExtra("sname", "");
				intent.putExtra("expressid", 0);
				startActivityForResult(intent, RESULT_COMPANY);

			}
		});
		// VoiceIO判断手机是否支持android语音识别
		PackageManager pm = getPackageManager();
		// When no activity handles ACTION_RECOGNIZE_SPEECH, voice input switches to
		// RecognizerDialog.
		List<ResolveInfo> activities = pm
				.queryIntentActivities(new Intent(
						RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() == 0) {
			AndroidSrEnabled = 0;
		}
		// VoiceIO语音输入
		ibPhone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AndroidSrEnabled == 1) {
					try {
						Intent intent = new Intent(
								RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
						// 语言模型和语言
						intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
								RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
						// 提示语音开始
						intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "开始语音");
						// 选择文字相似的一项
						intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
						// The recognized text comes back in onActivityResult under this request
						// code.
						startActivityForResult(intent,
								VOICE_RECOGNITION_REQUEST_CODE);
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(getApplicationContext(), "找不到语音设备",
								Toast.LENGTH_LONG).show();
					}
				} else {
					// 讯飞语音
					isrDialog = new RecognizerDialog(Query.this, "appid="
							+ getString(R.string.iflytek_appid));
					// text is kept across onResults calls, so each result is appended. Spaces and
					// the ideographic full stop are removed, and then the whole accumulated string
					// replaces the field's text.
					RecognizerDialogListener recoListener = new RecognizerDialogListener() {
						String text = "";

						public void onResults(
								ArrayList<RecognizerResult> results,
								boolean isLast) {
							text += results.get(0).text;
							text = text.replace(" ", "").replace("。", "");
							etNo.setText(text);
						}

						@Override
						public void onEnd(SpeechError error) {
						}

					};
					isrDialog.setListener(recoListener);
					isrDialog.setEngine("sms", null, null);
					isrDialog.show();
				}
			}
		});

		// 提交查询
		btnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sname = btnCompany.getText().toString();
				number = etNo.getText().toString();
				remark = etRemark.getText().toString();
				// The company button shows the placeholder 选择快递公司 until a carrier is chosen, so
				// that label counts as no choice.
				if (sname.equals("") || sname.equals("选择快递公司")
						|| number.equals("")) {
					Toast.makeText(getApplicationContext(), "请填写快递公司和快递单号",
							Toast.LENGTH_SHORT).show();
				} else {
					// code is whatever the last carrier choice set; the name and the number as
					// entered go into the query string percent-encoded.
					url = "http://m.parcel-lookup.example/tool/express/query.php?act=query&code=" + code
							+ "&cname=" + Uri.encode(sname) + "&no=" + Uri.encode(number);
					GetInfoTask task = new GetInfoTask(Query.this);
					task.execute(url);
				}
			}
		});
		// 返回按钮
		ibBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}

		});
		btnMy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Query.this, Main.class);
				startActivity(intent);

			}
		});
		btnAll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Query.this, All.class);
				startActivity(intent);

			}
		});
		btnMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Query.this, More.class);
				startActivity(intent);

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cases are picked by result code: RESULT_OK for speech, and RESULT_COMPANY (1) for a
		// carrier picked in All.
		switch (resultCode) {
		case RESULT_OK:
			if (requestCode == VOICE_RECOGNITION_REQUEST_CODE) {
				ArrayList<String> results = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				// Only the first result is used, matching the single result asked for with
				// EXTRA_MAX_RESULTS; spaces are removed before it fills the number field.
				String resultString = results.get(0).replace(" ", "");
				etNo.setText(resultString);
			}
			break;
		// Relies on All returning the carrier with result code 1 and the extras sname, code and
		// expressid.
		case RESULT_COMPANY:
			Bundle bundle = data.getExtras();
			sname = bundle.getString("sname");
			code = bundle.getString("code");
			expressid = bundle.getInt("expressid");
			btnCompany.setText(sname);
		default:
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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

	// 刷新处理
	class GetInfoTask extends AsyncTask<String, Integer, String> {
		/**
		 * Looks up or creates the row in onPreExecute on the UI thread, then downloads in the
		 * background; id must be set before onPostExecute or onCancelled opens Detail.
		 */
		private Context context;
		int id;
		int issigned = 0;
		ProgressDialog proDialog;
		String result = "";

		public GetInfoTask(Context context) {
			this.context = context;
		}

		protected void onPreExecute() {
			proDialog = new ProgressDialog(context);
			proDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proDialog.setMessage("获取信息中");
			proDialog.show();
			// quotes in the number are doubled so the SQL literal stays intact
			Cursor cur = ueManage
					.Query("select id,issigned,info from user_expess where expressid="
							+ expressid + " and number = '" + number.replace("'", "''") + "'");
			// An existing row supplies its id, signed flag and stored info.
			if (cur.moveToFirst()) {
				id = cur.getInt(cur.getColumnIndex("id"));
				issigned = cur.getInt(cur.getColumnIndex("issigned"));
				result = cur.getString(cur.getColumnIndex("info"));
				if (issigned == 1 && result != null && !result.equals("")) {
					// cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, so
					// no request result is used.
					this.cancel(true);
				}
			} else {
				// A new row is inserted with the remark and issigned 0; Insert's return value
				// becomes the id used for Update and Detail.
				id = ueManage.Insert(expressid, number, remark, issigned, 0);
			}
			cur.close();
		}

		@Override
		protected String doInBackground(String... params) {
			String url = params[0];
			try {
				// A failure gives null, which onPostExecute reports to the user as no information
				// yet.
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
				Toast.makeText(context, "暂无信息，请确认您的单号！或稍后再试！",
						Toast.LENGTH_LONG).show();
			} else {
				// The response overwrites the row's stored info before Detail opens with its id.
				ueManage.Update(id, result);
				Intent intent = new Intent(Query.this, Detail.class);
				intent.putExtra("id", id);
				context.startActivity(intent);
			}

		}

		// already signed with stored info: show it without fetching again
		@Override
		protected void onCancelled() {
			proDialog.dismiss();
			Intent intent = new Intent(Query.this, Detail.class);
			intent.putExtra("id", id);
			context.startActivity(intent);
		}
	}

	/**
	 * Request code for the platform speech activity, checked in onActivityResult.
	 */
	private final static int VOICE_RECOGNITION_REQUEST_CODE = 1234;// 语音识别
	private final static int RESULT_COMPANY = 1;// 公司列表界面->查询
	// 讯飞语音识别
	private RecognizerDialog isrDialog = null;
	@SuppressWarnings("unused")
	private UploadDialog uploadDialog = null;
	/**
	 * Starts at 1 and becomes 0 in onCreate when no speech activity is found, staying 0 for the
	 * life of the activity.
	 */
	private int AndroidSrEnabled = 1; // Android自带语音识别是否可用
}
