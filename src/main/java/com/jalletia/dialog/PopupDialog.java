/*
 * Dialog with no title bar whose content is a vertical frame. The frame holds a centered heading
 * at index 0 and one body view below it, which setBody swaps out.
 */
package com.jalletia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a heading over a body view.
 */
public class PopupDialog extends Dialog {
	private final TextView headingView;
	private final LinearLayout frame;

	public PopupDialog(Context context) {
		super(context);
		// Requested before setContentView, because window features must be set before content is
		// added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		frame = new LinearLayout(context);
		frame.setOrientation(LinearLayout.VERTICAL);
		headingView = new TextView(context);
		headingView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		headingView.setGravity(Gravity.CENTER);
		// 12dp in pixels; at density 2 that is 24.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
		headingView.setPadding(padding, padding, padding, padding);
		frame.addView(headingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setContentView(frame);
	}

	public void setHeading(String heading) {
		headingView.setText(heading);
	}

	/**
	 * Replaces the body under the heading.
	 */
	public void setBody(View body) {
		// Removes every child after the heading, so afterwards the frame holds the heading plus
		// exactly one body. With no body yet the loop does nothing.
		while (frame.getChildCount() > 1) {
			frame.removeViewAt(1);
		}
		frame.addView(body, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
