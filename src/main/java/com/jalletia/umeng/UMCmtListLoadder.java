/*
 * A frame that loads comments page by page into a UMCmtListView and switches between loading,
 * empty and data indicators. setup must run first: it creates the CommentService for the page url,
 * installs the list in the container, resets state and requests the first page. loadNext asks for
 * the page after the time of the last loaded comment. The loading flag is set only by showStatus,
 * and it blocks setup, reload, postComment and loadNext until the status changes.
 * handleActivityResult turns the result of the new-comment screen into a posted CommentItem.
 */
package com.jalletia.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalletia.util.AppUtils;
import com.jalletia.util.NetworkUtil;
import com.jalletia.util.R;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.CommUser.Gender;
import com.umeng.socialize.bean.UMComment;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class UMCmtListLoadder extends FrameLayout{
	/**
	 * Receives page and refresh changes from the callbacks that wrap this loader.
	 */
	ViewCallback listener;
	// 已加载的评论
	ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	/**
	 * Once false, loadNext returns at once. setup and reload set it back to true.
	 */
	boolean hasMore = true;
	boolean refreshing = false;
	boolean paused = false;
	/**
	 * True exactly while the loading indicator is the chosen status, because showStatus is its
	 * only writer.
	 */
	boolean loading = false;
	View loadingView;
	View emptyView;
	UMCmtListView listView;
	LinearLayout container;
	int pageCount, curPage;
	ParseStatus parseStatus;
	private CommentService commentService;
	
	public static enum DataStatus{
		DATA_STATUS_LOADING,
		DATA_STATUS_EMPTY,
		DATA_STATUS_NORMAL
	}
	
	// 解析评论的结果
		enum ParseStatus {
			PARSE_OK, PARSE_ERROR, PARSE_TIMEOUT, PARSE_NO_NETWORK
		};
		
		
		
	public UMCmtListLoadder(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public UMCmtListLoadder(Context context) {
		super(context);
		init();
	}

	private void init(){
		// Attaching to this frame puts the loading, empty and container views inside it, so
		// showStatus can toggle them.
		LayoutInflater.from(getContext()).inflate(R.layout.data_status_indicator, this, true);
		loadingView = findViewById(R.id.loading);
		emptyView = findViewById(R.id.no_data);
		// The empty indicator is clickable, which gives the user a way out of the empty state.
		emptyView.setOnClickListener(new EmptyViewClickListener(this));
		
		int padding = AppUtils.getDimen(R.dimen.normal_margin);
		container = (LinearLayout) findViewById(R.id.data_container);
		container.setPadding(padding, padding, padding, padding);
	}
	

	void updateStatus() {
		// An empty list selects the empty indicator, and any loaded comment selects the data view.
		showStatus(comments.size() == 0 ? DataStatus.DATA_STATUS_EMPTY
				: DataStatus.DATA_STATUS_NORMAL);
	}
	
	// 发送评论并显示加载状态
	private void sendComment(Context context,CommentService service, UMComment comment) {
		// Setting the loading status also sets loading, so further posts are ignored until the
		// post listener changes the status.
		showStatus(DataStatus.DATA_STATUS_LOADING);
		service.postComment(comment, new CommentPostListener(this));
	}
	
	
	
	//提交评论
	public void postComment(CommentItem item){
		if(loading)
			return;
		
		UMComment comment = new UMComment();
		// The comment body is the item's JSON text, including the gender entry added by the
		// CommentItem constructor.
		comment.a = item.getJson().toString();
		// commentService is created in setup, so a post can only be sent after setup has run.
		sendComment(getContext(), commentService, comment);
	}	

	
	/**
	 * 
	 * @param listView
	 * @param url 网页的url地址
	 * @param listener
	 */
	public void setup(UMCmtListView listView,String url, ViewCallback listener){	
		if(loading)
			return;
		
	   // These are the same resets as in reload, so the first loadNext requests from the start
	   // with no cursor.
	   refreshing = true;
       hasMore = true;
       comments.clear();
		commentService = new CommentService(getContext(),url);
		this.listView = listView;
		// The list and refresh callbacks both hold this loader, so list events can drive reload
		// and loadNext.
		this.listView.setCallback(new ListViewCallback(this));
		container.removeAllViews();
		container.addView(this.listView);
		this.listView.setRefreshCallback(new ListRefreshListener(this));
			   
		this.listener = listener;
		loadNext();
	}
	
	
	private void loadNext() {
		if(loading || !hasMore)
			return;
		
		showStatus(DataStatus.DATA_STATUS_LOADING);
		// Without a network, the failure is passed to NoNetworkTask. Otherwise the cursor is the
		// time of the last loaded comment, or -1 when the list is empty, so the first page after
		// setup or reload is requested with -1.
		if (!NetworkUtil.isNetworkAvailable()) {
			AppUtils.postDelayed(new NoNetworkTask(this), 1);
			
		} else {
			//传入评论中最后一个时间
			commentService.loadComments(comments.size() == 0 ? -1 : comments.get(comments.size() - 1).getTime(), new FetchCommentsListener(this));		
		}		
	}
	
	//加载评论
	final void reload(){	
		if(loading)
			return;
		
		// Clearing the list makes loadNext send -1 and fetch from the first page again.
		refreshing = true;
		hasMore = true;
		comments.clear();	
		loadNext();
		
	}
	
	private void showStatus(DataStatus type) {
		// Each view is hidden unless the status calls for it, except the container: it stays
		// visible while loading and is hidden only for the empty status.
		AppUtils.setGone(emptyView, type != DataStatus.DATA_STATUS_EMPTY);
		AppUtils.setGone(loadingView, type != DataStatus.DATA_STATUS_LOADING);
		AppUtils.setGone(container, type == DataStatus.DATA_STATUS_EMPTY);
		loading=type==DataStatus.DATA_STATUS_LOADING;
	}
	
	// 新建评论页面返回后提交评论
	public static void handleActivityResult(Intent data, int resultCode, UMCmtListLoadder loader, CommUser.Gender gender){
		// Any result other than RESULT_OK is ignored. The extra is keyed by the activity_data
		// string and must hold a CommentData.
		if (resultCode == Activity.RESULT_OK) {
			CommentData commentData = (CommentData) data.getSerializableExtra(AppUtils.getString(R.string.activity_data));
			loader.postComment(new CommentItem(commentData, gender));
		}
	}
	
	public interface ViewCallback{
		void onPageChanged(int curPage,int pageCount);
		void onRefreshChanged(boolean value);
	}



//将x替换为%
public static String toPercentFormat(String src){
	// Every "x" is replaced, for example "50x" becomes "50%".
	return src.replace("x", "%");
}
	
// 可序列化的评论数据, 与json互相转换
public abstract static class CommentData implements Serializable {
	private static final long serialVersionUID = 1L;

	abstract public JSONObject toJson();

	abstract public void fromJson(JSONObject obj);

	// 记录解析错误
	public static void logParseError(String source, JSONException e) {
		AppUtils.logError("parse error : " + source, e);
	}
}

//存放评论的model
public static class CommentItem {
	/**
	 * Both constructors use this constant, so comments that are posted and comments that are
	 * loaded agree on the key spelling.
	 */
	static final String GENDER_KEY = "gener";
	String userId, userName,iconUrl;
	long sendTime;
	JSONObject json;
	Gender gender = Gender.MALE;

	/**
	 * Only json is filled here: the user fields stay null, sendTime stays 0 and gender keeps MALE.
	 * FEMALE is written as "female" and any other gender as "male".
	 */
	public CommentItem(CommentData data,CommUser.Gender posterGender) {
		json = data.toJson();
		String gen = posterGender==Gender.FEMALE?"female":"male";
		try {
			json.put(GENDER_KEY, gen);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The user id, name, time and icon are copied from the service comment. A stored "male" gives
	 * MALE, any other stored value gives FEMALE, and a missing key leaves MALE.
	 */
	public CommentItem(UMComment c) throws JSONException {
		// Throws if c.a is not a JSON object.
		json = new JSONObject(new JSONTokener(c.a));
		userId = c.f;
		userName = c.e;
		sendTime = c.h;

		iconUrl = c.d_3;

		if (json.has(GENDER_KEY)) {
			gender = json.getString(GENDER_KEY).equals("male") ? Gender.MALE
					: Gender.FEMALE;
		}
	}

	/**
	 * loadNext uses this as the paging cursor, taken from the last comment in the list.
	 */
	public long getTime() {
		return sendTime;
	}

	public String getTimeText() {
		return AppUtils.formatTime(sendTime);
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public JSONObject getJson() {
		return json;
	}

	
	
	/**
	 * For example, user "u1" at time 1500 gives "dapei_u1_1500". CommentRow uses this as the like
	 * key, so each comment has its own like state.
	 */
	public String getCacheKey(){
		return String.format("dapei_%s_%d", getUserId(), getTime());
	}
}

}
