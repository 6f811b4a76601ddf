/*
 * A base loader that fetches pages through an HtmlParser.HtmlWebView. loadPage hands pageUrl to
 * that web view, and a WebPageListener built around this loader receives the web view's events.
 */
package com.jalletia.shop;

import android.content.Context;
import android.util.AttributeSet;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.UrlPageLoadder;

public abstract class UrlWebViewLoader extends UrlPageLoadder {
	public UrlWebViewLoader(Context context) {
		super(context);
		initParser();
	}

	public UrlWebViewLoader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initParser();
	}

	HtmlParser.HtmlWebView htmlParser;
	boolean finished = false;
	Object cachedResult;

	public void markFinished() {
		finished = true;
	}

	private void initParser() {
		htmlParser = new HtmlParser.HtmlWebView(getContext());
		htmlParser.setListener(new WebPageListener(this));
	}

	@Override
	protected void loadPage() {
		htmlParser.loadUrl(pageUrl);
	}
}
