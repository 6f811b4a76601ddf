/*
 * When the chat info input loses focus, the field is told to finish input; gaining focus does
 * nothing.
 */
package com.jalletia.chat;

import android.view.View;

class ChatInfoFocusListener implements View.OnFocusChangeListener {

    final ChatInfoView owner;

    ChatInfoFocusListener(ChatInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            owner.inputField.finishInput();
        }
    }
}
