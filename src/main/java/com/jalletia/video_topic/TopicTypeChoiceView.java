/*
 * Choice bar over a search result list. setChoices makes a new result loader, adds it as content
 * and installs the choices, and selecting a choice searches by its tag. resultLoader stays null
 * until setChoices runs.
 */
package com.jalletia.video_topic;

import android.content.Context;

import com.jalletia.util.TypeChoiceContainer;
import com.jalletia.util.TypeChoiceView;

import java.util.ArrayList;

public class TopicTypeChoiceView extends TypeChoiceContainer {
    SKVideoTopicListActivity.SearchResultLoader resultLoader;

    public TopicTypeChoiceView(Context context) {
        super(context);
    }

    public void setChoices(ArrayList<TypeChoiceView.ChoiceItem> choices) {
        resultLoader = new SKVideoTopicListActivity.SearchResultLoader(getContext());
        addContent(resultLoader);
        setItems(choices, new ChoiceSelectListener(this));
    }
}
