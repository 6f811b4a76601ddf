/*
 * Static helpers shared across the app. The resource, package, inflation, clipboard, browser and
 * download helpers get their Context through getContext. getContext prefers AppContext's running
 * Application and falls back to the context stored by init, so these helpers work even before init
 * runs. Delayed Runnables go through one lazily created main-looper Handler.
 */
package com.jalletia.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalletia.base.AppHelper;
import com.jalletia.base.BaseHelper;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 应用通用工具：资源、布局、启动Activity、延时任务、剪贴板、日志等。
 * 静态初始化里也会调用（如StringUtils的字体常量），所以用正在运行的Application作为Context，不必等init。
 */
public class AppUtils {

	private static final String TAG = "AppUtils";
	/**
	 * TIME_FORMAT produces display text to the minute, and PARSE_FORMAT reads input that includes
	 * seconds. A new SimpleDateFormat is built on every call.
	 */
	private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm";
	private static final String PARSE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Set by init from the activity's application context, and used only when AppContext.get
	 * returns null.
	 */
	private static Context context;
	/**
	 * Created on first use by getHandler, bound to the main looper, and reused after that.
	 */
	private static Handler handler;

	/**
	 * 过滤条件：列名(key)和取值(value)。
	 */
	public static class FilterOption {
		public String key;
		public String value;
	}

	public static void init(Activity activity) {
		// Stores the application context rather than the activity, so the static field does not
		// keep a finished activity in memory.
		context = activity.getApplicationContext();
	}

	// 正在运行的Application；取不到时用init传入的
	private static Context getContext() {
		Context app = AppContext.get();
		// Null only when AppContext finds nothing and init has not run.
		return app != null ? app : context;
	}

	// ---------------- 资源 ----------------

	public static String getString(int resId) {
		return getContext().getResources().getString(resId);
	}

	/**
	 * 尺寸资源换算成像素。
	 */
	public static int getDimen(int resId) {
		// Rounds to whole pixels, and a non-zero size never rounds down to 0; for example, 10dp at
		// density 1.5 gives 15.
		return getContext().getResources().getDimensionPixelSize(resId);
	}

	public static int getColor(int resId) {
		return getContext().getResources().getColor(resId);
	}

	public static ColorStateList getColorStateList(int resId) {
		return getContext().getResources().getColorStateList(resId);
	}

	public static Drawable getDrawable(int resId) {
		return getContext().getResources().getDrawable(resId);
	}

	public static String getAppName() {
		Context c = getContext();
		// loadLabel falls back to the package name when the application declares no label.
		return c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
	}

	public static String getVersionName() {
		Context c = getContext();
		try {
			return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Returns "" rather than null if the package lookup fails.
			return "";
		}
	}

