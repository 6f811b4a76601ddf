/*
 * Base activity for topic pages. initPage builds a comment view and a progress view, creates the
 * ContentWebView, ties them together through LoaderHost and a UrlPageLoadder, and navigates to the
 * url extra. The loader calls ContentWebView.loadData, which defers to the subclass's loadTopic.
 * showData then stores the topic, sets the comment key, adds a save toggle on first load, runs the
 * content through fitIframes and processContent, and sets the page title. navigateTo and the back
 * key keep a stack of earlier urls.
 */
package com.jalletia.topic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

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

public abstract class TopicContentActivity
  extends MyPageActivity
{
  protected UrlPageLoadder pageLoader;
  MyCommentView commentView;
  TopicData.Topic2 topic;
  LoaderHost webHelper;
  protected ContentWebView webView;
  boolean firstLoad = true;
  /**
   * Earlier urls, newest last. currentUrl stays "" until the first navigation, and an empty
   * currentUrl is never pushed.
   */
  protected ArrayList<String> history = new ArrayList();
  String currentUrl = "";
  String topicType;
  boolean titleEnabled = true;
  TopicSaveItem saveItem;
  
  public void setTitleEnabled(boolean enabled)
  {
    this.titleEnabled = enabled;
  }
  
  public void navigateTo(String url)
  {
    // navigateTo("a") leaves history empty, and navigateTo("b") then pushes "a". A back press pops
    // "a", reloads it and makes it current; a second back finds history empty and falls through to
    // the default handling.
    this.pageLoader.reload(url);
    if (this.currentUrl.length() != 0) {
      this.history.add(this.currentUrl);
    }
    this.currentUrl = url;
  }
  
  @Override
  public void finish()
  {
    super.finish();
    AppUtils.postDelayed(new ContentRefreshTask(this), 100L);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      // When hideCustomView returns true, the press is consumed and history is left alone.
      if (this.webHelper.hideCustomView()) {
        return true;
      }
      if (this.history.size() != 0)
      {
        this.currentUrl = this.history.remove(this.history.size() - 1);
        this.pageLoader.reload(this.currentUrl);
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  protected void onPause()
  {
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
  
  public void setWebViewListener(MyWebView.WebViewCallback callback)
  {
    this.webView.setWebViewCallback(callback);
  }
  
  public void setWebViewEnabled(boolean enabled)
  {
    this.webView.setWebVisible(enabled);
  }
  
  public void setWebZoomEnabled(boolean enabled)
  {
    this.webView.getSettings().setSupportZoom(enabled);
    this.webView.getSettings().setBuiltInZoomControls(enabled);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    initPage(savedInstanceState, false);
  }
  
  /**
   * localMode sets the loader's local mode. The web view must exist before LoaderHost.create
   * and the loader setup that use it.
   */
  protected void initPage(Bundle savedInstanceState, boolean localMode)
  {
    // Called from onCreate here and directly from subclasses such as LocalTopicContentActivity, so
    // it has to make the super.onCreate call itself.
    super.onCreate(savedInstanceState);
    Bundle extras = getIntent().getExtras();
    String url = extras.getString(AppUtils.getString(R.string.url));
    this.topicType = AppUtils.getBundleString(extras, AppUtils.getString(R.string.topic_type), "");
    MyLinearLayout layout = new MyLinearLayout(this);
    setContentView(layout);
    this.commentView = new MyCommentView(this);
    LoaderHost.WebProgressView progressView = new LoaderHost.WebProgressView(this);
    layout.addView(this.commentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    layout.addView(progressView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    this.webView = new ContentWebView(this);
    // The show_html_title extra defaults to true when absent.
    this.webView.setShowHeader(extras.getBoolean(AppUtils.getString(R.string.show_html_title), true));
    this.webHelper = LoaderHost.create(this, this.commentView, progressView, this.webView, createWebHelperListener());
    this.webView.setWebChromeClient(this.webHelper);
    this.pageLoader = new UrlPageLoadder(this);
    this.pageLoader.setPageView(this.webView);
    this.pageLoader.setLocalMode(localMode);
    // navigateTo comes last, so loading starts only after the views and the loader are connected.
    // Anything a subclass sets after initPage returns happens after that first reload was
    // requested.
    this.commentView.setPageLoader(this.pageLoader);
    navigateTo(url);
  }
  
  protected LoaderHost.Loader createWebHelperListener()
  {
    return new ContentToggleListener(this);
  }
  
  public MyCommentView getCommentView()
  {
    return this.commentView;
  }
  
  public void setCommentEnabled(boolean enabled)
  {
    this.commentView.setHidden(!enabled);
  }
  
  public void setFirstLoad(boolean firstLoad)
  {
    this.firstLoad = firstLoad;
  }
  
  public void setSaveItemVisible(boolean visible)
  {
    // saveItem is created only by the first showData that gets data, so it is null before then.
    AppUtils.setGone(this.saveItem, !visible);
  }
  
  public void setShowTopicInfo(boolean show)
  {
    this.webView.setShowHeader(show);
  }
  
  public void setShowHtmlTitle(boolean show)
  {
    this.webView.setShowHeader(show);
  }
  
  public static void launch(Context context, String title, String url, Class<?> activityClass)
  {
    // Each overload adds one default in turn. This one passes an empty topic type, the next passes
    // showHtmlTitle true, and the six-argument form builds the bundle with buildArgs and starts
    // the activity.
    launch(context, title, "", url, activityClass);
  }
  
  public static void launch(Context context, String title, String topicType, String url, Class<?> activityClass)
  {
    launch(context, title, true, topicType, url, activityClass);
  }
  
  public static Bundle buildArgs(String title, boolean showHtmlTitle, String topicType, String url)
  {
    Bundle args = createBundle(title);
    args.putString(AppUtils.getString(R.string.url), url);
    args.putBoolean(AppUtils.getString(R.string.show_html_title), showHtmlTitle);
    args.putString(AppUtils.getString(R.string.topic_type), topicType);
    return args;
  }
  
  public static void launch(Context context, String title, boolean showHtmlTitle, String topicType, String url, Class<?> activityClass)
  {
    AppUtils.startActivity(context, activityClass, buildArgs(title, showHtmlTitle, topicType, url));
  }
  
  public static String buildTopicKey(String title)
  {
    // For title "Foo" this gives "tiezi_Foo", which showData uses in the comment key.
    return String.format("tiezi_%s", title);
  }
  
  // Breaks links in the content so they are not followed.
  public static String escapeHref(String html)
  {
    // replaceAll treats "href" as a pattern with no special characters, so every occurrence is
    // replaced, in attributes and plain text alike. <a href="x"> becomes <a hxrxexf="x">, and null
    // is returned as is.
    return html != null ? html.replaceAll("href", "hxrxexf") : html;
  }
  
  /**
   * Cuts text at marker only when it is non-empty and contains it; otherwise it is
   * returned unchanged.
   */
  public static String removeSubstring(String text, String marker)
  {
    // ("abc--def", "--") gives "abc", while ("abc", "--") and a null or empty text come back
    // unchanged.
    return !StringUtils.isEmpty(text) && text.contains(marker) ? StringUtils.substringBefore(text, marker) : text;
  }
  
  // Replaces every node matching the selector with video markup; returns the resulting html.
  public static String filterHtmlNodes(Activity activity, org.jsoup.nodes.Element root, VideoTopicContentActivity.VideoNodeType type,
      String selector, HtmlNodeExtractor extractor)
  {
    // Tracks whether any node was replaced, so fitIframes runs only when new player markup was
    // inserted.
    boolean replaced = false;
    for (org.jsoup.nodes.Element node : root.select(selector))
    {
      try
      {
        String id = extractor.extractText(node);
        // Nodes whose extractor gives an empty id are left as they are. An exception for one node
        // skips just that node, and the loop goes on with the rest.
        if (!StringUtils.isEmpty(id))
        {
          node.replaceWith(VideoTopicContentActivity.createPlayerIframe(type, id));
          replaced = true;
        }
      }
      catch (Exception e) {}
    }
    String html = root.html();
    return replaced ? StringUtils.fitIframes(activity, html) : html;
  }
  
  public abstract TopicData.Topic2 loadTopic(String url, int page)
    throws Exception;
  
  public abstract String processContent(String content);
  
  public class ContentWebView
    extends TopicPageLoader.TopicWebView
  {
    final TopicContentActivity activity = TopicContentActivity.this;
    
    public ContentWebView(Context context)
    {
      super(context);
    }
    
    @Override
    public boolean showData(Object data)
    {
      boolean shown;
      // Null data returns false without calling super, so no topic state changes.
      if (data == null)
      {
        shown = false;
      }
      else
      {
        // data and topic are the same object, so the content rewritten below is what
        // super.showData displays.
        TopicContentActivity.this.topic = (TopicData.Topic2) data;
        CommentRowBuilder.ItemKey itemKey = new CommentRowBuilder.ItemKey(TopicContentActivity.this.topic.title, TopicContentActivity.buildTopicKey(TopicContentActivity.this.topic.title));
        TopicContentActivity.this.commentView.setCommentData(itemKey);
        // firstLoad makes the save toggle get built and added to the title bar only once, with its
        // saved state read from TopicDao.exists for the first topic shown. Later loads keep that
        // toggle.
        if (TopicContentActivity.this.firstLoad)
        {
          TopicContentActivity.this.firstLoad = false;
          TopicContentActivity.this.saveItem = new TopicSaveToggle(this, getContext());
          int padding = AppUtils.getDimen(R.dimen.dp8);
          TopicContentActivity.this.saveItem.setPadding(0, padding, 0, padding);
          TopicContentActivity.this.saveItem.setSaved(TopicDao.exists(TopicContentActivity.this.topic));
          TopicContentActivity.this.addTitleView(TopicContentActivity.this.saveItem);
        }
        // fitIframes runs before the subclass's processContent, so processContent sees the
        // adjusted iframes.
        TopicContentActivity.this.topic.content = StringUtils.fitIframes(TopicContentActivity.this, TopicContentActivity.this.topic.content);
        TopicContentActivity.this.topic.content = TopicContentActivity.this.processContent(TopicContentActivity.this.topic.content);
        if (TopicContentActivity.this.titleEnabled) {
          TopicContentActivity.this.setPageTitle(TopicContentActivity.this.topic.title);
        }
        shown = super.showData(data);
      }
      return shown;
    }
    
    @Override
    public Object loadData(String url, int page)
      throws Exception
    {
      // Loading is delegated to the subclass's loadTopic, and its exceptions pass through to the
      // caller.
      return TopicContentActivity.this.loadTopic(url, page);
    }
    
    @Override
    public boolean isHtmlContent()
    {
      return true;
    }
  }
  
  public interface HtmlNodeExtractor
  {
    String extractText(org.jsoup.nodes.Element node);
  }
  
  public interface TopicLoadListener
  {
    public abstract void onTopicLoaded(TopicData.Topic2 topic, boolean paramBoolean);
  }
}
