/*
 * Collects user feedback and sends it to a server, with toolbar buttons that open the other main
 * screens. Submitting requires non-empty content. The content, the email, a fixed title and a
 * returntype field are posted on a new thread, and the reply is parsed as an integer where 0 means
 * success. The outcome goes back to the UI thread through a Handler, which shows a success or
 * failure toast.
 */
package wn46644.express;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

import wn46644.util.HttpTool;

/**
 * 反馈设置界面
 */
public class FeedBack extends BaseActivity {

	private ImageButton ibBack;

	private Button btnSubmit;

	private EditText etContent;
	private EditText etEmail;

	private Button btnMy;

	private Button btnQuery;

	private Button btnAll;

	private Button btnMore;

	/**
	 * Sent as Message.what from the worker thread and switched on by the Handler.
	 */
	private static final int SUBMIT_SUCCESS = 0;

	private static final int SUBMIT_FAILED = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);

		// 工具栏按钮
		ibBack = (ImageButton) findViewById(R.id.ibBack);
		btnSubmit = (Button) findViewById(R.id.btnSubmit);

		etContent = (EditText) findViewById(R.id.etContent);
		etEmail = (EditText) findViewById(R.id.etEmail);

		btnMy = (Button) findViewById(R.id.btnMy);
		btnQuery = (Button) findViewById(R.id.btnQuery);
		btnAll = (Button) findViewById(R.id.btnAll);
		btnMore = (Button) findViewById(R.id.btnMore);

		// 点击返回按钮
		ibBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// 点击提交按钮
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				final String content = etContent.getText().toString();
				final String email = etEmail.getText().toString();

				// Empty content puts focus back on the field, shows a toast and returns without
				// starting any thread.
				if (content == null || content.length() <= 0) {
					etContent.requestFocus();
					Toast.makeText(FeedBack.this.getApplicationContext(), "网址不对", Toast.LENGTH_SHORT).show();
					return;
				}

				// Created inside the click handler on the UI thread, so handleMessage runs on the
				// main thread where toasts can be shown.
				Handler myHandler = new Handler() {
					public void handleMessage(Message msg) {
						switch (msg.what) {
						case SUBMIT_SUCCESS:
							Toast.makeText(FeedBack.this.getApplicationContext(), "提交成功，非常感谢您的建议！", Toast.LENGTH_SHORT).show();
							break;
						case SUBMIT_FAILED:
							Toast.makeText(FeedBack.this.getApplicationContext(), "非常抱歉，提交失败，请您再提交一次！", Toast.LENGTH_SHORT).show();
							break;
						}
						super.handleMessage(msg);
					}
				};

				Runnable mRunnable = new Runnable() {
					public void run() {
						// Starts as failure; only a reply that parses to 0 switches it to success.
						int flag = SUBMIT_FAILED;
						// 构造要发送的Htppp Post请求信息
						String httpUrl = "http://m.parcelsite.example/feedback.php?act=add";
						HttpPost httpRequest = HttpTool.getHttpPost(httpUrl);

						// Post运行参数
						List<NameValuePair> params = new ArrayList<NameValuePair>();
						params.add(new BasicNameValuePair("content", content));
						params.add(new BasicNameValuePair("email", email));
						params.add(new BasicNameValuePair("title", "parcelsite快递android反馈"));
						params.add(new BasicNameValuePair("returntype", "number"));

						// The reply is decoded as gb2312 and then parsed as a number.
						String result = HttpTool.doPost(httpRequest, params, "gb2312");

						// A reply of "0" gives SUBMIT_SUCCESS; "1" or any other number keeps
						// SUBMIT_FAILED, and so do no reply (null) and a reply that is no number.
						try {
							if (Integer.parseInt(result) == 0)
								flag = SUBMIT_SUCCESS;
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}

						Message message=new Message();
						message.what=flag;
						myHandler.sendMessage(message);
					}
				};
				// The network call runs off the main thread, and each valid click starts a
				// separate thread.
				Thread mThread = new Thread(mRunnable);
				mThread.start();
			}
		});

		// 点击我的界面
		btnMy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FeedBack.this, Main.class);
				startActivity(intent);
			}
		});

		// 点击查询界面
		btnQuery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FeedBack.this, Query.class);
				startActivity(intent);
			}
		});

		// 点击所有界面
		btnAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FeedBack.this, All.class);
				startActivity(intent);
			}
		});

		// 点击更多界面
		btnMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FeedBack.this, More.class);
				startActivity(intent);
			}
		});
	}

}
