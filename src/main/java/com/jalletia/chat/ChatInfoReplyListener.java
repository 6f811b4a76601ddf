package com.jalletia.chat;

import com.jalletia.util.StringUtils;

class ChatInfoReplyListener implements ChatList.ItemReplyListener {

    final ChatInfoView owner;

    ChatInfoReplyListener(ChatInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void onReply(String time, String who) {
        owner.inputField.setText("");
        String hint = "回复 " + time;
        // 记录一下盖楼
        String name_info = StringUtils.wrapFontColor(time + " : ", "#663300");
        owner.inputField.setHint(hint);
        // The quote is stored in the tag, read at send time and cleared after a successful post.
        owner.inputField.setTag(name_info + who);
        // 让输入框获取焦点
        owner.inputField.requestFocus();
        // 打开软键盘
        owner.inputField.showKeyboard();

    }
}
