/*
 * Robolectric tests of More and the screens it opens: About, FeedBack and App. They also cover the
 * shared exit, feedback sent to the service, and downloads from the recommendation page. The
 * feedback tests read target/feedback.jsonl as the service's store. The download tests set the
 * external storage state first, because App checks it before it downloads anything.
 */
package wn46644.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import wn46644.util.HttpTool;

/** More and the screens it opens (About, FeedBack, App), and exit. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	private static final File FEEDBACK = new File("target/feedback.jsonl");

	private static String feedbackStored() throws Exception {
		// A missing file reads as an empty string, so the checks also work before any feedback has
		// been stored.
		return FEEDBACK.exists() ? new String(Files.readAllBytes(FEEDBACK.toPath()), StandardCharsets.UTF_8) : "";
	}

	@Test
	public void opensAboutFeedBackAndApp() {
		More more = Robolectric.setupActivity(More.class);
		more.findViewById(R.id.btnAbout).performClick();
		About about = Screens.next(more, About.class);
		assertTrue(((TextView) about.findViewById(R.id.tvAbout)).getText().toString().contains("快递查询"));
		more.findViewById(R.id.btnFeedback).performClick();
		Screens.next(more, FeedBack.class);
		more.findViewById(R.id.btnApp).performClick();
		Screens.next(more, App.class);
		more.findViewById(R.id.btnExit).performClick();
		// exit finishes More itself as well, because More is in the shared list of open screens.
		assertTrue(more.isFinishing());
	}

	@Test
	public void menuExitClosesEveryOpenScreen() throws Exception {
		Activity main = Screens.launch();
		main.findViewById(R.id.btnQuery).performClick();
		Query query = Screens.next(main, Query.class);
		query.findViewById(R.id.btnMore).performClick();
		More more = Screens.next(query, More.class);
		// The menu item is clicked on Query, yet Main and More must finish too: exit goes through
		// the shared list of screens, not through the back stack.
		shadowOf(query).clickMenuItem(Menu.FIRST + 1);
		assertTrue(main.isFinishing());
		assertTrue(query.isFinishing());
		assertTrue(more.isFinishing());
	}

	@Test
	public void feedbackIsPostedAndTheServiceKeepsIt() throws Exception {
		FeedBack feedback = Robolectric.setupActivity(FeedBack.class);
		// The nanoTime suffix makes this run's content unique, so contains matches it even though
		// the file collects entries from earlier runs.
		String content = "希望能支持更多快递公司 " + System.nanoTime();
		((EditText) feedback.findViewById(R.id.etContent)).setText(content);
		((EditText) feedback.findViewById(R.id.etEmail)).setText("user@mail.example");
		feedback.findViewById(R.id.btnSubmit).performClick();
		Screens.waitFor(() -> "提交成功，非常感谢您的建议！".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(feedbackStored().contains("\"content\": \"" + content + "\", \"email\": \"user@mail.example\""));
	}

	@Test
	public void feedbackTheServiceCannotStoreIsReportedAsFailed() throws Exception {
		File kept = new File("target/feedback.kept");
		// The store is moved aside and a directory put at its path, so the service cannot write
		// there. The finally block restores the store.
		FEEDBACK.renameTo(kept);
		assertTrue(FEEDBACK.mkdir());
		try {
			FeedBack feedback = Robolectric.setupActivity(FeedBack.class);
			((EditText) feedback.findViewById(R.id.etContent)).setText("请支持按手机号查询");
			feedback.findViewById(R.id.btnSubmit).performClick();
			Screens.waitFor(() -> "非常抱歉，提交失败，请您再提交一次！".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			FEEDBACK.delete();
			kept.renameTo(FEEDBACK);
		}
	}

	@Test
	public void emptyFeedbackIsNotSent() throws Exception {
		FeedBack feedback = Robolectric.setupActivity(FeedBack.class);
		EditText content = (EditText) feedback.findViewById(R.id.etContent);
		// Focus is first put on the email field, so the later check shows that submit moved focus
		// to the empty content field.
		feedback.findViewById(R.id.etEmail).requestFocus();
		String before = feedbackStored();
		feedback.findViewById(R.id.btnSubmit).performClick();
		assertTrue(content.isFocused());
		assertEquals("网址不对", ShadowToast.getTextOfLatestToast());
		// Exactly one toast is shown, so nothing else reported back.
		assertEquals(1, ShadowToast.shownToastCount());
		// The pause gives a stray send time to reach the service before the store is compared with
		// its earlier content.
		Thread.sleep(300);
		assertEquals(before, feedbackStored());
	}

	@Test
	public void aDownloadLinkOfTheRecommendationPageIsSaved() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		App app = Robolectric.setupActivity(App.class);
		WebView web = (WebView) app.findViewById(R.id.mywebview);
		// The test fetches the page the WebView loaded and takes its first href as the link to
		// download.
		String page = HttpTool.doGet(shadowOf(web).getLastLoadedUrl(), "utf-8");
		Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
		assertTrue(link.find());
		shadowOf(web).getDownloadListener().onDownloadStart(link.group(1), "", "", "application/octet-stream", 0);
		Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// The file is named after the link's last path segment and placed in the external storage
		// root, as DownloadTask does.
		File saved = new File(Environment.getExternalStorageDirectory(), "sample-app.txt");
		assertEquals("已下载到" + saved.getPath(), ShadowToast.getTextOfLatestToast());
		// The saved bytes must match the stub file that the link serves.
		assertEquals(new String(Files.readAllBytes(new File("stubs/downloads/sample-app.txt").toPath())),
				new String(Files.readAllBytes(saved.toPath())));
	}

	@Test
	public void aDownloadWithoutSdCardAsksForOne() {
		// With storage removed, App must refuse at once with a toast and create no file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		App app = Robolectric.setupActivity(App.class);
		shadowOf((WebView) app.findViewById(R.id.mywebview)).getDownloadListener()
				.onDownloadStart("http://m.exnav.example/app/download/sample-app.txt", "", "", "", 0);
		assertEquals("需要SD卡", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "sample-app.txt").exists());
	}
}
