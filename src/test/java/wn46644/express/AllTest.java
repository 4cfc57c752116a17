/*
 * Robolectric tests of All, the carrier directory. They check the three tabs' lists, the
 * background of the selected tab, the dial and web buttons of a row, and the two ways All is
 * opened. Started from Main, tapping a carrier opens Query with that carrier. Started by Query for
 * a result, it sends the chosen carrier back. Rows are bound through Screens.row, and carriers are
 * found by name, so the tests don't depend on row order.
 */
package wn46644.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The carrier directory, as a tab and as Query's carrier picker. */
@RunWith(RobolectricTestRunner.class)
public class AllTest {

	private static ListView list(Activity all) {
		return (ListView) all.findViewById(R.id.lvCompany);
	}

	/**
	 * Linear search over the adapter's Company items by exact name. A missing name throws
	 * AssertionError, so a lookup alone fails the test and no result check is needed.
	 */
	private static int position(ListView list, String name) {
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (((All.Company) adapter.getItem(i)).getName().equals(name)) {
				return i;
			}
		}
		throw new AssertionError(name + " not listed");
	}

	/**
	 * Exactly one tab button, the one equal to tab, must have been drawn from all_btn_bg, and the
	 * other two from all_btn_bg2. The comparison is by the drawable's creating resource id.
	 */
	private static void assertSelected(All all, int tab) {
		for (int id : new int[] { R.id.btnCommon, R.id.btnOther, R.id.btnAlle }) {
			View button = all.findViewById(id);
			assertEquals(id == tab ? R.drawable.all_btn_bg : R.drawable.all_btn_bg2,
					shadowOf(button.getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void tabsListTheirCarriersWithLogoNameAndPhone() {
		All all = Robolectric.setupActivity(All.class);
		ListView list = list(all);
		// The common tab is the one shown at start, with 19 carriers.
		assertEquals(19, list.getAdapter().getCount());
		View row = Screens.row(list, position(list, "申通快递"));
		assertEquals("0571-82122222", ((Button) row.findViewById(R.id.btnTel)).getText().toString());
		assertEquals(R.drawable.sto, shadowOf(((ImageView) row.findViewById(R.id.ibLogo)).getDrawable()).getCreatedFromResId());

		all.findViewById(R.id.btnOther).performClick();
		assertSelected(all, R.id.btnOther);
		assertEquals(56, list.getAdapter().getCount());
		// Called only for its throw: the test fails unless AAE is in the other list.
		position(list, "AAE");

		all.findViewById(R.id.btnAlle).performClick();
		assertSelected(all, R.id.btnAlle);
		assertEquals(75, list.getAdapter().getCount());
		// All three names are checked against every row, so none of them may appear anywhere in
		// the full list.
		for (String left : new String[] { "邮政包裹", "如风达", "三态速递" }) {
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				assertNotEquals(left, ((All.Company) list.getAdapter().getItem(i)).getName());
			}
		}
		// by letter: D before Z, though 中通 comes before DHL in the table
		assertTrue(position(list, "DHL") < position(list, "中通"));

		// Going back to the common tab restores both its selection and its 19 rows.
		all.findViewById(R.id.btnCommon).performClick();
		assertSelected(all, R.id.btnCommon);
		assertEquals(19, list.getAdapter().getCount());
	}

	@Test
	public void phoneDialsTheNumberWithoutDashesAndWebOpensTheSite() {
		All all = Robolectric.setupActivity(All.class);
		View row = Screens.row(list(all), position(list(all), "申通快递"));
		row.findViewById(R.id.btnTel).performClick();
		Intent dial = shadowOf(all).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The dashes are stripped before dialing: 0571-82122222 becomes tel:057182122222.
		assertEquals("tel:057182122222", dial.getDataString());
		row.findViewById(R.id.btnWeb).performClick();
		Intent web = shadowOf(all).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.sto.cn", web.getDataString());
	}

	@Test
	public void aTappedCarrierOpensQueryWhichQueriesWithIt() throws Exception {
		// Starts from the launcher screen, so All is reached as a tab and not as Query's picker.
		Activity main = Screens.launch();
		main.findViewById(R.id.btnAll).performClick();
		All all = Screens.next(main, All.class);
		ListView list = list(all);
		int yto = position(list, "圆通");
		list.performItemClick(Screens.row(list, yto), yto, yto);
		// The tap must first log a StatService event that begins with the carrier's full name.
		assertTrue(ShadowLog.getLogsForTag("StatService").get(0).msg.startsWith("Express_Company 圆通速递"));

		final Query query = Screens.next(all, Query.class);
		assertEquals("圆通速递", ((TextView) query.findViewById(R.id.btnCompany)).getText().toString());
		((TextView) query.findViewById(R.id.etNo)).setText("YT2026121502");
		query.findViewById(R.id.btnSubmit).performClick();
		// Submitting queries in the background, so the main looper is run until Query has started
		// a screen.
		Screens.waitFor(() -> shadowOf(query).peekNextStartedActivity() != null);
		Detail detail = Screens.next(query, Detail.class);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ibRefresh).getVisibility());
		// Three rows, which the DetailTest cases show to be the header plus two entries.
		assertEquals(3, ((ListView) detail.findViewById(R.id.lvInfo)).getAdapter().getCount());
	}

	@Test
	public void asQuerysPickerTheChosenCarrierComesBack() {
		Query query = Robolectric.setupActivity(Query.class);
		query.findViewById(R.id.btnCompany).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(query).getNextStartedActivityForResult();
		// All is built from the very intent Query asked with, which puts it in picker mode.
		All all = Robolectric.buildActivity(All.class, asked.intent).setup().get();
		View row = Screens.row(list(all), position(list(all), "顺丰速运"));
		// In picker mode a tap on the logo is enough: All finishes at once with result code 1.
		row.findViewById(R.id.ibLogo).performClick();
		assertTrue(all.isFinishing());
		assertEquals(1, shadowOf(all).getResultCode());
		// The result is handed back to Query by hand, as the host would do, and its carrier button
		// must then show the name.
		shadowOf(query).receiveResult(asked.intent, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
		assertEquals("顺丰速运", ((TextView) query.findViewById(R.id.btnCompany)).getText().toString());
	}
}
