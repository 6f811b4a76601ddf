/*
 * Copies the held DiyEditLine's current text to the clipboard on click, with a message built from
 * the line's title.
 */
package com.jalletia.diy;

import android.view.View;

import com.jalletia.util.AppUtils;

// 复制按钮
class CopyClickListener implements View.OnClickListener{
	final DiyEditLine line;
	
	CopyClickListener(DiyEditLine diyEditLine){
		this.line = diyEditLine;
	}

	@Override
	public void onClick(View v) {
		AppUtils.copyToClipboard(line.getValue(), line.getTitle() + "已复制到剪贴板");		
	}
}
