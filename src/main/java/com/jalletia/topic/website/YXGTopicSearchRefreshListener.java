/*
 * Submit listener that reruns the loader's search with the search bar's current text; it reads
 * both fields, which onCreate sets before setup.
 */
package com.jalletia.topic.website;

import com.jalletia.util.MyEditText;

class YXGTopicSearchRefreshListener implements MyEditText.EditTextListener {
    final YXGTopicSearchListActivity activity;
    YXGTopicSearchRefreshListener(YXGTopicSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit() {
        activity.searchLoader.search(activity.searchBar.getEditText().getInputText());
    }
}
