/*
 * Prepares the chat info input for a reply: the text is cleared, the hint names the target, and
 * the colored name plus quoted content is kept in the field's tag, which ChatInfoSendCallback
 * later reads as the quote.
 */
package com.jalletia.chat;

import com.jalletia.util.StringUtils;

class ChatInfoReplyListener implements ChatList.ItemReplyListener {

    final ChatInfoView owner;

    ChatInfoReplyListener(ChatInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void onReply(String name, String content) {
        owner.inputField.setText("");
        String hint = "回复 " + name;
        // 记录一下盖楼
        String name_info = StringUtils.wrapFontColor(name + " : ", "#663300");
        owner.inputField.setHint(hint);
        owner.inputField.setTag(name_info + content);
        // 让输入框获取焦点
        owner.inputField.requestFocus();
        // 打开软键盘
        owner.inputField.showKeyboard();

    }
}
