/*
 * A click starts a plain comment: the reply quote is dropped, the hint reset to the default prompt
 * and the input shown.
 */
package com.jalletia.chat;

import android.view.View;

class ArticleClickListener implements View.OnClickListener {

    final ArticleCommentList owner;

    ArticleClickListener(ArticleCommentList owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.replyQuote = null;
        owner.inputer.getEditText().setHint("我想说...");
        owner.setInputVisible(true);
    }
}
