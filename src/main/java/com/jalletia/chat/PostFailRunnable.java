/*
 * Runs from the view's queue after a failed post: hides the loading bar, tells the owner's post
 * callback of the failure when one is set, and shows a long failure toast.
 */
package com.jalletia.chat;

import android.widget.Toast;

import com.jalletia.util.AppUtils;
import com.jalletia.util.ToastHelper;

class PostFailRunnable implements Runnable {

    final CommentPostCallback owner;

    PostFailRunnable(CommentPostCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppUtils.setGone(owner.owner.loadingBar, true);
        if (owner.owner.postCallback != null) {
            owner.owner.postCallback.onPosted(false);
        }
        ToastHelper.show(owner.owner.getContext(), "发送失败", Toast.LENGTH_LONG);
    }
}
