/*
 * Ends a post: clears posting, then on success marks a success toast as pending and queues
 * PostSuccessRunnable through View.post, otherwise queues PostFailRunnable.
 */
package com.jalletia.chat;

import com.jalletia.umeng.CommentService;

class CommentPostCallback implements CommentService.PostCallback {

    final CommentList owner;

    CommentPostCallback(CommentList owner) {
        this.owner = owner;
    }

    @Override
    public void onPosted(boolean succeed) {
        owner.posting = false;
        if (succeed) {
            owner.sendPending = true;
            owner.post(new PostSuccessRunnable(this));
        } else {
            owner.post(new PostFailRunnable(this));
        }
    }
}
