package wn46644.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import wn46644.db.UserDB;

/** Helpers for the screen tests: start screens as the app does, and wait for its workers. */
final class Screens {

	/** The launcher activity that the manifest names, started as the host starts it. */
	static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The screen that from started last, built from the intent it was started with. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs the main looper, where AsyncTasks and worker threads report back, until done holds. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Saves a waybill as the app does, with info stored by Update (when given) and updatetime. */
	static int save(int expressid, String number, String remark, String info, long updatetime) {
		Context context = RuntimeEnvironment.getApplication();
		UserExpressManage manage = new UserExpressManage(context);
		int id = manage.Insert(expressid, number, remark, 0, 0);
		if (info != null) {
			manage.Update(id, info);
		}
		ContentValues cv = new ContentValues();
		cv.put("updatetime", updatetime);
		new UserDB(context).update("user_expess", cv, id);
		return id;
	}

	/** A tracking reply: the message, then acceptTime and remark of each entry, oldest first. */
	static String reply(String message, String... entries) throws JSONException {
		JSONArray data = new JSONArray();
		for (int i = 0; i < entries.length; i += 2) {
			data.put(new JSONObject().put("acceptTime", entries[i]).put("remark", entries[i + 1]));
		}
		return new JSONObject().put("message", message).put("data", data).toString();
	}

	/** Row position of a list as its adapter binds it now. */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** The first view of the given type under view, depth first. */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				T found = find(group.getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
