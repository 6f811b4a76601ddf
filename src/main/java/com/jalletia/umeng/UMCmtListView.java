/*
 * An abstract list that shows CommentItems as CommentRows, with an add button as its header. For
 * each new row, getItemView asks the subclass for a CommentItemView, lays it out once, wraps it in
 * a CommentRow and calls the onRowCreated hook. Recycled rows are only rebound. One avatar loader
 * and one LikeManager are shared by every row, so a like service is created once per comment key.
 * Subclasses supply the content view, its binding, and the handling of clicks on an item.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;

public abstract class UMCmtListView extends MyListView{
	ImageLoader avatarLoader = new ImageLoader(R.drawable.umeng_socialize_default_avatar);
	/**
	 * Kept per list, so scrolling a row back into view reuses the cached like service instead of
	 * loading it again.
	 */
	UMLikeView.LikeManager likeManager = new UMLikeView.LikeManager(UMLikeView.ImageType.IMAGE_HEART);
	
	BtnAdd addButton;
	
	public UMCmtListView(Context context) {
		super(context);
		addButton = new BtnAdd(getContext());
		// The add button's click handling is attached later through setAddListener.
		addButton.setLabel("创建");
		addHeader(addButton);
		
		setDividerHeight(AppUtils.getDimen(R.dimen.dp15));
	}


	public void setAddListener(View.OnClickListener listener){
		addButton.setOnClickListener(listener);
	}
	
	
	@Override
	public void onListItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The clicked row view and its item go to the subclass's bindItem.
		UMCmtListLoadder.CommentItem item =(UMCmtListLoadder.CommentItem) getItem(position);
		bindItem(view, item) ;	
	}

	@Override
	public View getItemView(int position, View convertView,
			LayoutInflater inflater) {
		UMCmtListLoadder.CommentItem item = (UMCmtListLoadder.CommentItem) getItem(position);
		CommentRow commentRow;
		if (convertView == null) {
			UMCmtListView.CommentItemView v = initView() ;
			// Laid out once constructed, so initLayout can use the fields its subclass set.
			v.initLayout();
			commentRow = new CommentRow(getContext(), 
					v);
			onRowCreated(commentRow);
		} else 
			commentRow = (CommentRow) convertView;
		
		// Binding happens for both new and recycled rows, so every field of the row is overwritten
		// each time.
		commentRow.bind(item, avatarLoader, likeManager);
		
		return commentRow;
	}

	
	// 新建一行时调用, 子类可重写
	public void onRowCreated(CommentRow commentRow){
	}
	
	/**
	 * A row built from an inflated frame with avatar, name, time, gender icon and action bar, plus
	 * the subclass's content view. bind refreshes all of them from one CommentItem.
	 */
	public static class CommentRow extends MyLinearLayout{
		ImageView avatar;
		TextView nameText,timeText;
		UMActionBar actionBar;
		ImageView genderIcon;
		CommentItemView template;
		UMCmtListLoadder.CommentItem item;
		
		
		public CommentRow(Context context, CommentItemView template) {
			super(context);
			this.template = template;
			
			inflateLayout(R.layout.umcmt_listitem_container);
			setBackgroundResource(R.drawable.white_border_gray);
			
			avatar = (ImageView) findViewById(R.id.user_icon);
			// The listener holds the row, so it can reach the item set by bind.
			avatar.setOnClickListener(new AvatarClickListener(this));
				
			nameText = (TextView) findViewById(R.id.user);
			timeText = (TextView) findViewById(R.id.send_time);
			actionBar = (UMActionBar) findViewById(R.id.operator_bar);
			genderIcon = (ImageView) findViewById(R.id.gender);		
			
			// Index 1 puts the content view second among the row's children, at full width and its
			// own height.
			addView(template, 1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		
		public interface CommentClickListener{
			public void onItemClick(UMCmtListLoadder.CommentItem item);			
		}
		
		
		public void addAction(View v, int width,int height, CommentClickListener listener){
			// The wrapper keeps the row, so the listener can be called with the row's current
			// item.
			v.setOnClickListener(new ActionClickListener(this, listener));	
			
			actionBar.addViewWithMargin(v, width, height);
		}
		
		public void bind(UMCmtListLoadder.CommentItem item, ImageLoader avatarLoader, UMLikeView.LikeManager likeManager){
			this.item = item;
			
			switch (item.gender) {
			case MALE:
				genderIcon.setBackgroundResource(R.drawable.gender_male);
				break;
			case FEMALE:
				genderIcon.setBackgroundResource(R.drawable.gender_female);
				break;
			default:
				genderIcon.setBackgroundResource(R.drawable.gender_unknown);
				break;
			}
			
		
			String url = item.getIconUrl();
			// The placeholder icon address is treated as no avatar, so null goes to the loader
			// that was created with the default avatar drawable.
			if(url.equalsIgnoreCase("http://fake_icon"))
				url = null;		
			avatarLoader.display(avatar, url);
			
			// The name field shows the user id, not userName.
			nameText.setText(item.getUserId());
			timeText.setText(item.getTimeText());	
			
			// The poster's id is the forward parameter, and the per-comment cache key identifies
			// the like and comment counts.
			actionBar.bindComment(item.userId, item.getCacheKey(),likeManager);
			
			template.bind(item);
			
		}
	}
	
	abstract public void bindItem(View view, UMCmtListLoadder.CommentItem item);
	
	
	abstract public CommentItemView initView();
	
	
	//除了名字,时间之外的评论内容
	abstract public static class CommentItemView extends MyLinearLayout{
		
		public CommentItemView(Context context) {
			super(context);
			setOrientation(VERTICAL);
		}
		
		/**
		 * Called once by getItemView after the subclass constructor has finished, so fields set
		 * there are ready.
		 */
		abstract public void initLayout();
		abstract public void bind(UMCmtListLoadder.CommentItem item);
	}
}
