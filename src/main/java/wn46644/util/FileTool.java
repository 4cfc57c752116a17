/*
 * Reports whether external storage is mounted and so usable.
 */
package wn46644.util;

import android.os.Environment;

public class FileTool {

	// 是否有可用的SD卡（外部存储已挂载）
	public static boolean checkSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
