/*
 * After a successful post, resets the chat info input: text and hint are emptied and the tag
 * cleared, so the next comment carries no quote.
 */
package com.jalletia.chat;

import com.jalletia.umeng.CommentService;

class ChatInfoStateListener implements CommentService.PostCallback {

    final ChatInfoView owner;

    ChatInfoStateListener(ChatInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void onPosted(boolean succeed) {
        if (succeed) {
            owner.inputField.setText("");
            owner.inputField.setHint("");
            owner.inputField.setTag(null);
        }
    }
}
