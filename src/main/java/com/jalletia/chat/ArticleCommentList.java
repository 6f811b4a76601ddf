/*
 * Comment list for one article, with a bottom bar that switches between an action row (like button
 * and comment button) and a text input row. init builds both rows at construction from either
 * constructor and leaves only the action row visible. loadArticle binds the like button to the
 * article id and starts CommentList loading with listeners that call back into this view.
 * setInputVisible toggles the two rows opposite each other, so one shows while the other is gone.
 */
package com.jalletia.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.jalletia.umeng.UMLikeView;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.util.TopicActionBar;
import com.jalletia.util.UMEmojiTextInputer;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.impl.CommunityFactory;

public class ArticleCommentList extends CommentList{

	CommunitySDK sdk;
	TopicActionBar actionBar;
	TopicActionBar.CommentAction commentAction;
	UMLikeView likeView;
	UMEmojiTextInputer inputer;
	String title = null;
	String replyQuote = null;

	public ArticleCommentList(Context context) {
		super(context);

		init();
	}

	public ArticleCommentList(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	private void init(){
		// The community SDK handle is fetched once per view here, not per load.
		sdk = CommunityFactory.getCommSDK(getContext());

		int height = AppUtils.getDimen(R.dimen.dp45);
		actionBar = new TopicActionBar(getContext());
		addView(actionBar, LayoutParams.MATCH_PARENT, height);

		likeView = new UMLikeView(getContext());
		likeView.setIconBackground(Color.TRANSPARENT);
		// The like view takes TopicActionBar's shared icon size, text color and text size so it
		// matches the comment action beside it.
		likeView.setIconSize(TopicActionBar.iconSize, TopicActionBar.iconSize);
		likeView.setLabelColor(TopicActionBar.textColor);
		likeView.setLabelSize(TopicActionBar.textSize);
		likeView.setGravity(Gravity.CENTER);
		actionBar.addItem(likeView, false);

		commentAction = new TopicActionBar.CommentAction(getContext());
		commentAction.setItemBackground(Color.TRANSPARENT);
		// ArticleClickListener receives this view, so a tap on the comment action can reach the
		// input row.
		commentAction.setOnClickListener(new ArticleClickListener(this));
		actionBar.addItem(commentAction, false);

		inputer = new UMEmojiTextInputer(getContext());
		// The emoji button is hidden, which limits the input row to plain text entry.
		AppUtils.setGone(inputer.getEmojiButton(), true);
		inputer.getEditText().setBackListener(new ArticleBackListener(this));
		inputer.setInputListener(new ArticleSendListener(this));
		addView(inputer, LayoutParams.MATCH_PARENT, height);
		// the input row starts hidden behind the action bar
		AppUtils.setGone(inputer, true);
	}

	public TopicActionBar getActionBar() {
		return actionBar;
	}

	public void loadArticle(String id){
		// The like button is bound to the same id that the comment request loads, shown as a heart
		// icon.
		likeView.bindId(id, UMLikeView.ImageType.IMAGE_HEART);
		LoadRequest request = new LoadRequest();
		request.page = null;
		request.articleId = id;
		super.loadArticle(request,
				new ArticleReplyListener(this),
				new ArticleSendStateListener(this),
				new ArticleLoadListener(this));
	}

	public void setInputVisible(boolean visible){
		// Showing the input hides the action bar, and hiding it brings the bar back. Focus is
		// requested only on the way in.
		AppUtils.setGone(actionBar, visible);
		AppUtils.setGone(inputer, !visible);
		if(visible){
			inputer.focusEditText();
		}
	}

	public boolean isInputVisible(){
		// The input row's visibility is the single source for which mode the bar is in.
		return inputer.getVisibility() == View.VISIBLE;
	}

}
