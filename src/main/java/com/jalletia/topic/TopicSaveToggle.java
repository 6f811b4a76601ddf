/*
 * Save toggle on a topic content view that stores the activity's current topic with TopicDao when
 * switched on, removes it when switched off, and confirms each with a toast.
 */
package com.jalletia.topic;

import android.content.Context;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.util.ToastHelper;

class TopicSaveToggle extends TopicSaveItem
{
    final TopicContentActivity.ContentWebView owner;

    TopicSaveToggle(TopicContentActivity.ContentWebView owner, Context context)
    {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSaveChanged(boolean saved)
    {
        // With no topic loaded, the star still flips in the base class, but nothing is stored or
        // removed.
        if (this.owner.activity.topic != null)
        {
            // The topic type goes in as author, so saves are keyed by title and type.
            this.owner.activity.topic.author = this.owner.activity.topicType;

            if (saved)
            {
                // save does nothing when a row with this title and author already exists, yet the
                // toast still shows.
                TopicDao.save(this.owner.activity.topic);
                ToastHelper.show(this.owner.activity, AppUtils.getString(R.string.save_ok));
            }
            else
            {
                TopicDao.delete(this.owner.activity.topic);
                ToastHelper.show(this.owner.activity,
                        AppUtils.getString(R.string.unsave_ok));
            }
        }
    }
}
