/*
 * Submits album searches for an AlbumSearchView, trimming the input first and refusing empty text
 * with a toast.
 */
package com.jalletia.video_topic;

import com.jalletia.util.MyEditText;
import com.jalletia.util.StringUtils;
import com.jalletia.util.ToastHelper;

class SearchSubmitListener2 implements MyEditText.EditTextListener {
    final SKZhuanJiListActivity.AlbumSearchView host;

    SearchSubmitListener2(SKZhuanJiListActivity.AlbumSearchView host) {
        this.host = host;
    }

    @Override
    public void onSubmit() {
        // Trimming first means input made only of spaces counts as empty and is refused.
        String text = host.getEditText().getInputText().trim();
        // When isEmpty(text) holds, a toast is shown and no search runs.
        if (StringUtils.isEmpty(text)) {
            ToastHelper.show(host.getContext(), "搜索内容不能为空哦");
        } else
            host.search(text);
    }
}
