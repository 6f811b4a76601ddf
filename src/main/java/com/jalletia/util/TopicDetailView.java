/*
 * Shows a topic as HTML inside a MyWebView that comes from an inflated layout. TopicDetail holds
 * the topic's fields, with empty-string defaults for its text and a null user. bind inflates the
 * layout into this view and builds HTML from a centered title heading followed by the body. It
 * loads that HTML, then gives a TopicDetailWebClient this view, the topic and the container
 * layout.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jalletia.chat.CommentRowBuilder.ItemKey;

public class TopicDetailView extends LinearLayout {
	public static class TopicDetail {
		String title;
		String body;
		ItemKey user;

		String summary;
		String date;

		/**
		 * user is not set here and stays null until setUser is called.
		 */
		public TopicDetail() {
			title = "";
			body = "";
			summary = "";
			date = "";
		}

		public String getSummary() {
			return summary;
		}

		public void setSummary(String summary) {
			this.summary = summary;
		}

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setBody(String body) {
			this.body = body;
		}

		public void setUser(ItemKey user) {
			this.user = user;
		}

		public ItemKey getUser() {
			return user;
		}

		public String getTitle() {
			return title;
		}

		public String getBody() {
			return body;
		}

	}

	public TopicDetailView(Context context) {
		super(context);
	}

	public TopicDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bind(final TopicDetail topic) {
		// attachToRoot is true, so each call to bind adds the layout's views as children of this
		// view.
		LayoutInflater.from(getContext()).inflate(R.layout.topic_detail_view,
				this, true);

		LinearLayout container = (LinearLayout) findViewById(R.id.container);
		MyWebView content = (MyWebView) findViewById(R.id.content);

		// The title goes inside an h3 heading and the body follows it unchanged. The joined string
		// then passes through AppUtils.formatHtml before it is loaded.
		String display = AppUtils.formatHtml("<h3 align=\"center\"><font color=\"#663300\">"
				+ topic.title + "</font></h3>" + topic.body);
		content.loadHtml(display);
		content.setWebViewClient(new TopicDetailWebClient(this, topic, container));
	}
}
