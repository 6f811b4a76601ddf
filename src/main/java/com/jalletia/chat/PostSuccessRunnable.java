/*
 * After a successful post, tells the owner's post callback first, then refreshes so the new
 * comment is loaded from the server.
 */
package com.jalletia.chat;

class PostSuccessRunnable implements Runnable {

    final CommentPostCallback owner;

    PostSuccessRunnable(CommentPostCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.owner.postCallback != null) {
            owner.owner.postCallback.onPosted(true);
        }
        owner.owner.refresh();
    }
}
