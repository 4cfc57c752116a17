/*
 * Robolectric tests of Detail, which is opened by the id extra of a waybill saved through
 * Screens.save. Its list puts a header row at position 0, followed by the tracking entries newest
 * first, or by a single placeholder when nothing is stored. The signed marker, the refresh button
 * and the newest entry's color follow the signed state. A refresh ends with the controller holding
 * a new Detail instance.
 */
package wn46644.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A waybill's history, and its refresh. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

	/**
	 * setup drives the full lifecycle, so the list is bound by the time get returns.
	 */
	private static ActivityController<Detail> open(int id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Detail.class).putExtra("id", id);
		return Robolectric.buildActivity(Detail.class, intent).setup();
	}

	private static TextView cell(Detail detail, int position, int id) {
		ListView list = (ListView) detail.findViewById(R.id.lvInfo);
		return (TextView) Screens.row(list, position).findViewById(id);
	}

	private static int count(Detail detail) {
		return ((ListView) detail.findViewById(R.id.lvInfo)).getAdapter().getCount();
	}

	@Test
	public void showsTheHistoryNewestFirstUnderTheHeader() throws Exception {
		// The entries are given oldest first, as the service sends them, so the signed entry must
		// show up first, in row 1.
		int id = Screens.save(4, "SF1234567890", "", Screens.reply("查询成功",
				"2026-12-10 14:20:00", "深圳市南山区 已收件", "2026-12-11 12:31:00", "已签收，签收人：前台"), 1000);
		Detail detail = open(id).get();
		assertEquals("运单【SF1234567890】的跟踪信息", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
		// Three rows: one header plus two entries.
		assertEquals(3, count(detail));
		assertEquals("时间", cell(detail, 0, R.id.tvTime).getText().toString());
		assertEquals("已签收，签收人：前台", cell(detail, 1, R.id.tvMsg).getText().toString());
		// A signed newest entry is drawn in rgb(54, 166, 3), and an unsigned one in rgb(242, 188,
		// 58), as the refresh test checks.
		assertEquals(Color.rgb(54, 166, 3), cell(detail, 1, R.id.tvMsg).getCurrentTextColor());
		assertEquals("2026-12-10 14:20:00", cell(detail, 2, R.id.tvTime).getText().toString());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ivSigned).getVisibility());
		// Once signed, the refresh button is INVISIBLE while the signed marker shows.
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.ibRefresh).getVisibility());
	}

	@Test
	public void aWaybillWithoutInfoShowsThatThereIsNone() {
		// With null info, Update is never called, so Detail has no stored history and falls back
		// to its placeholder row.
		Detail detail = open(Screens.save(1, "YT2026120101", "", null, 1000)).get();
		assertEquals(2, count(detail));
		assertEquals("暂无信息", cell(detail, 1, R.id.tvMsg).getText().toString());
		assertEquals(View.GONE, detail.findViewById(R.id.ivSigned).getVisibility());
	}

	@Test
	public void aReplyThatIsNoSuccessIsToasted() throws Exception {
		Detail detail = open(Screens.save(1, "YT2026120101", "", Screens.reply("单号不存在"), 1000)).get();
		assertEquals("单号不存在", ShadowToast.getTextOfLatestToast());
		// A reply whose message is not a success leaves only the header row.
		assertEquals(1, count(detail));
	}

	@Test
	public void refreshShowsTheNewHistory() throws Exception {
		int id = Screens.save(1, "YT2026121502", "", Screens.reply("查询成功",
				"2026-12-15 10:02:00", "杭州市西湖区 已揽收"), 1000);
		final ActivityController<Detail> controller = open(id);
		final Detail before = controller.get();
		assertEquals(Color.rgb(242, 188, 58), cell(before, 1, R.id.tvMsg).getCurrentTextColor());
		before.findViewById(R.id.ibRefresh).performClick();
		// The refresh creates a new Detail inside the same controller, so the test waits until get
		// returns another instance.
		Screens.waitFor(() -> controller.get() != before);
		Detail after = controller.get();
		assertNotSame(before, after);
		assertEquals(3, count(after));
		// The new newest entry comes from the service's reply for this number, not from the saved
		// info.
		assertEquals("杭州转运中心 已发出，下一站 广州转运中心", cell(after, 1, R.id.tvMsg).getText().toString());
	}
}
