package com.jalletia.chat;

import com.jalletia.util.ToastHelper;
import com.jalletia.util.UMEmojiTextInputer;
import com.umeng.socialize.bean.UMComment;

class ArticleSendListener implements UMEmojiTextInputer.SendListener {

    final ArticleCommentList owner;

    ArticleSendListener(ArticleCommentList owner) {
        this.owner = owner;
    }

    public boolean onSend(String text) {
        // While busy nothing is posted; returning false keeps the text in the input.
        if (owner.isBusy()) {
            return false;
        }

        // Reads the edit text, not the text argument. Whitespace-only input is rejected.
        String content = owner.inputer.getEditText().getText().toString().trim();
        if (content.length() == 0) {
            ToastHelper.show(owner.getContext(), "发言不能为空");
            return false;
        }

        // 收起软键盘
        owner.setInputVisible(false);

        // A null replyQuote is sent as an empty string.
        UMComment comment = CommentItem.buildComment(content, owner.replyQuote != null ? owner.replyQuote : "");
        owner.postComment(comment);

        // The text stays until ArticleSendStateListener clears it on success.
        return false;
    }
}
