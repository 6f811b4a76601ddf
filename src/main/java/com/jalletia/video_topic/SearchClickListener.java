/*
 * On submit, passes the raw, untrimmed input to TopicSearchView.search, which adds the view's
 * keyword prefix.
 */
package com.jalletia.video_topic;

import com.jalletia.util.MyEditText;

class SearchClickListener implements MyEditText.EditTextListener {
    final TopicSearchView view;

    SearchClickListener(TopicSearchView view) {
        this.view = view;
    }

    @Override
    public void onSubmit() {
        String text = view.getEditText().getInputText();
        view.search(text);
    }
}
