/*
 * A comment list view for one article that pages comments in from CommentService and posts new
 * ones. The cache and total are static, so they outlive the view and are reset only when
 * loadArticle sees another article id. refresh and loadMore do not start while a load or post
 * runs; CommentLoadCallback appends each page and shows it, and a successful post ends in a
 * refresh. The owner's post and load callbacks are relayed so screens can react.
 */
package com.jalletia.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.jalletia.activity.ActivityHelper;
import com.jalletia.umeng.CommentService;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyPage;
import com.jalletia.util.NetworkUtil;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.umeng.socialize.bean.UMComment;

import java.util.ArrayList;

public class CommentList extends MyLinearLayout {

    /**
     * Article the static cache belongs to, shared by every instance.
     */
    private static String currentArticleId = "";
    static ArrayList<CommentItem> cachedComments = new ArrayList<CommentItem>();    
    /**
     * -1 means the total is not known yet.
     */
    static int totalCount = -1;
    /**
     * The total of the comments this view shows; the static total may belong to another article by
     * now.
     */
    int shownTotal = -1;
    
    private CommentService commentService;    
    ChatList chatList;

    boolean refreshing = false;
    boolean sendPending = false; // 发送成功后，等下次加载完成时提示
    boolean posting = false; // 正在发评论吧？    
    boolean loadingMore = false; // 正在加载更多评论吧？
    boolean hasMore; // 还有更多评论吧？
    ChatList.ItemReplyListener replyTarget = null;
    CommentService.PostCallback postCallback = null;
    CommentService.ListCallback loadCallback = null; 
    ProgressBar loadingBar;
    MyPage page;
    private String articleTitle;

    public CommentList(Context context) {
        super(context);
        initView();
    }

    public CommentList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    public void loadArticle(LoadRequest request, ChatList.ItemReplyListener replyTarget, CommentService.PostCallback postCallback, CommentService.ListCallback loadCallback) {
        this.replyTarget = replyTarget;
        this.postCallback = postCallback;
        this.loadCallback = loadCallback;      
        
        // The same id keeps the cache, so reopening an article shows its comments without a
        // network load.
        if (!request.articleId.equals(currentArticleId)) {
            currentArticleId = request.articleId;
            cachedComments.clear();
            totalCount = -1;
        }
        
        this.commentService = new CommentService(this.getContext(), currentArticleId);
        this.page = request.page;
        if (this.page != null) {
            this.articleTitle = page.getTitle();
            ActivityHelper.addLoginAction(page);
        }

        chatList.setEditable(true);
        chatList.setItemListener(this.replyTarget);
        chatList.setScrollListener(new CommentListScrollListener(this));
        // Example: total -1 with an empty cache gives true, so the first load runs; total 20 with
        // 20 cached gives false and scrolling stops paging.
        hasMore = (totalCount != cachedComments.size());

        if (cachedComments.size() == 0) {
            loadMore();
        } else {
            showComments(cachedComments);
        }        
    }
    

	private void initView() {
        inflateLayout(R.layout.t_list);        
        chatList = (ChatList)this.findViewById(R.id.list_t);
        chatList.setCallback(new CommentListRefreshListener(this));
        loadingBar = (ProgressBar)this.findViewById(R.id.loading_bar);
    }
        
    boolean isBusy() {
        return posting || loadingMore;
    }    
    
    /**
     * 手动刷新
     */
    void refresh() {     
        // The cache is emptied and reloaded from the start; refreshing makes the load callback
        // scroll back to the top.
        if (!this.isBusy()) {
            refreshing = true;
            hasMore = true;
            cachedComments.clear();
            loadMore();
        }
    }  
    
    void showComments(ArrayList<CommentItem> comments) {
        chatList.setItemList(comments);
        // Remembered per view because the static total may be overwritten by another article.
        shownTotal = totalCount;

        if (this.page != null) {
            this.page.setTitle(StringUtils.appendProgress(articleTitle, comments.size(), totalCount));
        }
    }

    public ChatList getChatList() {
        return this.chatList;
    }
        
    /**
     * 加载下一页吧？
     */
    void loadMore() {
        // Without a network a toast shows and loadingMore stays false, so a later scroll can
        // retry.
        if (!NetworkUtil.isNetworkAvailable()) {
            NetworkUtil.showNoNetworkToast();
            return;
        }
        
        if (isBusy() || !hasMore) {
            return;
        }  
        
        loadingMore = true;
        AppUtils.setGone(this.loadingBar, false);        
        // -1 asks for the first page; otherwise the last cached item's id is passed as the paging
        // cursor.
        commentService.loadComments(cachedComments.size() == 0 ? -1 : cachedComments.get(cachedComments.size() - 1).getId(), new CommentLoadCallback(this));
    }
    
    /**
     * 发送评论吧？
     * @param comment
     */
    public void postComment(UMComment comment) {
        // No busy check here; posting makes refresh and loadMore wait until CommentPostCallback
        // clears it.
        posting = true;
        AppUtils.setGone(this.loadingBar, false);
        commentService.postComment(comment, new CommentPostCallback(this));
    }

    /**
     * page may be null, and then no title progress or login action is set up.
     */
    public static class LoadRequest {
        public String articleId;
        public MyPage page;  
    }

    public int getTotalCount() {
        return shownTotal;
    }
    
    public CommentItem getFirstComment() {
        // Returns null when nothing is shown.
        return chatList.getCount() > 0 ? (CommentItem) chatList.getItem(0) : null;
    }
}
