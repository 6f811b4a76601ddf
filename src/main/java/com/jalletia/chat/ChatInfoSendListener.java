/*
 * Send handler for the chat info input: it refuses while the view is busy, shows a toast on empty
 * trimmed text, and otherwise hands the text to ReplyPoster.prepare with a ChatInfoSendCallback
 * that does the posting.
 */
package com.jalletia.chat;

import com.jalletia.community.ReplyPoster;
import com.jalletia.util.ToastHelper;
import com.jalletia.util.UMEmojiTextInputer;

class ChatInfoSendListener implements UMEmojiTextInputer.SendListener {

    final ChatInfoView owner;

    ChatInfoSendListener(ChatInfoView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onSend(String text) {
        if (owner.isBusy()) {
            return false;
        }

        String content = owner.inputField.getText().toString().trim();
        if (content.length() == 0) {
            ToastHelper.show(owner.getContext(), "发言不能为空");
            return false;
        }

        // The trimmed content is captured now, so later edits to the field do not change what the
        // callback posts.
        ReplyPoster.prepare(owner.getContext(), owner.sdk, true, new ChatInfoSendCallback(this, content));
        // The text stays until ChatInfoStateListener clears it on success.
        return false;
    }
}
