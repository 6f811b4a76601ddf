/*
 * Inflates a layout that holds a loading view and a no-data view, and switches them by the status
 * given. It starts in NORMAL, and taps are routed only to the no-data view.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 数据状态指示：读取中、没有数据（点击重新读取），正常时都不显示
 */
public class DataStatusIndicator extends FrameLayout {

	public static enum DataStatus {
		DATA_STATUS_LOADING,
		DATA_STATUS_EMPTY,
		DATA_STATUS_NORMAL
	}

	View loadingView;
	View emptyView;

	public DataStatusIndicator(Context context) {
		super(context);
		setupViews();
	}

	public DataStatusIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews();
	}

	private void setupViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.data_status_indicator, this, true);
		loadingView = findViewById(R.id.loading);
		emptyView = findViewById(R.id.no_data);
		setStatus(DataStatus.DATA_STATUS_NORMAL);
	}

	public void setStatus(DataStatus status) {
		// The loading view gets true for every status but LOADING and the empty view for every
		// status but EMPTY, so NORMAL passes true to both.
		AppUtils.setGone(loadingView, status != DataStatus.DATA_STATUS_LOADING);
		AppUtils.setGone(emptyView, status != DataStatus.DATA_STATUS_EMPTY);
	}

	/**
	 * 点击“没有数据”时调用
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		emptyView.setOnClickListener(l);
	}
}
