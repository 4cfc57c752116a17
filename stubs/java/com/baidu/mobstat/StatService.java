/*
 * Stand-in for Baidu mobile statistics (com.baidu.mobstat), an SDK that no registry serves. It
 * keeps no statistics and sends nothing: it only records each event in the log, tag StatService.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

	public static void onEvent(Context context, String eventId, String label, int acc) {
		Log.i("StatService", eventId + " " + label + " " + acc);
	}
}