	/**
	 * 清单中application的meta-data值，没有时为null。
	 */
	public static String getMetaData(String key) {
		Context c = getContext();
		try {
			ApplicationInfo ai = c.getPackageManager().getApplicationInfo(c.getPackageName(),
					PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares no meta-data at all; a key whose value
			// is not a string also yields null from getString.
			return ai.metaData == null ? null : ai.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * 友盟AppKey（清单meta-data UMENG_APPKEY）。
	 */
	public static String getAppKey() {
		return getMetaData("UMENG_APPKEY");
	}

	/**
	 * 登录社区的用户是否管理员（可以删评论）；没人登录时为false。
	 */
	public static boolean isAdmin() {
		CommUser user = CommConfig.getConfig().loginedUser;
		// A missing user and any permission other than ADMIN both give false.
		return user != null && user.permisson == CommUser.Permisson.ADMIN;
	}

	/**
	 * 在线参数open_chat，默认可以打开私聊。
	 */
	public static boolean canOpenChat() {
		return AppHelper.getOnlineConfigBoolean("open_chat", true);
	}

	/**
	 * 在线参数show_version：评论时间后面是否附上版本号，默认不附。
	 */
	public static boolean isShowVersion() {
		return AppHelper.getOnlineConfigBoolean("show_version", false);
	}

	public static boolean isAppInstalled(Context c, String packageName) {
		try {
			// Only whether the lookup succeeds matters; flags 0 request no extra package data.
			c.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static int getScreenWidth() {
		return getContext().getResources().getDisplayMetrics().widthPixels;
	}

	public static String getOwnPackage() {
		return getContext().getPackageName();
	}

	/**
	 * 前台任务的包名，取不到时为""。
	 */
	public static String getTopPackage(Context c) {
		ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for just the single most recent task.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		// Each of the three empty cases returns "" rather than null.
		if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
			return "";
		}
		return tasks.get(0).topActivity.getPackageName();
	}

	public static boolean isLandscape(Activity activity) {
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	// ---------------- 视图 ----------------

	public static View inflate(int layoutId) {
		// With a null root, the layout's own root layout_ attributes are dropped, so callers set
		// the size when they add the view.
		return LayoutInflater.from(getContext()).inflate(layoutId, null);
	}

	/**
	 * hide为true时隐藏(GONE)，否则显示。
	 */
	public static void setGone(View view, boolean hide) {
		view.setVisibility(hide ? View.GONE : View.VISIBLE);
	}

	/**
	 * show为true时显示，否则隐藏(GONE)。
	 */
	public static void setShown(View view, boolean show) {
		view.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * show为true时显示，否则不可见但仍占位(INVISIBLE)。
	 */
	public static void setVisible(View view, boolean show) {
		view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}

	public static void setViewSize(View view, int width, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// A view with no LayoutParams gets new base ones. Otherwise the existing object is kept
		// and only resized, so any margins or weight it carries survive.
		if (params == null) {
			params = new ViewGroup.LayoutParams(width, height);
		} else {
			params.width = width;
			params.height = height;
		}
		view.setLayoutParams(params);
	}

	/**
	 * 连同所有子View一起启用/禁用。
	 */
	public static void setViewEnabled(View view, boolean enabled) {
		view.setEnabled(enabled);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Recurses depth-first, so every descendant gets the same state, not just the direct
			// children.
			for (int i = 0; i < group.getChildCount(); i++) {
				setViewEnabled(group.getChildAt(i), enabled);
			}
		}
	}

	/**
	 * 正文字号和颜色。
	 */
	public static void setupTextView(TextView textView) {
		// Uses COMPLEX_UNIT_PX because getDimen already returns pixels; SP here would scale the
		// size a second time.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.normal_font_size));
		textView.setTextColor(getColor(R.color.font_zheng_wen2));
	}

	/**
	 * 子View铺满父View。
	 */
	public static void addFillView(ViewGroup parent, View child) {
		parent.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * 子View宽度铺满、高度自适应。
	 */
	public static void addChild(LinearLayout parent, View child) {
		parent.addView(child, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * 沿orientation方向按权重1平分父View。
	 */
	public static void insertView(ViewGroup parent, int orientation, View child) {
		// A size of zero along the orientation plus weight 1 splits the space evenly; for example,
		// three children added horizontally each get a third of the width. The parent must be a
		// LinearLayout for the weight to take effect.
		LinearLayout.LayoutParams params = orientation == LinearLayout.HORIZONTAL
				? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
				: new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
		parent.addView(child, params);
	}

	/**
	 * 可获得焦点、点外面即关闭的弹出窗口。
	 */
	public static PopupWindow createPopup(View content, int width, int height) {
		// Focusable true lets the popup take focus. Together with a non-null background and
		// setOutsideTouchable, this makes a touch outside the popup dismiss it.
		PopupWindow popup = new PopupWindow(content, width, height, true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popup.setOutsideTouchable(true);
		return popup;
	}

	public static void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the view's window token, so the view must be attached to a window.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 关闭Activity当前焦点上的软键盘。
	 */
	public static void closeSoftInput(Context c) {
		// A non-Activity context, or an activity with no focused view, leaves the keyboard as it
		// is.
		if (c instanceof Activity) {
			View focus = ((Activity) c).getCurrentFocus();
			if (focus != null) {
				hideKeyboard(focus);
			}
		}
	}

	public static void setFullscreen(Activity activity, boolean fullscreen) {
		if (fullscreen) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/**
	 * 正文片段包成完整的HTML页面（utf-8，正文颜色和行距）。
	 */
	public static String formatHtml(String body) {
		// The %% in the format is a literal percent sign, giving line-height:180%. The colour
		// comes from a string resource, not a colour resource. body is inserted verbatim, so it
		// must already be HTML.
		return "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>"
				+ String.format("<style>body {color:%s; line-height:180%%}</style>",
						getString(R.string.font_zheng_wen2))
				+ "</head><body>" + body + "</body></html>";
	}

	// ---------------- Activity / 系统 ----------------

	public static void startActivity(Context c, Class<?> cls, Bundle extras) {
		// Passes flags 0, so the only flag ever added is FLAG_ACTIVITY_NEW_TASK, and only for a
		// non-Activity context.
		startActivity(c, cls, extras, 0);
	}

	/**
	 * 非Activity的Context启动时加FLAG_ACTIVITY_NEW_TASK。
	 */
	public static void startActivity(Context c, Class<?> cls, Bundle extras, int flags) {
		Intent intent = new Intent(c, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		if (!(c instanceof Activity)) {
			// Starting an activity from an application or service context needs a new task; an
			// Activity context keeps the caller's flags exactly as given.
			flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
		}
		intent.addFlags(flags);
		c.startActivity(intent);
	}

	public static void setResultExtras(Activity activity, int resultCode, Bundle extras) {
		// The result Intent carries only the extras, with no action or data.
		activity.setResult(resultCode, new Intent().putExtras(extras));
	}

	/**
	 * 没有此键或值为null时返回def。
	 */
	public static String getBundleString(Bundle bundle, String key, String def) {
		if (bundle == null) {
			return def;
		}
		// Bundle.getString also returns null for a key that holds a non-string value, which
		// likewise gives def.
		String value = bundle.getString(key);
		return value == null ? def : value;
	}

	private static Handler getHandler() {
		// Created on the first delayed post; every later postDelayed(Runnable) call reuses the
		// same Handler.
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}

	/**
	 * 在主线程延时执行。
	 */
	public static void postDelayed(Runnable r, long delayMillis) {
		getHandler().postDelayed(r, delayMillis);
	}

	/**
	 * 在主线程延时把一条消息交给callback处理。
	 */
	public static void postDelayed(Handler.Callback callback, int delayMillis) {
		// Creates a new Handler on each call, and the callback receives one message with what 0.
		// The int delay caps the wait at about 24.8 days (2,147,483,647 ms).
		new Handler(Looper.getMainLooper(), callback).sendEmptyMessageDelayed(0, delayMillis);
	}

	/**
	 * 复制到剪贴板并提示toastText。
	 */
	public static void copyToClipboard(String text, String toastText) {
		Context c = getContext();
		ClipboardManager cm = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
		// toastText also serves as the clip's label.
		cm.setPrimaryClip(ClipData.newPlainText(toastText, text));
		BaseHelper.show(c, toastText);
	}

	/**
	 * 用浏览器打开链接。
	 */
	public static void openUrl(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK is needed because getContext returns an application context, not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContext().startActivity(intent);
	}

	/**
	 * 交给系统下载管理器下载安装包。
	 */
	public static void downloadApk(String url) {
		Uri uri = Uri.parse(url);
		DownloadManager.Request request = new DownloadManager.Request(uri);
		// The notification title is the URL's last path segment; for example, a path ending in
		// /files/app.apk shows app.apk.
		request.setTitle(uri.getLastPathSegment());
		// Marks the file as an Android package.
		request.setMimeType("application/vnd.android.package-archive");
		// The notification stays visible while the download runs and after it completes.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		DownloadManager dm = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
		dm.enqueue(request);
	}

	// ---------------- 时间 ----------------

	public static String formatTime(long millis) {
		// Formats in the device's default time zone and locale.
		return new SimpleDateFormat(TIME_FORMAT).format(new Date(millis));
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss"格式的时间，无法解析时返回0。
	 */
	public static long parseTime(String time) {
		// Both null and unparsable text map to 0. Text with minutes but no seconds fails the
		// pattern, while text after the seconds is ignored by parse.
		if (time == null) {
			return 0;
		}
		try {
			return new SimpleDateFormat(PARSE_FORMAT).parse(time).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	// ---------------- 日志 ----------------

	public static void logDebug(String msg) {
		// All four log helpers share the AppUtils tag.
		Log.d(TAG, msg);
	}

	public static void logWarning(String msg) {
		Log.w(TAG, msg);
	}

	public static void logError(String msg, Exception e) {
		Log.e(TAG, msg, e);
	}

	public static void logError(Context c, Exception e) {
		// A null context logs an empty message; otherwise the context's class name identifies
		// where the error came from.
		Log.e(TAG, c == null ? "" : c.getClass().getName(), e);
	}
}
