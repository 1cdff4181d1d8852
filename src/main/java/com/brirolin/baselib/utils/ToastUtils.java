/*
 * Shows toasts through one shared Toast on the application context from APP.getInstance. Each new
 * message cancels the one still on screen instead of queueing behind it, and no activity is
 * needed. Also offers a click-throttle check built on a shared timestamp. Unlike the click checks,
 * the toast methods are not synchronized.
 */
package com.brirolin.baselib.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.brirolin.baselib.APP;

/**
 * ClassName: ToastUtils
 * Description: toast工具类
 */
public class ToastUtils {

	/**
	 * The last Toast created. Each method cancels it before replacing it.
	 */
	private static Toast toast = null;

	/**
	 * 根据资源文件ID，显示短Toast
	 * 
	 * @param resId
	 */
	public static void toastShort(int resId, Object... args) {
		if (toast != null) {
			toast.cancel();
		}
		// The message comes from the string resource formatted with args.
		toast = Toast.makeText(APP.getInstance(),
				ResourcesUtils.getString(resId, args), Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * 显示短Toast
	 * 
	 * @param text
	 */
	public static void toastShort(String text) {
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(APP.getInstance(), text, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * 根据资源文件ID，显示短Toast
	 * 
	 * @param resId
	 */
	public static void toastShort(int resId) {
		if (toast != null) {
			toast.cancel();
		}
		// A call with a single int resolves to this overload rather than the varargs one, since
		// Java prefers the non-varargs match.
		toast = Toast.makeText(APP.getInstance(), resId, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * 根据资源文件ID，显示Toast
	 * 
	 * @param resId
	 * @param duration
	 */
	public static void toastShort(int resId, int duration) {
		if (toast != null) {
			toast.cancel();
		}
		// duration is passed straight through, so Toast.LENGTH_LONG gives a long toast despite the
		// method name.
		toast = Toast.makeText(APP.getInstance(), resId, duration);
		toast.show();
	}

	/**
	 * 显示Toast 居中
	 * 
	 * @param resId
	 */
	public static void toastCenter(int resId) {
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(APP.getInstance(), resId, Toast.LENGTH_SHORT);
		// Zero offsets keep the toast at the exact screen center.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * 显示Toast 居中
	 * 
	 * @param text
	 */
	public static void toastCenter(String text) {
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(APP.getInstance(), text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	// 上一次点击时间
	public static long LAST_CLOCK_TIME = 0;

	/**
	 * 300ms内为快速点击
	 *
	 * @return
	 */
	public synchronized static boolean isFastClick() {
		// Inside the window the timestamp is not updated, so the window counts from the last
		// accepted click. For example, with an accepted click at 1000, a click at 1200 returns
		// true and one at 1350 returns false and is stored. One timestamp serves every caller.
		long currentTime = System.currentTimeMillis();
		if (currentTime - LAST_CLOCK_TIME < 300) {
			//加快点击了
			return true;
		}
		LAST_CLOCK_TIME = currentTime;
		//不是快速点击
		return false;
	}

	public synchronized static boolean isFastClick(long interval) {
		long currentTime = System.currentTimeMillis();
		// Same check with a caller-chosen window. It shares LAST_CLOCK_TIME with the 300 ms
		// version, so mixed calls measure from the same click.
		if (currentTime - LAST_CLOCK_TIME < interval) {
			//加快点击了
			return true;
		}
		LAST_CLOCK_TIME = currentTime;
		//不是快速点击
		return false;
	}
}
