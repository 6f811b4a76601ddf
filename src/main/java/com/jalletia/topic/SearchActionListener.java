/*
 * On submit, reloads the activity's own adapter with the raw text now in its search box, so the
 * results replace the current list in place, with no trimming or empty check.
 */
package com.jalletia.topic;

import com.jalletia.util.MyEditText;

class SearchActionListener implements MyEditText.EditTextListener
{
    final TopicSearchActivity activity;

    SearchActionListener(TopicSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSubmit()
    {
        this.activity.adapter.loadKeyword(this.activity.searchView.getEditText()
                .getInputText());
    }
}
