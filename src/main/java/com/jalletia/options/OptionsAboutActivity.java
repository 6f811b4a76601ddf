/*
 * Shows the app icon, name and "v"-prefixed version in a vertical, horizontally centred column.
 * aboutExtras builds the page title from the about string followed by the app name.
 */
package com.jalletia.options;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

/**
 * 关于页：应用图标、名称和版本。
 */
public class OptionsAboutActivity extends MyPageActivity {

	public static Bundle aboutExtras(String appName) {
		// The two parts are joined with no separator.
		return createBundle(AppUtils.getString(R.string.about) + appName);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		// Padding is applied only at the top, pushing the column down from the title bar.
		int padding = AppUtils.getDimen(R.dimen.dp40);
		layout.setPadding(0, padding, 0, 0);

		ImageView icon = new ImageView(this);
		icon.setImageResource(R.drawable.ic_launcher);
		layout.addView(icon);
		TextView name = new TextView(this);
		name.setText(AppUtils.getAppName());
		layout.addView(name);
		TextView version = new TextView(this);
		// E.g. version name "1.2" shows as "v1.2".
		version.setText("v" + AppUtils.getVersionName());
		layout.addView(version);
		setContentView(layout);
	}
}
