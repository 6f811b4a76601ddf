/*
 * Prepares a reply to one comment: the input is cleared, the hint names the target, and the
 * colored name plus the quoted content becomes owner.replyQuote, which sending attaches to the new
 * comment.
 */
package com.jalletia.chat;

import com.jalletia.util.StringUtils;

class ArticleReplyListener implements ChatList.ItemReplyListener {

    final ArticleCommentList owner;

    ArticleReplyListener(ArticleCommentList owner) {
        this.owner = owner;
    }

    @Override
    public void onReply(String name, String content) {
        owner.inputer.getEditText().setText("");
        String tip = "回复 " + name;
        owner.inputer.getEditText().setHint(tip);
        String name_info = StringUtils.wrapFontColor(name + " : ", "#663300");
        owner.replyQuote = name_info + content;

        // 打开软键盘
        owner.setInputVisible(true);
    }
}
