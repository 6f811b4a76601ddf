/*
 * After a successful post, empties the article input's text and hint; on failure the typed text
 * stays so it can be sent again.
 */
package com.jalletia.chat;

import com.jalletia.umeng.CommentService;

class ArticleSendStateListener implements CommentService.PostCallback {

    final ArticleCommentList owner;

    ArticleSendStateListener(ArticleCommentList owner) {
        this.owner = owner;
    }

    @Override
    public void onPosted(boolean succeed) {
        if (succeed) {
            owner.inputer.getEditText().setText("");
            owner.inputer.getEditText().setHint("");
        }
    }
}
