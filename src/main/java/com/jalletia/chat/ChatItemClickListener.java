package com.jalletia.chat;

import android.view.View;

import com.jalletia.umeng.ChatOpener;
import com.jalletia.util.AppUtils;

class ChatItemClickListener implements View.OnClickListener {

    final ChatList owner;
    private final CommentItem comment;

    ChatItemClickListener(ChatList owner, CommentItem comment) {
        this.owner = owner;
        this.comment = comment;
    }

    public void onClick(View v) {
        // Opens the chat with the comment's poster (extra holds the user id) only when AppUtils
        // allows it.
        if (AppUtils.canOpenChat()) {
            ChatOpener.open(this.owner.getContext(), comment.getExtra(), comment.getUserName());
        }
    }
}
