/*
 * Builds an item page's comment row in code and keeps it current from two sources. One is an
 * initial load of the newest page of comments; the other is the Data handed back when the comment
 * page closes. The constructor shows an empty Data first, so the row reads zero comments with a
 * prompt until FirstCommentListener calls show. Tapping the row registers this view with
 * ChatActivity before starting CommentActivity, so onResult can redraw it.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.chat.ChatActivity;
import com.jalletia.chat.CommentActivity;
import com.jalletia.chat.CommentItem;
import com.jalletia.chat.CommentRowBuilder.ItemKey;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

/**
 * 物品页下面的评论行：评论数和最新的一条评论，点一下打开这个键的评论页，
 * 评论页关闭时把新的评论数和最新评论带回来。
 */
public class CommentItemView extends MyLinearLayout implements ChatActivity.OnResultListener {

	/**
	 * Resolved to pixels once, when the class is loaded.
	 */
	public static final int ROW_HEIGHT = AppUtils.getDimen(R.dimen.dp60);

	/**
	 * 评论页带回的结果。
	 */
	public static class Data {
		public int totalCount;
		public CommentItem firstComment;
	}

	final ItemKey key;
	TextView countText;
	TextView firstText;
	TextView replyText;

	public CommentItemView(Context context, ItemKey key) {
		super(context);
		this.key = key;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int padding = AppUtils.getDimen(R.dimen.normal_spacing);
		setPadding(padding, 0, padding, 0);

		ImageView icon = new ImageView(context);
		icon.setImageResource(R.drawable.cmt_icon);
		int size = AppUtils.getDimen(R.dimen.dp25);
		addView(icon, new LinearLayout.LayoutParams(size, size));

		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		texts.setPadding(padding, 0, padding, 0);
		countText = new TextView(context);
		countText.setTextColor(AppUtils.getColor(R.color.font_biao_ti2));
		texts.addView(countText);
		firstText = new TextView(context);
		firstText.setTextColor(AppUtils.getColor(R.color.font_zheng_wen2));
		firstText.setSingleLine(true);
		firstText.setEllipsize(TextUtils.TruncateAt.END);
		texts.addView(firstText);
		// Width 0 with weight 1 lets the text column take whatever space the icon and the reply
		// label leave, so long text is ellipsized instead of pushing the label off the row.
		addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		replyText = new TextView(context);
		replyText.setText("吐槽");
		replyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		replyText.setTextColor(AppUtils.getColor(R.color.font_biao_ti2));
		addView(replyText);

		setOnClickListener(new CommentRowClickListener(this));
		show(new Data());
		// key.getSecond() selects the service key, and cursor -1 asks for the newest page, whose
		// first comment and total fill the row.
		new CommentService(context, key.getSecond()).loadComments(-1, new FirstCommentListener(this));
	}

	/**
	 * 不接收吐槽时去掉行尾的“吐槽”，行本身仍可打开评论页。
	 */
	public View setReplyEnabled(boolean enabled) {
		AppUtils.setGone(replyText, !enabled);
		return this;
	}

	void show(Data data) {
		// Math.max clamps a negative total to zero; for example, a total of -1 shows 评论 (0).
		countText.setText(String.format("评论 (%d)", Math.max(0, data.totalCount)));
		if (data.firstComment == null) {
			firstText.setText("还没有评论，点击发表");
		} else {
			firstText.setText(data.firstComment.getUserName() + "：" + data.firstComment.getContent());
		}
	}

	/**
	 * 打开评论页，页面关闭时由onResult更新这一行。
	 */
	void openComments() {
		// The registration is made before the page starts; it is how the result reaches onResult.
		ChatActivity.setListener(this);
		CommentActivity.start(getContext(), key);
	}

	@Override
	public void onResult(Data data) {
		show(data);
	}
}
