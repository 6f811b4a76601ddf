package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

//navigate to accepted urls, the event is always consumed
class WebUrlHandler implements MyWebView.WebViewCallback{
	final YXWTopicContentActivity activity;
	
	WebUrlHandler(YXWTopicContentActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrl(String url) {
		// Returning true even for rejected urls keeps the WebView from loading them itself, so
		// only urls passing shouldNavigate are ever opened.
		if(YXWTopicContentActivity.shouldNavigate(url))
			activity.navigateTo(url);
		return true;
	}
	

}
