/*
 * Runs once ReplyPoster reports ready: takes focus off the input, reads the reply quote from the
 * field's tag, using empty when none, and posts a comment built from the text captured at send
 * time.
 */
package com.jalletia.chat;

import com.jalletia.community.ReplyPoster;
import com.umeng.socialize.bean.UMComment;

class ChatInfoSendCallback implements ReplyPoster.Callback {

    final ChatInfoSendListener parent;
    private final String content;

    ChatInfoSendCallback(ChatInfoSendListener parent, String content) {
        this.parent = parent;
        this.content = content;
    }

    @Override
    public void onReady() {
         // 收起软键盘
         parent.owner.inputField.clearFocus();

         String tag = (String)parent.owner.inputField.getTag();
         UMComment comment = CommentItem.buildComment(content, tag == null ? "" : tag);
         parent.owner.postComment(comment);
    }
}
