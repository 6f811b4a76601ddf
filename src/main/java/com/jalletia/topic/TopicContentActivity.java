package com.jalletia.topic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.CommentRowBuilder;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.AppUtils;
import com.jalletia.util.LoaderHost;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyWebView;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UrlPageLoadder;
import com.jalletia.video_topic.VideoTopicContentActivity;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class TopicContentActivity
  extends MyPageActivity
{
  protected UrlPageLoadder pageLoader;
  MyCommentView commentView;
  TopicData.Topic2 topic;
  LoaderHost webHelper;
  protected ContentWebView webView;
  boolean firstLoad = true;
  protected ArrayList<String> history = new ArrayList();
  String currentUrl = "";
  String topicType;
  boolean titleEnabled = true;
  TopicSaveItem saveItem;
  
  public void setTitleEnabled(boolean paramBoolean)
  {
    this.titleEnabled = paramBoolean;
  }
  
  /**
   * The previous URL is pushed only if one exists, so the first page leaves the history empty.
   */
  public void navigateTo(String paramString)
  {
    this.pageLoader.reload(paramString);
    if (this.currentUrl.length() != 0) {
      this.history.add(this.currentUrl);
    }
    this.currentUrl = paramString;
  }
  
  @Override
  public void finish()
  {
    super.finish();
    // Runs ContentRefreshTask 100 ms after finishing.
    AppUtils.postDelayed(new ContentRefreshTask(this), 100L);
  }
  
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    if (paramInt == KeyEvent.KEYCODE_BACK)
    {
      // Back first closes any custom view, then steps back through the history. Only with both
      // empty does the normal back action run.
      if (this.webHelper.hideCustomView()) {
        return true;
      }
      if (this.history.size() != 0)
      {
        // Pops the last entry without pushing the current one, so going back never grows the
        // history.
        this.currentUrl = this.history.remove(this.history.size() - 1);
        this.pageLoader.reload(this.currentUrl);
        return true;
      }
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  @Override
  protected void onPause()
  {
    // The custom view is closed before pausing, so it is not left open in the background.
    this.webHelper.hideCustomView();
    super.onPause();
    this.webView.pauseWeb();
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    this.webView.resumeWeb();
  }
  
  public void setWebViewListener(MyWebView.WebViewCallback paramWebViewCallback)
  {
    this.webView.setWebViewCallback(paramWebViewCallback);
  }
  
  public void setWebViewEnabled(boolean paramBoolean)
  {
    this.webView.setWebVisible(paramBoolean);
  }
  
  public void setWebZoomEnabled(boolean paramBoolean)
  {
    this.webView.getSettings().setSupportZoom(paramBoolean);
    this.webView.getSettings().setBuiltInZoomControls(paramBoolean);
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    initPage(paramBundle, false);
  }
  
  /**
   * paramBoolean sets the loader's local mode. The web view must exist before LoaderHost.create
   * and the loader setup that use it.
   */
  protected void initPage(Bundle paramBundle, boolean paramBoolean)
  {
    super.onCreate(paramBundle);
    Bundle localBundle = getIntent().getExtras();
    String str = localBundle.getString(AppUtils.getString(R.string.url));
    this.topicType = AppUtils.getBundleString(localBundle, AppUtils.getString(R.string.topic_type), "");
    MyLinearLayout localMyLinearLayout = new MyLinearLayout(this);
    setContentView(localMyLinearLayout);
    this.commentView = new MyCommentView(this);
    LoaderHost.WebProgressView localWebProgressView = new LoaderHost.WebProgressView(this);
    localMyLinearLayout.addView(this.commentView, -1, -1);
    localMyLinearLayout.addView(localWebProgressView, -1, -1);
    this.webView = new ContentWebView(this);
    // The HTML title is shown unless the extras turn it off.
    this.webView.setShowHeader(localBundle.getBoolean(AppUtils.getString(R.string.show_html_title), true));
    this.webHelper = LoaderHost.create(this, this.commentView, localWebProgressView, this.webView, createWebHelperListener());
    this.webView.setWebChromeClient(this.webHelper);
    this.pageLoader = new UrlPageLoadder(this);
    this.pageLoader.setPageView(this.webView);
    this.pageLoader.setLocalMode(paramBoolean);
    this.commentView.setPageLoader(this.pageLoader);
    // Runs last, once the loader has its web view and the comment view is linked.
    navigateTo(str);
  }
  
  protected LoaderHost.Loader createWebHelperListener()
  {
    return new ContentToggleListener(this);
  }
  
  public MyCommentView getCommentView()
  {
    return this.commentView;
  }
  
  public void setCommentEnabled(boolean paramBoolean)
  {
    this.commentView.setHidden(!paramBoolean);
  }
  
  public void setFirstLoad(boolean paramBoolean)
  {
    this.firstLoad = paramBoolean;
  }
  
  /**
   * The flag is inverted because setGone takes "hide".
   */
  public void setSaveItemVisible(boolean paramBoolean)
  {
    AppUtils.setGone(this.saveItem, Boolean.valueOf(!paramBoolean));
  }
  
  public void setShowTopicInfo(boolean paramBoolean)
  {
    this.webView.setShowHeader(paramBoolean);
  }
  
  public void setShowHtmlTitle(boolean paramBoolean)
  {
    this.webView.setShowHeader(paramBoolean);
  }
  
  public static void launch(Context paramContext, String paramString1, String paramString2, Class<?> paramClass)
  {
    launch(paramContext, paramString1, "", paramString2, paramClass);
  }
  
  public static void launch(Context paramContext, String paramString1, String paramString2, String paramString3, Class<?> paramClass)
  {
    launch(paramContext, paramString1, true, paramString2, paramString3, paramClass);
  }
  
  public static Bundle buildArgs(String paramString1, boolean paramBoolean, String paramString2, String paramString3)
  {
    Bundle localBundle = createBundle(paramString1);
    localBundle.putString(AppUtils.getString(R.string.url), paramString3);
    localBundle.putBoolean(AppUtils.getString(R.string.show_html_title), paramBoolean);
    localBundle.putString(AppUtils.getString(R.string.topic_type), paramString2);
    return localBundle;
  }
  
  public static void launch(Context paramContext, String paramString1, boolean paramBoolean, String paramString2, String paramString3, Class<?> paramClass)
  {
    AppUtils.startActivity(paramContext, paramClass, buildArgs(paramString1, paramBoolean, paramString2, paramString3));
  }
  
  /**
   * For example, "abc" gives "tiezi_abc".
   */
  public static String buildTopicKey(String paramString)
  {
    return String.format("tiezi_%s", paramString);
  }
  
  // Breaks links in the content so they are not followed.
  public static String escapeHref(String paramString)
  {
    return paramString != null ? paramString.replaceAll("href", "hxrxexf") : paramString;
  }
  
  /**
   * Cuts paramString1 at paramString2 only when it is non-empty and contains it; otherwise it is
   * returned unchanged.
   */
  public static String removeSubstring(String paramString1, String paramString2)
  {
    return !StringUtils.isEmpty(paramString1) && paramString1.contains(paramString2) ? StringUtils.substringBefore(paramString1, paramString2) : paramString1;
  }
  
  // Replaces every node matching the selector with video markup; returns the resulting html.
  public static String filterHtmlNodes(Activity paramActivity, org.jsoup.nodes.Element paramRoot, VideoTopicContentActivity.VideoNodeType paramType,
      String paramSelector, HtmlNodeExtractor paramExtractor)
  {
    boolean replaced = false;
    for (Iterator localIterator = paramRoot.select(paramSelector).iterator(); localIterator.hasNext();)
    {
      org.jsoup.nodes.Element localNode = (org.jsoup.nodes.Element)localIterator.next();
      // A failing node is skipped, so the remaining nodes are still processed.
      try
      {
        String str = paramExtractor.extractText(localNode);
        if (!StringUtils.isEmpty(str))
        {
          localNode.replaceWith(VideoTopicContentActivity.createPlayerIframe(paramType, str));
          replaced = true;
        }
      }
      catch (Exception localException) {}
    }
    String str = paramRoot.html();
    // fitIframes runs only when at least one node was replaced.
    return replaced ? StringUtils.fitIframes(paramActivity, str) : str;
  }
  
  public abstract TopicData.Topic2 loadTopic(String paramString, int paramInt)
    throws Exception;
  
  public abstract String processContent(String paramString);
  
  public class ContentWebView
    extends TopicPageLoader.TopicWebView
  {
    final TopicContentActivity activity = TopicContentActivity.this;
    
    public ContentWebView(Context paramContext)
    {
      super(paramContext);
    }
    
    @Override
    public boolean showData(Object paramObject)
    {
      boolean bool;
      // A null result returns false and leaves the topic, comments and title untouched.
      if (paramObject == null)
      {
        bool = false;
      }
      else
      {
        TopicContentActivity.this.topic = ((TopicData.Topic2)paramObject);
        CommentRowBuilder.ItemKey localItemKey = new CommentRowBuilder.ItemKey(TopicContentActivity.this.topic.title, TopicContentActivity.buildTopicKey(TopicContentActivity.this.topic.title));
        TopicContentActivity.this.commentView.setCommentData(localItemKey);
        // The save toggle is built once per activity, on the first successful load.
        if (TopicContentActivity.this.firstLoad)
        {
          TopicContentActivity.this.firstLoad = false;
          TopicContentActivity.this.saveItem = new TopicSaveToggle(this, getContext());
          int i = AppUtils.getDimen(R.dimen.dp8);
          TopicContentActivity.this.saveItem.setPadding(0, i, 0, i);
          TopicContentActivity.this.saveItem.setSaved(TopicDao.exists(TopicContentActivity.this.topic));
          TopicContentActivity.this.addTitleView(TopicContentActivity.this.saveItem);
        }
        // Iframes are fitted before the subclass's processContent, and both run before the base
        // class renders the content.
        TopicContentActivity.this.topic.content = StringUtils.fitIframes(TopicContentActivity.this, TopicContentActivity.this.topic.content);
        TopicContentActivity.this.topic.content = TopicContentActivity.this.processContent(TopicContentActivity.this.topic.content);
        if (TopicContentActivity.this.titleEnabled) {
          TopicContentActivity.this.setPageTitle(TopicContentActivity.this.topic.title);
        }
        bool = super.showData(paramObject);
      }
      return bool;
    }
    
    @Override
    public Object loadData(String paramString, int paramInt)
      throws Exception
    {
      return TopicContentActivity.this.loadTopic(paramString, paramInt);
    }
    
    @Override
    public boolean isHtmlContent()
    {
      return true;
    }
  }
  
  public static abstract interface HtmlNodeExtractor
  {
    public abstract String extractText(org.jsoup.nodes.Element paramNode);
  }
  
  public static abstract interface TopicLoadListener
  {
    public abstract void onTopicLoaded(TopicData.Topic2 paramTopic2, boolean paramBoolean);
  }
}
