/*
 * Offers four fixed playlist choices above one video list, and picking a choice reloads the list
 * with that choice's address. loadChoices must run before any selection, since it creates the list
 * that the click listener reloads.
 */
package com.jalletia.cfsy.typechoice;

import android.content.Context;

import com.jalletia.util.TypeChoiceContainer;
import com.jalletia.util.TypeChoiceView;
import com.jalletia.video_topic.YKVideoTopicListActivity;

import java.util.ArrayList;

public class YoukuTypeChoiceView extends TypeChoiceContainer {

    YKVideoTopicListActivity.YoukuListLoader youkuList;

    public YoukuTypeChoiceView(Context context) {
        super(context);
    }

    public void loadChoices() {
        ArrayList<TypeChoiceView.ChoiceItem> choices = new ArrayList<TypeChoiceView.ChoiceItem>();

        choices.add(new TypeChoiceView.ChoiceItem("普通", "http://www.youku.com/playlist_show/id_26388052.html"));
        choices.add(new TypeChoiceView.ChoiceItem("困难", "http://www.youku.com/playlist_show/id_26388183.html"));
        choices.add(new TypeChoiceView.ChoiceItem("地狱", "http://www.youku.com/playlist_show/id_26387987.html"));
        choices.add(new TypeChoiceView.ChoiceItem("副本", "http://www.youku.com/playlist_show/id_26588347.html"));

        // The list is created before setItems so it exists when the listener reloads it, and each
        // call adds another list.
        youkuList = new YKVideoTopicListActivity.YoukuListLoader(getContext());
        addContent(youkuList);
        setItems(choices, new TypeChoiceClickListener(this));
    }

}
