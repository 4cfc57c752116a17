/*
 * Robolectric tests of Query, where a waybill is queried or added. withCarrier starts Query with
 * the extras All passes for a chosen carrier. Submitting stores the waybill, fetches its tracking
 * in the background and opens Detail, unless signed info is already stored. Without a carrier or a
 * number it only toasts. Dictation fills the number from the platform recognizer when one
 * resolves, otherwise from a dialog.
 */
package wn46644.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Query or add a waybill, and dictate its number. */
@RunWith(RobolectricTestRunner.class)
public class QueryTest {

	/** Query with a carrier chosen, as All starts it. */
	private static Query withCarrier(String sname, String code, int expressid) {
		// sname, code and expressid are the three extras Query reads for a carrier already chosen.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Query.class)
				.putExtra("sname", sname).putExtra("code", code).putExtra("expressid", expressid);
		return Robolectric.buildActivity(Query.class, intent).setup().get();
	}

	private static void submit(Query query, String number, String remark) {
		((EditText) query.findViewById(R.id.etNo)).setText(number);
		((EditText) query.findViewById(R.id.etRemark)).setText(remark);
		query.findViewById(R.id.btnSubmit).performClick();
	}

	private static int rows() {
		// Counts every stored waybill with a raw query on the user_expess table, and closes the
		// cursor.
		Cursor cur = new UserExpressManage(RuntimeEnvironment.getApplication()).Query("select id from user_expess");
		int count = cur.getCount();
		cur.close();
		return count;
	}

	@Test
	public void submitStoresTheWaybillWithItsTrackingAndOpensDetail() throws Exception {
		// The carrier is set while the number and remark are typed, as after a pick in All.
		final Query query = withCarrier("圆通速递", "YTO", 1);
		submit(query, "YT2026120101", "给妈妈的礼物");
		Screens.waitFor(() -> shadowOf(query).peekNextStartedActivity() != null);
		Detail detail = Screens.next(query, Detail.class);
		// The Detail intent's id extra is the primary key of the row the submit stored.
		Cursor cur = new UserExpressManage(query).Query(detail.getIntent().getIntExtra("id", 0));
		assertEquals(1, cur.getInt(cur.getColumnIndex("expressid")));
		assertEquals("YT2026120101", cur.getString(cur.getColumnIndex("number")));
		assertEquals("给妈妈的礼物", cur.getString(cur.getColumnIndex("remark")));
		// The fetched reply reports the waybill as signed, so the stored row has issigned 1.
		assertEquals(1, cur.getInt(cur.getColumnIndex("issigned")));
		assertTrue(cur.getString(cur.getColumnIndex("info")).contains("已签收，签收人：本人"));
		cur.close();
	}

	@Test
	public void missingCarrierOrNumberIsAskedForAndNothingIsStored() {
		Query query = Robolectric.setupActivity(Query.class);
		// This Query has no carrier, so submitting a number alone is refused.
		submit(query, "YT2026120101", "");
		assertEquals("请填写快递公司和快递单号", ShadowToast.getTextOfLatestToast());
		// The reset clears the earlier toast, so the next assertion sees a fresh one.
		ShadowToast.reset();
		submit(withCarrier("圆通速递", "YTO", 1), "", "");
		assertEquals("请填写快递公司和快递单号", ShadowToast.getTextOfLatestToast());
		// Neither refusal stored a row.
		assertEquals(0, rows());
	}

	@Test
	public void aSignedWaybillWithStoredInfoOpensDetailWithoutFetching() throws Exception {
		// a number the service does not know: a fetch would end in the no-info toast instead
		int id = Screens.save(4, "SF0000000000", "", Screens.reply("查询成功", "2026-12-11 12:31:00", "已签收"), 1000);
		final Query query = withCarrier("顺丰速运", "SFEXPRESS", 4);
		submit(query, "SF0000000000", "");
		Screens.waitFor(() -> shadowOf(query).peekNextStartedActivity() != null);
		assertEquals(id, Screens.next(query, Detail.class).getIntent().getIntExtra("id", 0));
		// No toast at all shows that no fetch happened.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aNumberTheCarrierDoesNotKnowGetsTheNoInfoToast() throws Exception {
		final Query query = withCarrier("中通速递", "ZTO", 5);
		submit(query, "ZT0000000000", "");
		Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("暂无信息，请确认您的单号！或稍后再试！", ShadowToast.getTextOfLatestToast());
		// A number the service does not know ends in a toast, and no Detail is started.
		assertNull(shadowOf(query).getNextStartedActivity());
	}

	@Test
	public void thePlatformRecognizerFillsTheNumberWithItsFirstResult() {
		// A fake activity registered for ACTION_RECOGNIZE_SPEECH makes the platform recognizer
		// resolve, so Query starts it for a result and shows no dialog.
		ResolveInfo recognizer = new ResolveInfo();
		recognizer.activityInfo = new ActivityInfo();
		recognizer.activityInfo.packageName = "speech.recognizer";
		recognizer.activityInfo.name = "speech.recognizer.Listen";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
		Query query = Robolectric.setupActivity(Query.class);
		query.findViewById(R.id.ibPhone).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(query).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
		// Two results come back, and only the first is used, with its spaces removed.
		Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<String>(Arrays.asList("YT 2026 120101", "YT 2026 120107")));
		shadowOf(query).receiveResult(asked.intent, Activity.RESULT_OK, heard);
		assertEquals("YT2026120101", ((TextView) query.findViewById(R.id.etNo)).getText().toString());
	}

	@Test
	public void withoutAPlatformRecognizerTheIflytekDialogFillsTheNumber() {
		// With no recognizer registered, the phone button opens a dialog with a text field.
		Query query = Robolectric.setupActivity(Query.class);
		query.findViewById(R.id.ibPhone).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Spaces and the trailing full stop in the dictated text must be stripped from the number.
		Screens.find(dialog.getWindow().getDecorView(), EditText.class).setText("YT 2026 121502。");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The number is filled in by work posted to the main looper, which is run here before the
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("YT2026121502", ((TextView) query.findViewById(R.id.etNo)).getText().toString());
	}
}
