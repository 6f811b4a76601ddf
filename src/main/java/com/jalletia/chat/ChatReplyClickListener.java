/*
 * Reply click on a row: when the list has an item listener, reads the name and content shown in
 * the row's view holder, held as the clicked view's tag, and forwards them.
 */
package com.jalletia.chat;

import android.view.View;

class ChatReplyClickListener implements View.OnClickListener {

    final ChatList owner;

    ChatReplyClickListener(ChatList owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.itemListener != null) {
            ChatList.ChatListViewHolder holder = (ChatList.ChatListViewHolder) v.getTag();
            owner.itemListener.onReply(holder.nameView.getText().toString(), holder.contentView.getText().toString());
        }
    }
}
