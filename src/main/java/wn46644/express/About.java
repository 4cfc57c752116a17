/*
 * Shows a fixed block of HTML-formatted introductory text and connects the shared bottom tab
 * buttons to the other screens. The back button closes only this activity. Each tab button starts
 * a new instance of its target activity on top of the stack.
 */
package wn46644.express;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class About extends BaseActivity {
	
	private TextView tvAbout;
	private ImageButton ibBack;
	private Button btnMy, btnQuery, btnAll, btnMore;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        
        tvAbout = (TextView)findViewById(R.id.tvAbout);
         
        ibBack = (ImageButton)findViewById(R.id.ibBack);
        btnMy = (Button)findViewById(R.id.btnMy);
        btnQuery = (Button)findViewById(R.id.btnQuery);
        btnAll = (Button)findViewById(R.id.btnAll);
        btnMore = (Button)findViewById(R.id.btnMore);
        
        ibBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			     // finish() returns to whichever activity started this one.
			     About.this.finish();
			}
		});
        
        // Html.fromHtml renders the two paragraphs and the line break. The &nbsp; entities give
        // each paragraph a four-space indent, which plain leading spaces would not keep because
        // HTML collapses whitespace.
        tvAbout.setText(Html.fromHtml("<p style=\"\">&nbsp;&nbsp;&nbsp;&nbsp;ExNav快递查询是ExNav旗下又一款工具软件，" +
        		"旨在方便大家查询快递跟踪信息，工具箱里包含申通、顺丰、圆通、" +
        		"韵达、汇通、天天、德邦物流、中通、宅急送、鑫飞鸿、信丰、EMS、" +
        		"UPS、CCES、佳吉、FedEx、DHL、天地华宇、中铁快运等70多家快递" +
        		"物流公司，可以查询快递单号跟踪信息、快递公司电话、网址等，" +
        		"欢迎使用！如果有其他需求，可以在意见反馈里告诉我们，也可以" +
        		"发邮件告诉我们。</p> " +
        		"<p style=\"\">&nbsp;&nbsp;&nbsp;&nbsp;ExNav手机网址导航" +
        		"创建于2012年3月，网站致力于为广大手机用户提供最新最全的手" +
        		"机网址、实用查询、应用等，我们努力为您的手机上网提供全面的" +
        		"服务，手机上网，从ExNav开始。Email：kf@exnav.example <br />" +
        		"手机网站：http://m.exnav.example</p>"));
        
        btnMy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No intent flags are set, so repeated tab taps stack more activities instead of
				// reusing existing ones.
				Intent intent = new Intent(About.this, Main.class);
				About.this.startActivity(intent);
			}
		});
        
        btnQuery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(About.this, Query.class);
				About.this.startActivity(intent);
			}
		});
        
        btnAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(About.this, All.class);
				About.this.startActivity(intent);
			}
		});
        
        btnMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//更多页面
				Intent intent = new Intent(About.this, More.class);
				About.this.startActivity(intent);
			}
		});
	}

}
