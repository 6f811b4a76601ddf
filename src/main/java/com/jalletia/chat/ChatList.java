/*
 * List view that renders comment items as chat rows, reusing row views through a holder kept in
 * each view's tag. getItemView binds the avatar, name, time, content and HTML comment text. It
 * hides the comment line when it is blank and attaches click listeners to the avatar and the reply
 * button. editable decides whether avatars load from their URLs, and appendVersion, read once at
 * construction, adds the item's version to the time.
 */
package com.jalletia.chat;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;

public class ChatList extends MyListView{
	
	public interface ItemReplyListener{
		void onReply(String userName, String content);
	}
	
	/**
	 * The loader is created with the default avatar resource, which it uses for rows whose URL is
	 * null.
	 */
	private ImageLoader imageLoader = new ImageLoader(R.drawable.umeng_socialize_default_avatar);
	private boolean editable;
	boolean appendVersion;
	ItemReplyListener itemListener;
	
	public ChatList(Context context, AttributeSet attrs) {
		super(context, attrs);
		appendVersion = AppUtils.isShowVersion();
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	
	
	/**
	 * The holder looks up each child view once per inflated row, so recycled rows skip
	 * findViewById.
	 */
	class ChatListViewHolder{
		public ImageView avatar;
		public TextView nameView;
		public TextView timeView;
		public TextView contentView;
		public TextView commentView;
		public ImageView replyButton;
		
		
		public ChatListViewHolder(View view) {
			avatar = (ImageView) view.findViewById(R.id.img_photo);
			nameView = (TextView) view.findViewById(R.id.txt_name);
			timeView = (TextView) view.findViewById(R.id.txt_time);
			contentView = (TextView) view.findViewById(R.id.txt_content);
			commentView = (TextView) view.findViewById(R.id.txt_comment);
			replyButton = (ImageView) view.findViewById(R.id.btn_reply);
		}
	}

	/**
	 * Row clicks are ignored, so interaction goes only through the avatar and reply listeners.
	 */
	@Override
	public void onListItemClick(AdapterView<?> parent, View view,
			int position, long id) {
	}

	public void setItemListener(ItemReplyListener listener){
		this.itemListener = listener;
	}
	
	@Override
	public View getItemView(int position, View view, LayoutInflater mInflater) {
		ChatListViewHolder holder;
		// A null view means there is nothing to recycle. The row is inflated and its holder stored
		// in the tag, which later calls read back.
		if (view == null) {
			view = mInflater.inflate(R.layout.t_list_item, null);
			holder = new ChatListViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ChatListViewHolder) view.getTag();
		}

		CommentItem itemData = (CommentItem) getItem(position);
		String imageUrl;
		AppUtils.logDebug("position = " + position + " imageUrl = " + itemData.getIconUrl() + " name = " + itemData.getUserName());
		
		// A new listener is attached on every bind, so a recycled row always refers to the item it
		// currently shows.
		holder.avatar.setOnClickListener(new ChatItemClickListener(this, itemData));
		
		// With editing off, or when the item carries the literal fake-icon URL, a null URL is
		// passed and the row keeps the default avatar.
		if(!editable){
			imageUrl = null;
		}
		else if(itemData.getIconUrl().equalsIgnoreCase("http://fake_icon")){
			imageUrl = null;
		}
		else{
			imageUrl = itemData.getIconUrl();
		}
		
		imageLoader.display(holder.avatar, imageUrl);

		String timeText = itemData.getTime();
		// The version follows the time after a full-width space, only when isShowVersion was true
		// at construction.
		if(appendVersion){
			timeText = timeText + "　" + itemData.getVersion();
		}
		holder.timeView.setText(timeText);
		holder.nameView.setText(itemData.getUserName());
		holder.contentView.setText(itemData.getContent());
		// The comment text is parsed as HTML, so tags in it are rendered rather than shown as
		// text.
		holder.commentView.setText(Html.fromHtml(itemData.getComment()));
		// The reply button carries its row's holder as its tag.
		holder.replyButton.setTag(holder);
		
		CommentRowBuilder.ItemKey.makeKey(
				"chat", String.format("%s_%d", itemData.getUserName(), itemData.getId()));
		
		// The check runs on the rendered text, so a comment containing only tags or whitespace
		// counts as blank and its line is hidden.
		String commentStr = holder.commentView.getText().toString().trim();
		if (commentStr.equals("")) {
			view.findViewById(R.id.txt_comment).setVisibility(View.GONE);

		}else{
			view.findViewById(R.id.txt_comment).setVisibility(View.VISIBLE);

		}
		holder.replyButton.setOnClickListener(new ChatReplyClickListener(this));
		
		
		return view;
	}

}
