/*
 * Shows a web page of recommended apps inside a WebView, and feeds two progress bars from the same
 * load progress. Link taps load in the same view. The back button and back key step through
 * WebView history before closing the screen, and the page title fills the header text. Downloads
 * started by the page go to a DownloadTask when external storage is present; otherwise a toast
 * asks for an SD card.
 */
package wn46644.express;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

import wn46644.util.DownloadTask;
import wn46644.util.FileTool;

public class App extends BaseActivity {
	
	private WebView webView;
	private ProgressBar centerProbar;
	private ProgressBar titleProbar;
	private TextView tvTitle;
	private ImageButton ibBack;
	private Button btnMy, btnQuery, btnAll, btnMore;

    @Override  
    public void onCreate(Bundle savedInstanceState) {  
            super.onCreate(savedInstanceState);  
            
            setContentView(R.layout.app);
            
            tvTitle = (TextView) findViewById(R.id.tvTitle);
            ibBack = (ImageButton)findViewById(R.id.ibBack); 
    		btnMy = (Button)findViewById(R.id.btnMy);
    	    btnQuery = (Button)findViewById(R.id.btnQuery);
    	    btnAll = (Button)findViewById(R.id.btnAll);
    	    btnMore = (Button)findViewById(R.id.btnMore);

            centerProbar = (ProgressBar) findViewById(R.id.centerProbar);  
            titleProbar = (ProgressBar) findViewById(R.id.titleProbar);
            webView = (WebView)this.findViewById(R.id.mywebview);  
      
            webView.getSettings().setJavaScriptEnabled(true);  
            
            // Returning true after loadUrl keeps every link inside this WebView instead of handing
            // it to another app. It also shows the small title progress bar for the new load.
            webView.setWebViewClient(new WebViewClient() {  
                    @Override  
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {  
                            //显示title加载中...  
                            titleProbar.setVisibility(View.VISIBLE);  
                            view.loadUrl(url);  
                            return true;  
                    }  
            }); 
            
            webView.setWebChromeClient(new WebChromeClient() {  
                    @Override  
                    public void onProgressChanged(WebView view, int progress) {  
      
                            // Progress runs from 0 to 100, and both bars track it.
                            centerProbar.setProgress(progress);  
                            titleProbar.setProgress(progress);  
                             
                            if (progress == 100) {  
                                    // 进度完成，移除进度条  
                                    if(centerProbar.getVisibility() == View.VISIBLE){  
                                            centerProbar.setVisibility(View.GONE);    
                                            webView.setVisibility(View.VISIBLE);
                                            webView.requestFocus();
                                    }  
                                    // INVISIBLE rather than GONE keeps the title bar's space in
                                    // the header layout.
                                    titleProbar.setVisibility(View.INVISIBLE);  
                            }  
                    }      
      
                    public void onReceivedTitle(WebView view, String title) {   
                    	// Hyphens are removed and the result is cut to at most 10 characters. For
                    	// example, a 14-character title shows its first 10, while a 6-character
                    	// one is shown whole.
                    	String s = title.replace("-", "");
                    	int titlelen = 10;
                    	if(s.length() < titlelen)
                    		titlelen = s.length();
                        tvTitle.setText(s.substring(0, titlelen));
                        super.onReceivedTitle(view, s);  
                    }      
            });  

            webView.setDownloadListener(new MyWebViewDownLoadListener());
            
            webView.loadUrl("http://m.exnav.example/app/recommend/index.php?width=320&os=android&exid=YOUR_APP_ID");
            
            ibBack.setOnClickListener(new View.OnClickListener() {
     			@Override
     			public void onClick(View v) {
                    // Steps back through page history first, and leaves the screen only when there
                    // is nothing to go back to.
                    if (webView.canGoBack()) {  
                        webView.goBack();  
                    }else{
                    	App.this.finish();
                    }
     			}
     		});
            
            btnMy.setOnClickListener(new View.OnClickListener() {
     			@Override
     			public void onClick(View v) {
     				//Tab按钮
     				Intent intent = new Intent(App.this, Main.class);
     				App.this.startActivity(intent);
     			}
     		});
     		
     		btnQuery.setOnClickListener(new View.OnClickListener() {
     			@Override
     			public void onClick(View v) {
     				//Tab按钮
     				Intent intent = new Intent(App.this, Query.class);
     				App.this.startActivity(intent);
     			}
     		});
     		
     		btnAll.setOnClickListener(new View.OnClickListener() {
     			@Override
     			public void onClick(View v) {
     				//Tab按钮
     				Intent intent = new Intent(App.this, All.class);
     				App.this.startActivity(intent);
     			}
     		});
     		
     		btnMore.setOnClickListener(new View.OnClickListener() {
     			@Override
     			public void onClick(View v) {
     				//Tab按钮
     				Intent intent = new Intent(App.this, More.class);
     				App.this.startActivity(intent);
     			}
     		});
    }  
    
    @Override  
    /** 
     * 重写keyDown，捕获back事件，如果WebView可以回退页面，则执行回退操作 
     */  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
            boolean result;  
    
            // Only the back key is intercepted, and only while history remains. Every other key,
            // and back on the first page, goes to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  
                    webView.goBack();  
                    result = true;  
            } else {  
                    result = super.onKeyDown(keyCode, event);  
            }  
    
            return result;  
    }  
    
    @Override  
    // 创建系统菜单   
    public boolean onCreateOptionsMenu(Menu menu) {   
            // Item ids 2 and 3 are the values onOptionsItemSelected switches on.
            menu.add(0, 2, 1, "刷新");   
            menu.add(0, 3, 2, "退出"); 
            return true;   
    }   
  
    @Override   
    //　系统菜单事件监听   
    public boolean onOptionsItemSelected(MenuItem item) {   
           switch (item.getItemId()) {                        
                    case 2:                                                                                  
                            // 刷新                                            
                            webView.reload();                                                  
                            webView.copyBackForwardList();                               
                            break;              
                    case 3:
                    	exit();
                    	break;
            }      
               
            // Returns false for both items, even after handling them.
            return false;   
     }   
    
    //注册处理下载的处理器
    private class MyWebViewDownLoadListener implements DownloadListener {
	
	     public void onDownloadStart(String url, String userAgent, String contentDisposition,
	                    String mimetype, long contentLength) {											
		    	// Without external storage nothing is downloaded; the user only sees the toast.
		    	if(!FileTool.checkSDCard()) {
					Toast.makeText(App.this, "需要SD卡", Toast.LENGTH_LONG).show();
				}else{
					// A new DownloadTask is created for each download, given this activity and run
					// with the download URL. A statistics event then records the URL.
					DownloadTask task = new DownloadTask(App.this);  
			        task.execute(url);
			        //百度统计
			     	StatService.onEvent(App.this, "App_Download", url, 1);
				}
	}


}
    
}
