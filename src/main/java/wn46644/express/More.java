/*
 * Menu screen that gives each button a click listener through open, which starts the given screen,
 * the tab buttons included, even More itself. The exit button calls the inherited exit, which
 * finishes every screen BaseActivity still lists.
 */
package wn46644.express;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 更多：关于、意见反馈、应用推荐和退出
 */
public class More extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);

		open(R.id.btnAbout, About.class);
		open(R.id.btnFeedback, FeedBack.class);
		open(R.id.btnApp, App.class);
		open(R.id.btnMy, Main.class);
		open(R.id.btnQuery, Query.class);
		open(R.id.btnAll, All.class);
		open(R.id.btnMore, More.class);

		findViewById(R.id.btnExit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exit();
			}
		});
	}

	// 点击按钮打开对应界面
	private void open(int id, final Class<?> screen) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(More.this, screen);
				startActivity(intent);
			}
		});
	}
}
