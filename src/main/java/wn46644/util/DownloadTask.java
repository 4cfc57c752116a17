/*
 * Downloads the file at the url passed as the first parameter into the root of external storage,
 * named after the URL's last path segment. doInBackground runs off the UI thread and returns the
 * saved path or null. onPostExecute then toasts on the UI thread, either the path or a failure
 * message.
 */
package wn46644.util;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;

/**
 * 下载文件：把url所指的文件以它自己的名字存到SD卡（外部存储）根目录，完成后告诉用户存放位置或下载失败
 */
public class DownloadTask extends AsyncTask<String, Integer, String> {

	private Context context;

	public DownloadTask(Context context) {
		this.context = context;
	}

	@Override
	protected String doInBackground(String... params) {
		String url = params[0];
		File file = new File(Environment.getExternalStorageDirectory(), Uri.parse(url).getLastPathSegment());
		try (CloseableHttpClient client = HttpTool.client()) {
			HttpResponse response = client.execute(new HttpGet(url));
			// A non-200 status returns null before the FileOutputStream exists, so no file is
			// created for such a response.
			if (response.getStatusLine().getStatusCode() != 200) {
				return null;
			}
			try (OutputStream out = new FileOutputStream(file)) {
				response.getEntity().writeTo(out);
			}
			return file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String path) {
		if (path == null) {
			Toast.makeText(context, "下载失败，请稍后再试！", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, "已下载到" + path, Toast.LENGTH_LONG).show();
		}
	}
}
