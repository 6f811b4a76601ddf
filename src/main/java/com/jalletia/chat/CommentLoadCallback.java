/*
 * Receives one page for a CommentList: the loading state ends, the page is appended to the shared
 * cache, the total updated and the list shown, then either the pending send-success toast or the
 * end-of-data toast appears. The result is always relayed last to the owner's load callback.
 */
package com.jalletia.chat;

import android.widget.Toast;

import com.jalletia.umeng.CommentService;
import com.jalletia.util.ToastHelper;
import com.jalletia.util.AppUtils;
import com.umeng.socialize.bean.UMComment;

import java.util.List;

class CommentLoadCallback implements CommentService.ListCallback{

    final CommentList owner;
    CommentLoadCallback(CommentList owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        if (owner.loadCallback != null) {
            owner.loadCallback.onStart();
        }
    }

    @Override
    public void onLoaded(boolean succeed, List<UMComment> newComments, int rawTotal) {
        // A null list counts as failure, so the code below never reads it.
        succeed = succeed && newComments != null;
        // Success or not, the load is over, so paging, refresh and sending are free again.
        owner.loadingMore = false;
        AppUtils.setGone(owner.loadingBar, true);
        if (succeed) {
            int newCount = newComments.size();          
            for (int i = 0; i < newCount; ++i) {
                owner.cachedComments.add(CommentItem.fromUMComment(newComments.get(i)));
            }

            // The reported total may be below what was fetched; e.g. total 18 with 20 cached
            // stores 20, so progress never shows more items than the total.
            owner.totalCount = Math.max(rawTotal, owner.cachedComments.size()) ;            
            if (newCount > 0) {
                owner.showComments(owner.cachedComments);

                // Set by a successful post; the toast waits for a load that brings at least one
                // item.
                if (owner.sendPending) {
                    owner.sendPending = false;
                    ToastHelper.show(owner.getContext(), "发送成功");
                }               
            } else {
                ToastHelper.show(owner.getContext(), "木有数据了，速度火钳刘明啊！", Toast.LENGTH_LONG);
                // An empty page stops paging until a refresh sets hasMore again.
                owner.hasMore = false;
            }
            
            if (owner.refreshing) {
                owner.refreshing = false;
                owner.chatList.setSelection(0);
            }
        }
        if (owner.loadCallback != null) {
            // On failure the previous total is passed through unchanged.
            owner.loadCallback.onLoaded(succeed, newComments, owner.totalCount);
        }

    }
}
