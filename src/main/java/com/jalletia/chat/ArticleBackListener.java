/*
 * Back-key hook for the article comment input: when the input is visible it is hidden and false is
 * returned, otherwise true is returned.
 */
package com.jalletia.chat;

import com.jalletia.util.WrapperEditText;

class ArticleBackListener implements WrapperEditText.BackListener {

    final ArticleCommentList owner;

    ArticleBackListener(ArticleCommentList owner) {
        this.owner = owner;
    }


    @Override
    public boolean onBack() {
        if (owner.isInputVisible()) {
            owner.setInputVisible(false);
            return false;
        }

        return true;
    }
}
