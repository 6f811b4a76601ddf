/*
 * Copies the packet code of the row it belongs to onto the clipboard when clicked, with a message
 * saying the code was copied. The code is read from the row at click time, so a recycled row
 * copies its current item.
 */
package com.jalletia.game_about;

import android.view.View;

import com.jalletia.util.AppUtils;

class PacketCopyListener implements View.OnClickListener{
	final AdPacketMainActivity.PackeListView.PacketItemView holder;
	PacketCopyListener(AdPacketMainActivity.PackeListView.PacketItemView holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		AppUtils.copyToClipboard(holder.info.packetCode, 
				holder.info.packetCode + " 已复制到剪贴板");
	}
}
