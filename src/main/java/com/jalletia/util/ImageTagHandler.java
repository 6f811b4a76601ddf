/*
 * Makes images in HTML parsed by Html clickable. For an img tag, while a listener is set, it takes
 * the ImageSpan covering the last character written so far and lays an ImageLinkSpan over that
 * same character. Clicking that span passes the image source to OnImageClickListener.
 */
package com.jalletia.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import org.xml.sax.XMLReader;

public class ImageTagHandler implements Html.TagHandler {
	  public interface OnImageClickListener{
		public void onImageClick(String url);
	}
	  
	  class ImageLinkSpan extends ClickableSpan{
		private String url;
		public ImageLinkSpan(String url) {
			super();
			this.url = url;
		}
		@Override
		public void onClick(View widget) {
			// Checked again at click time, since the listener can be cleared after parsing.
			if (listener!=null) {
				listener.onImageClick(url);
			}
		}
	}

	OnImageClickListener listener;

	public void setOnImageClickListener(OnImageClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void handleTag(boolean opening, String tag, Editable output,
			XMLReader xmlReader) {
		// The listener must be set before parsing; tags handled while it is null get no click
		// span.
		if (tag.equalsIgnoreCase("img")&&listener!=null) {
			int len = output.length();
			ImageSpan[] images = output.getSpans(len - 1, len,
					ImageSpan.class);
			// Assumes an ImageSpan covers the last character; with none, images is empty and this
			// throws ArrayIndexOutOfBoundsException.
			ImageSpan imageSpan = images[0];
			ImageLinkSpan span=new ImageLinkSpan(imageSpan
					.getSource());
			output.setSpan(span,len - 1, len,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}
}
