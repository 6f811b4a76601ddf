/*
 * After a successful comment load, scrolls the owner's chat list to the position given by the
 * total count; onStart and failed loads do nothing.
 */
package com.jalletia.chat;

import com.jalletia.umeng.CommentService;
import com.umeng.socialize.bean.UMComment;

import java.util.List;

class ArticleLoadListener implements CommentService.ListCallback {

    final ArticleCommentList owner;

    ArticleLoadListener(ArticleCommentList owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoaded(boolean succeed, List<UMComment> comments, int totalCount) {
        if (succeed) {
            owner.chatList.setSelection(totalCount);
        }
    }
}
