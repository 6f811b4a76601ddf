/*
 * Collects an app's download sources in a serializable builder and renders each one as an
 * AppMainInfoView row in a vertical list. addSource makes a row that links to a store page and is
 * named from the app name and the source label. addCustomSource takes a row description that is
 * already built. Rows appear in the order their sources were added.
 */
package com.jalletia.util;

import android.content.Context;
import android.widget.LinearLayout;

import com.jalletia.umeng.UmengConfig;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一个应用的下载来源列表（应用商店页面或直接的安装包），每个来源一行。
 */
public class AppDownloadList extends LinearLayout {

	public static class AppDownloadData implements Serializable {
		private static final long serialVersionUID = 1L;

		public enum SourceType {
			/**
			 * label is used in the row name; for example, an app named X with YINGYONGBAO gets the
			 * row "X - 应用宝".
			 */
			OTHER("其它"), YINGYONGBAO("应用宝"), XIAOMI("小米应用商店");

			final String label;

			SourceType(String label) {
				this.label = label;
			}
		}

		AppMainInfoView.AppInfoBuilder info;

		AppDownloadData(SourceType type, AppMainInfoView.AppInfoBuilder info) {
			this.info = info;
		}
	}

	public static class AppDownloadBuilder implements Serializable {
		private static final long serialVersionUID = 1L;
		String appName;
		ArrayList<AppDownloadData> sources = new ArrayList<AppDownloadData>();

		public AppDownloadBuilder(String appName) {
			this.appName = appName;
		}

		/**
		 * 与视频、礼包标签一样，受限的渠道不显示下载入口。
		 */
		public static boolean isEnabled() {
			// Reads the cached restriction switch, so the result reflects the most recent
			// UmengConfig.applyConfig call.
			return !UmengConfig.isRestricted();
		}

		public void addCustomSource(AppDownloadData.SourceType type,
				AppMainInfoView.AppInfoBuilder info) {
			sources.add(new AppDownloadData(type, info));
		}

		/**
		 * 应用商店里的页面：点击打开该页面。
		 */
		public void addSource(AppDownloadData.SourceType type, String pageUrl) {
			// The new row has only a name and a link; its empty downloadUrl makes AppMainInfoView
			// show 查看 rather than 下载.
			AppMainInfoView.AppInfoBuilder info = new AppMainInfoView.AppInfoBuilder();
			info.name = appName + " - " + type.label;
			info.link = pageUrl;
			sources.add(new AppDownloadData(type, info));
		}
	}

	public AppDownloadList(Context context, AppDownloadBuilder builder) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		// Builds one full-width row per source, in list order; an empty builder gives an empty
		// layout.
		for (AppDownloadData data : builder.sources) {
			addView(new AppMainInfoView(context, data.info),
					new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT));
		}
	}
}
