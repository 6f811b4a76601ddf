/*
 * Turns a choice selection into a search: the item's tag, which must be a String, goes to the
 * view's result loader as it stands at selection time.
 */
package com.jalletia.video_topic;

import com.jalletia.util.TypeChoiceView;

class ChoiceSelectListener implements TypeChoiceView.ItemSelectListener {
    final TopicTypeChoiceView view;

    ChoiceSelectListener(TopicTypeChoiceView view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(int index, TypeChoiceView.ChoiceTextView textView, TypeChoiceView.ChoiceItem item) {
        view.resultLoader.search((String) item.tag);
    }
}
