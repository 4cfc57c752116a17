package wn46644.util;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

/**
 * HTTP requests of the app. Callers percent-encode the values in their URLs.
 */
public class HttpTool {

	/**
	 * GET请求，返回按charset解码的响应内容；连接失败或响应不是200时抛出异常
	 */
	public static String doGet(String url, String charset) throws IOException {
		return execute(new HttpGet(url), charset);
	}

	public static HttpPost getHttpPost(String url) {
		return new HttpPost(url);
	}

	/**
	 * POST表单，参数和响应都按charset编码；失败时返回null
	 */
	public static String doPost(HttpPost httpPost, List<NameValuePair> params, String charset) {
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(params, charset));
			return execute(httpPost, charset);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A client for http URLs, the only ones the app requests. It leaves out HttpClient's TLS
	 * set-up, whose classes clash with the older org.apache.http.conn.ssl classes that Android
	 * itself ships.
	 */
	static CloseableHttpClient client() {
		return HttpClients.custom().setConnectionManager(new BasicHttpClientConnectionManager(
				RegistryBuilder.<ConnectionSocketFactory>create()
						.register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
				.build();
	}

	private static String execute(HttpUriRequest request, String charset) throws IOException {
		try (CloseableHttpClient client = client()) {
			HttpResponse response = client.execute(request);
			int status = response.getStatusLine().getStatusCode();
			if (status != 200) {
				throw new IOException("HTTP " + status + " from " + request.getURI());
			}
			return EntityUtils.toString(response.getEntity(), charset);
		}
	}
}
