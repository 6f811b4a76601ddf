/*
 * Shows a chat or comment thread in a ChatInfoView, picking the article id from the launching
 * intent's extras. When destroyed, it reports the thread's total count and first comment to a
 * static listener. Because the listener is static, setListener must run before the activity ends
 * to receive the result, and this class does not clear it afterwards.
 */
package com.jalletia.chat;

import android.os.Bundle;

import com.jalletia.activity.ActivityHelper;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.umeng.CommentItemView;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

public class ChatActivity extends MyPageActivity {

	ChatInfoView infoView;
	
	private static OnResultListener resultListener;
	public static void setListener(OnResultListener listener){
		resultListener = listener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The request is filled in before super.onCreate. Its page is set afterwards from
		// currentPage.
		CommentList.LoadRequest request = new CommentList.LoadRequest();
		
		Bundle bundle = getIntent().getExtras();
		
		// Shuiqu mode is the default when the extra is missing. In that mode the id is the app key
		// plus "_shuiqu", and initActivity runs before super.onCreate unless the main-sub extra is
		// false.
		if(bundle.getBoolean(AppUtils.getString(R.string.shuiqu_mode), true)){
			String mainSubKey = AppUtils.getString(R.string.shuiqu_as_main_sub);
			boolean asMainSub = bundle.getBoolean(mainSubKey, true);
			if(asMainSub){
				ActivityHelper.initActivity(this);
			}
			request.articleId = AppUtils.getAppKey() + "_shuiqu";
		}
		else{
			request.articleId = bundle.getString(AppUtils.getString(R.string.chat_key));
		}
		
		super.onCreate(savedInstanceState);
		infoView = new ChatInfoView(this);
		setContentView(infoView);
		
		// An id extra, when present, overrides the id chosen above in either mode.
		String extraId = bundle.getString(AppUtils.getString(R.string.id));
		if(extraId != null){
			request.articleId = extraId;
		}
		request.page = currentPage;
		infoView.loadArticle(request);
	}
	
	@Override
	protected void onDestroy() {
		// The report is built before super.onDestroy, while infoView still holds the loaded
		// thread.
		if(resultListener != null){
			CommentItemView.Data data = new CommentItemView.Data();
			data.totalCount = infoView.getTotalCount();
			data.firstComment = infoView.getFirstComment();
			resultListener.onResult(data);
		}
		super.onDestroy();
	}
	
	public interface OnResultListener{
		public void onResult(CommentItemView.Data data);
	}
}
