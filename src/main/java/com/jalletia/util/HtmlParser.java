/*
 * Fetches web pages in two ways. parse() requests the URL with jsoup under a fixed mobile or
 * desktop user agent and returns the parsed document, turning IO failures into RuntimeExceptions
 * that carry the URL. HtmlWebView loads the page with JavaScript on and hands the rendered HTML to
 * its listener.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;

/**
 * 抓取一个网页并用jsoup解析。parse()是同步的网络请求，只在加载线程里调用。
 * desktop为true时以桌面浏览器的身份请求（有手机版的网站会把手机浏览器转到另一套页面），
 * 否则以手机浏览器的身份请求。
 */
public class HtmlParser {

	/**
	 * Connect and read timeout in milliseconds.
	 */
	static final int TIMEOUT = 15000;
	static final String MOBILE_AGENT = "Mozilla/5.0 (Linux; Android 4.4.2; Nexus 5 Build/KOT49H) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/34.0.1847.114 Mobile Safari/537.36";
	static final String DESKTOP_AGENT = "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/34.0.1847.116 Safari/537.36";

	String url;
	boolean desktop;

	public HtmlParser(String url) {
		this(url, false);
	}

	public HtmlParser(String url, boolean desktop) {
		this.url = url;
		this.desktop = desktop;
	}

	/**
	 * 取回并解析页面；网络错误以RuntimeException抛出（调用者都在加载流程里统一处理失败）。
	 */
	public Document parse() {
		try {
			// Blocks until the page arrives or the timeout passes; the desktop flag only picks the
			// user-agent string.
			return Jsoup.connect(url).userAgent(desktop ? DESKTOP_AGENT : MOBILE_AGENT).timeout(TIMEOUT).get();
		} catch (IOException e) {
			throw new RuntimeException("load failed: " + url, e);
		}
	}

	/**
	 * 收到网页源码的回调
	 */
	public interface HtmlListener {
		void onHtmlLoaded(String html);
	}

	/**
	 * 用WebView打开网页（页面由脚本生成时用它），加载完后把渲染出的网页源码交给监听者。
	 */
	public static class HtmlWebView extends WebView {
		HtmlListener listener;

		@SuppressLint("SetJavaScriptEnabled")
		public HtmlWebView(Context context) {
			super(context);
			getSettings().setJavaScriptEnabled(true);
			setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					// Runs in the page once loading finishes; innerHTML leaves out the root
					// element, so the script adds the html tags back around it.
					evaluateJavascript("'<html>'+document.documentElement.innerHTML+'</html>'", value -> {
						// The result is dropped if no listener is set yet or the script gave no
						// value.
						if (listener != null && value != null && !value.equals("null")) {
							listener.onHtmlLoaded(unquote(value));
						}
					});
				}
			});
		}

		public void setListener(HtmlListener listener) {
			this.listener = listener;
		}

		// evaluateJavascript把字符串结果按JSON编码返回
		static String unquote(String json) {
			try {
				// Wrapping the JSON string in brackets lets JSONArray remove its quotes and undo
				// its escapes; text that fails to parse is returned unchanged.
				return new JSONArray("[" + json + "]").getString(0);
			} catch (JSONException e) {
				return json;
			}
		}
	}
}
