/*
 * Chat thread view. The constructor hooks a refresh callback onto the chat list and adds a header
 * that may show recommended apps. loadArticle then adds the message input row and starts loading
 * through CommentList. sdk and inputField stay null until loadArticle runs, and each call adds its
 * own input row.
 */
package com.jalletia.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.jalletia.advertise.MyAd;
import com.jalletia.util.AppRecommend;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UMEmojiTextInputer;
import com.jalletia.util.WrapperEditText;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.impl.CommunityFactory;

public class ChatInfoView extends CommentList{

	CommunitySDK sdk;
	WrapperEditText inputField;
	
	public ChatInfoView(Context context) {
		super(context);
		
		initView();
	}

	public ChatInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView();
	}

	public void loadArticle(LoadRequest request){
		
		sdk = CommunityFactory.getCommSDK(getContext());
		
		UMEmojiTextInputer inputer = new UMEmojiTextInputer(getContext());
		AppUtils.setGone(inputer.getEmojiButton(), true);
		inputer.setInputListener(new ChatInfoSendListener(this));
		addView(inputer, LayoutParams.MATCH_PARENT, AppUtils.getDimen(R.dimen.dp45));
		
		inputField = inputer.getEditText(); 
		inputField.setHint("我想说...");
		// ChatInfoFocusListener receives this view, so focus changes on the input can act on the
		// list.
		inputField.setOnFocusChangeListener(new ChatInfoFocusListener(this));
		
		super.loadArticle(request,
				new ChatInfoReplyListener(this),
				new ChatInfoStateListener(this), 
				null);
	}
	
	private void initView(){

		getChatList().setCallback(new ChatInfoRefreshListener(this));
		
		try{
			MyLinearLayout layout = new MyLinearLayout(getContext());
			layout.setBackgroundColor(Color.parseColor("#333CB371"));
			getChatList().addHeader(layout);

			// Recommendations appear only when banner ads are not shielded. The newest app, if one
			// loads, is added first.
			if ( !MyAd.BannerAd.isShielded() ){
				AppRecommend.AppInfo appInfo = AppRecommend.loadNewestApp();
				
				if ( appInfo != null ){
					AppRecommend.ChatAppGroupView groupView = new AppRecommend.ChatAppGroupView(getContext());
					groupView.addApp(appInfo);
					layout.addView(groupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				}

				if ( !AppRecommend.isAppListShielded() ){
					AppRecommend.AppInfoList list = AppRecommend.loadAppList("chat_my_app_list", true);

					if ( list.apps.size() != 0 ){
						AppRecommend.ChatAppGroupView groupView = new AppRecommend.ChatAppGroupView(getContext());
						// Keeps the header at two apps at most: two random apps when no newest app
						// was found, otherwise one alongside it.
						groupView.setApps(list.randomApps(appInfo == null ? 2 : 1));
						layout.addView(groupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					}					
				}
			}
		}catch(Exception e){}
	}
}
