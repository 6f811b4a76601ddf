/*
 * A horizontal title/value row inflated from a layout. In editable mode the value gets an input
 * background. Otherwise the title and value lose their padding, the value is not focusable, and a
 * copy button may be shown. setValue keeps that button hidden whenever the value is empty.
 */
package com.jalletia.diy;

import android.content.Context;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;

/**
 * 编辑文本控件
 */
public class DiyEditLine extends MyLinearLayout {

	TextView titleView;
	EditText valueEdit;
	Button copyButton;

	public DiyEditLine(Context context, boolean editable, boolean hasCopyButton) {
		super(context);

		this.editable = editable;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		inflateLayout(R.layout.diy_edit_text_line);

		titleView = (TextView) findViewById(R.id.title);
		valueEdit = (EditText) findViewById(R.id.value);
		valueEdit
				.setBackgroundResource(editable ? R.drawable.edit_input_normal
						: R.drawable.transparent);

		if (!editable) {
			titleView.setPadding(0, 0, 0, 0);
			valueEdit.setPadding(0, 0, 0, 0);
			valueEdit.setFocusable(false);

			// copyButton stays null unless the line is read-only and asked for copying; setValue
			// checks for null for this reason.
			if (hasCopyButton) {
				copyButton = (Button) findViewById(R.id.copy);
				// Shown here; setValue hides it again if the value set is empty.
				AppUtils.setGone(copyButton, false);
				copyButton.setOnClickListener(new CopyClickListener(this));
			}
		}
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public String getTitle() {
		return titleView.getText().toString();
	}

	public void setValue(String value) {
		valueEdit.setText(value);
		// The copy button's visibility follows StringUtils.isEmpty on the value just set.
		if (copyButton != null) {
			AppUtils.setGone(copyButton, StringUtils.isEmpty(getValue()));
		}
	}

	public String getValue() {
		return valueEdit.getText().toString();
	}

	boolean editable;

	/**
	 * Only NUM changes the input; every other type keeps the default key listener.
	 */
	public void applyLineType(SeekPartnerListLoadder.SeekPartnerLineAttr.SeekPartnerLineType type) {
		if (type == SeekPartnerListLoadder.SeekPartnerLineAttr.SeekPartnerLineType.NUM) {
			// The first argument false disallows a sign, so "12.5" can be typed but "-3" cannot.
			valueEdit.setKeyListener(new DigitsKeyListener(false, true)); // 数字和小数点
		}
	}
}
