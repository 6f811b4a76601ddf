/*
 * On the list's callback, first takes focus off the input, then asks the chat info view to
 * refresh.
 */
package com.jalletia.chat;

import com.jalletia.util.MyListView;

class ChatInfoRefreshListener implements MyListView.Callback {

    final ChatInfoView owner;

    ChatInfoRefreshListener(ChatInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback() {
        owner.inputField.clearFocus();
        owner.refresh();
    }
}
