/*
 * Robolectric tests of Main, the launcher screen that lists saved waybills. The list is ordered by
 * updatetime, newest first, and each row shows its number, remark, latest status and update time.
 * The row buttons refresh a waybill in the background or delete it after a confirm dialog.
 * Waybills are seeded with Screens.save, and Screens.waitFor runs the main looper until a
 * background result shows.
 */
package wn46644.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The list of saved waybills, its rows' buttons, and the tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void startsWithTheAddButtonWhenNoWaybillIsSaved() throws Exception {
		// Launching through the manifest's launch intent also checks that Main is the launcher
		// activity.
		Activity main = Screens.launch();
		assertTrue(main instanceof Main);
		// With nothing saved, the layout has no lvMy list at all, only the add button.
		assertNull(main.findViewById(R.id.lvMy));
		main.findViewById(R.id.btnAddno).performClick();
		Query query = Screens.next(main, Query.class);
		assertEquals("新增快递单", ((TextView) query.findViewById(R.id.tvTitle)).getText().toString());
		// Opened from Main, Query shows its back button and the add title.
		assertEquals(View.VISIBLE, query.findViewById(R.id.ibBack).getVisibility());
	}

	@Test
	public void listsSavedWaybillsNewestFirstWithTheirLatestStatus() throws Exception {
		// The updatetime values 1000 and 2000 decide the order: the later save comes first.
		Screens.save(4, "SF1234567890", "书", Screens.reply("查询成功",
				"2026-12-10 14:20:00", "深圳市南山区 已收件", "2026-12-11 12:31:00", "已签收，签收人：前台"), 1000);
		Screens.save(1, "YT2026121502", "衣服", Screens.reply("查询成功",
				"2026-12-15 10:02:00", "杭州市西湖区 已揽收"), 2000);
		ListView list = (ListView) Screens.launch().findViewById(R.id.lvMy);
		assertEquals(2, list.getAdapter().getCount());

		View newest = Screens.row(list, 0);
		assertEquals("YT2026121502", text(newest, R.id.tvNumber));
		assertEquals("衣服", text(newest, R.id.tvRemark));
		assertEquals("最新状态：杭州市西湖区 已揽收", text(newest, R.id.tvInfo));
		assertEquals("更新时间：2026-12-15 10:02:00", text(newest, R.id.tvUpdatetime));
		// An unsigned row keeps refresh VISIBLE and the signed marker INVISIBLE, while a signed
		// row hides refresh with GONE.
		assertEquals(View.VISIBLE, newest.findViewById(R.id.ibRefresh).getVisibility());
		assertEquals(View.INVISIBLE, newest.findViewById(R.id.ivSigned).getVisibility());

		View signed = Screens.row(list, 1);
		assertEquals("最新状态：已签收，签收人：前台", text(signed, R.id.tvInfo));
		assertEquals(View.VISIBLE, signed.findViewById(R.id.ivSigned).getVisibility());
		assertEquals(View.GONE, signed.findViewById(R.id.ibRefresh).getVisibility());
	}

	@Test
	public void listsMoreWaybillsThanOneCursorWindowHolds() throws Exception {
		// Each reply carries 80,000 extra characters, about 240,000 bytes in UTF-8, so twelve of
		// them are about 2.9 MB in all.
		String history = Screens.reply("查询成功", "2026-12-01 09:12:00", "上海市青浦区 已揽收 " + "途经".repeat(40000));
		for (int i = 0; i < 12; i++) {
			// Numbers YT2026120110 to YT2026120121 and updatetimes 1000 to 1011 keep all twelve
			// rows distinct.
			Screens.save(1, "YT20261201" + (10 + i), "", history, 1000 + i);
		}
		assertEquals(12, ((ListView) Screens.launch().findViewById(R.id.lvMy)).getAdapter().getCount());
	}

	@Test
	public void aStoredReplyWithoutEntriesShowsAnEmptyStatus() throws Exception {
		Screens.save(1, "YT2026121502", "", Screens.reply("查询成功"), 1000);
		ListView list = (ListView) Screens.launch().findViewById(R.id.lvMy);
		// A success reply with an empty data array leaves the status prefix with nothing after it.
		assertEquals("最新状态：", text(Screens.row(list, 0), R.id.tvInfo));
	}

	@Test
	public void tappingARowOpensItsDetail() throws Exception {
		Screens.save(1, "YT2026120101", "", null, 1000);
		int id = Screens.save(5, "ZT7788990011", "", null, 2000);
		Activity main = Screens.launch();
		ListView list = (ListView) main.findViewById(R.id.lvMy);
		// Row 0 is the later save, with updatetime 2000, so the started Detail must carry that
		// row's id.
		list.performItemClick(Screens.row(list, 0), 0, 0);
		assertEquals(id, shadowOf(main).getNextStartedActivity().getIntExtra("id", 0));
	}

	@Test
	public void refreshFetchesTheWaybillAndTheRowShowsItsNewStatus() throws Exception {
		Screens.save(1, "YT2026120101", "", Screens.reply("查询成功", "2026-12-01 09:12:00", "上海市青浦区 已揽收"), 1000);
		final ListView list = (ListView) Screens.launch().findViewById(R.id.lvMy);
		Screens.row(list, 0).findViewById(R.id.ibRefresh).performClick();
		// The refresh runs in the background, and the row only changes once the looper has
		// delivered the result.
		Screens.waitFor(() -> text(Screens.row(list, 0), R.id.tvInfo).contains("签收"));
		View row = Screens.row(list, 0);
		assertEquals("最新状态：已签收，签收人：本人", text(row, R.id.tvInfo));
		assertEquals(View.VISIBLE, row.findViewById(R.id.ivSigned).getVisibility());
	}

	@Test
	public void refreshOfAWaybillTheServiceDoesNotKnowSaysSo() throws Exception {
		Screens.save(1, "YT0000000000", "", null, 1000);
		ListView list = (ListView) Screens.launch().findViewById(R.id.lvMy);
		Screens.row(list, 0).findViewById(R.id.ibRefresh).performClick();
		// For an unknown number, refresh ends in the connection error toast and leaves the stored
		// status as it was.
		Screens.waitFor(() -> "连接错误！请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("最新状态：", text(Screens.row(list, 0), R.id.tvInfo));
	}

	@Test
	public void deleteAsksFirstAndOnlyConfirmingDeletes() throws Exception {
		Screens.save(1, "YT2026120101", "", null, 1000);
		final ListView list = (ListView) Screens.launch().findViewById(R.id.lvMy);

		Screens.row(list, 0).findViewById(R.id.ibDelete).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// Cancel must leave the row in place.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(1, list.getAdapter().getCount());

		Screens.row(list, 0).findViewById(R.id.ibDelete).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The delete is confirmed by a toast that arrives asynchronously, and only after it is the
		// list empty.
		Screens.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void tabsOpenTheirScreens() throws Exception {
		Activity main = Screens.launch();
		main.findViewById(R.id.btnQuery).performClick();
		assertNotNull(Screens.next(main, Query.class));
		main.findViewById(R.id.btnAll).performClick();
		assertNotNull(Screens.next(main, All.class));
		main.findViewById(R.id.btnMore).performClick();
		More more = Screens.next(main, More.class);
		// More's own tab button leads back to Main.
		more.findViewById(R.id.btnMy).performClick();
		assertNotNull(Screens.next(more, Main.class));
	}
}
