/*
 * Submits the search box: on submit it trims the box's text and starts the search activity with it
 * and the stored type key; that activity rejects empty text.
 */
package com.jalletia.video_topic;

import com.jalletia.util.MyEditText;

class SearchSubmitListener implements MyEditText.EditTextListener {
    private final String key;
    final SearchInputView owner;
    
    SearchSubmitListener(SearchInputView owner, String key) {
        this.owner = owner;
        this.key = key;
    }
    
    @Override
    public void onSubmit() {
        SKVideoSearchActivity.startSearch(owner.getContext(), "视频搜索", owner.getEditText().getInputText().trim(), key);
    }
}
