/*
 * An icon-and-label view for a comment count. init sets the default icon, size, colours and a
 * click listener. setComment stores the key and asks ChatOpener to load the entity for the service
 * built from the key's second part, with CommentCountListener receiving the result. createLarge
 * and createSmall only restyle the view, so setComment still has to be called before a count can
 * load.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.util.AttributeSet;

import com.jalletia.chat.CommentRowBuilder.ItemKey;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageText;
import com.jalletia.util.R;

public class UMCmtIconView extends ImageText{
	private void init(){
		setIcon(R.drawable.cmt_icon);
		int size = AppUtils.getDimen(R.dimen.dp25);
		setIconSize(size, size);
		setLabelColor(AppUtils.getColor(R.color.font_zheng_wen2));
		setLabelSize(AppUtils.getDimen(R.dimen.sp14));
		setLayoutType(0);
		// The listener receives this view, so it can read the comment key stored by setComment.
		setOnClickListener(new CommentIconClickListener(this));
	}
	
	public UMCmtIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	
	public UMCmtIconView(Context context) {
		super(context);
		init();
	}
	
	ItemKey comment;
	
	public void setComment(ItemKey comment){
		this.comment = comment;
		// The service is derived from getSecond only, so two keys with the same second part load
		// the same entity.
		ChatOpener.loadEntity(com.umeng.socialize.controller.a.a(comment.getSecond()), getContext(), new CommentCountListener(this));		
		
	}
	
	
	public static UMCmtIconView createLarge(Context context, String key){
		UMCmtIconView v = new UMCmtIconView(context);
		// Layout type 1 is used by the large variant and 0 by the small one, overriding the 0 set
		// in init.
		v.setLayoutType(1);
		int size = AppUtils.getDimen(R.dimen.dp35);
		v.setIconSize(size, size);
		v.setLabelColor(AppUtils.getColor(R.color.font_zheng_wen2));
		v.setLabelSize(AppUtils.getDimen(R.dimen.sp14));
		return v;
	}
	

	public static UMCmtIconView createSmall(Context context, String key){
		UMCmtIconView v = new UMCmtIconView(context);
		v.setLayoutType(0);
		int size = AppUtils.getDimen(R.dimen.dp25);
		v.setIconSize(size, size);
		v.setLabelColor(AppUtils.getColor(R.color.white));
		v.setLabelSize(AppUtils.getDimen(R.dimen.sp14));
		// Integer division gives one fifth of the icon size, for example a 52-pixel icon gets 10
		// pixels of padding on each side.
		int space = size * 1 /5;
		v.setPadding(space, space, space, space);
		return v;
	}
	


}
