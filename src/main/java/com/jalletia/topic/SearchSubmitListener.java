/*
 * Submit handler for a standalone search box: it trims the typed text, shows a toast when that is
 * empty, and otherwise starts the given search activity with a fixed title, the stored type and
 * the keyword. The keyword travels in startSearch's url argument, which TopicSearchActivity later
 * turns into a query through buildUrl.
 */
package com.jalletia.topic;

import android.content.Context;

import com.jalletia.util.MyEditText;
import com.jalletia.util.StringUtils;
import com.jalletia.util.ToastHelper;

class SearchSubmitListener implements MyEditText.EditTextListener
{
    private final Context context;

    private final MyEditText.SearchEditText editText;

    private final Class activityClass;

    private final String type;

    SearchSubmitListener(MyEditText.SearchEditText editText, Context context,
            Class activityClass, String type)
    {
        this.editText = editText;
        this.context = context;
        this.activityClass = activityClass;
        this.type = type;
    }

    @Override
    public void onSubmit()
    {
        // Trimming first means leading or trailing spaces are neither checked nor sent.
        String keyword = this.editText.getEditText().getInputText().trim();
        if (StringUtils.isEmpty(keyword))
        {
            ToastHelper.show(this.context, "搜索内容不能为空哦");
        }
        else
        {
            TopicSearchActivity.startSearch(this.context, this.activityClass,
                    "攻略搜索", this.type, keyword);
        }
    }
}
