/*
 * Builds a page from a layout with a head bar (title, back button, setup button and a strip of
 * action items) and a content area. Content views added through addContentView share the content
 * area's height, and unless ads are turned off one banner ad is kept after the newest content. A
 * static title click listener, shared by all pages, is attached to each page's title as the page
 * is built.
 */
package com.jalletia.util;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.advertise.InterstitialAdHelper;

public class MyPage extends LinearLayout
{
    public TextView titleView;
    public LinearLayout contentContainer;
    public ImageView backButton;
    public ImageView setupButton;
    public LinearLayout headBar;
    private LinearLayout actionBarContainer;
    /**
     * Ads are on by default; setAdShown(false) must come before content is added to keep a banner
     * from being placed, and turning ads back on adds none until the next addContentView.
     */
    boolean adHidden = false;
    InterstitialAdHelper.GdtBannerAd adView = null;
    /**
     * Shared by every page and read only in initView, so it affects pages built after it is set.
     */
    static View.OnClickListener titleClickListener = null;

    public static void setDefaultTitleClickListener(View.OnClickListener listener)
    {
        titleClickListener = listener;
    }

    public void setAdShown(boolean adShown)
    {
        // Turning ads off removes the current banner at once.
        adHidden = !adShown;
        if (adHidden)
            removeAd();
    }

    private void removeAd()
    {
        if (adView != null)
        {
            contentContainer.removeView(adView);
            adView = null;
        }
    }

    public void refreshAd()
    {
        if (adView != null)
            adView.refresh();
    }

    public MyPage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    private void initView()
    {
        View rootView = AppUtils.inflate(R.layout.my_page2);
        addView(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        headBar = (LinearLayout) rootView.findViewById(R.id.page_head);
        titleView = (TextView) rootView.findViewById(R.id.name);
        if (titleClickListener != null)
            titleView.setOnClickListener(titleClickListener);
        backButton = (ImageView) rootView.findViewById(R.id.btn_return);
        // Looked up from this view rather than rootView; it can be null, which the setup methods
        // check.
        setupButton = (ImageView) findViewById(R.id.btn_set_up);
        contentContainer = (LinearLayout) rootView
                .findViewById(R.id.content);
        actionBarContainer = (LinearLayout) rootView
                .findViewById(R.id.action_bar_item_container);
    }

    public void setHeadVisible(boolean visible)
    {
        AppUtils.setShown(headBar, visible);
    }

    public boolean isHeadHidden()
    {
        // Only GONE counts as hidden; an INVISIBLE head bar reports false.
        return headBar.getVisibility() == View.GONE;
    }

    public LinearLayout getHeadBar()
    {
        return headBar;
    }

    public MyPage(Context context)
    {
        super(context);
        initView();
    }

    public View addContentLayout(int id)
    {
        return addContentView(AppUtils.inflate(id));
    }

    public View addContentView(View page)
    {
        // Height 0 with weight 1 lets several content views split the area equally, e.g. two views
        // get half each.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0 , 1.0f);
        contentContainer.addView(page, lp);
        if (!adHidden)
        {
            // A banner added with earlier content is replaced, so the page keeps one, below the last.
            removeAd();
            adView = InterstitialAdHelper.GdtBannerAd.create(contentContainer.getContext());
            // create may return null, in which case the page has no banner.
            if (adView != null)
                contentContainer.addView(adView);
        }
        return page;
    }

    public void showBack()
    {
        AppUtils.setVisible(backButton, true);
    }

    public void hideBack()
    {
        AppUtils.setVisible(backButton, false);
    }

    public void setSetupClickListener(View.OnClickListener buttonListener)
    {
        if (setupButton != null)
        {
            // Assigning a listener hides the button; showSetup makes it visible.
            AppUtils.setShown(setupButton, false);
            setupButton.setOnClickListener(buttonListener);
        }
    }

    public void showSetup(Activity activity)
    {
        if (setupButton != null)
            AppUtils.setShown(setupButton, true);
    }

    public void addActionItem(ActionBarItem item)
    {
        // Index 0 puts each new item before all existing ones.
        addActionItemAt(item, 0);
    }

    public void addActionItemAt(ActionBarItem item, int index)
    {
        actionBarContainer.addView(item, index);
    }
    
    /**
     * Every child of the strip must be an ActionBarItem or the cast throws, so views added by
     * addActionView or createIconButton break this. E.g. with items A, B, C, referring to B
     * inserts at 2 when after is true and at 1 otherwise; an unknown title inserts at the front.
     */
    public void addActionItemByTitle(ActionBarItem item, String referTitle, boolean after)
    {
        int count = actionBarContainer.getChildCount();
        int index = 0;
        for (index = 0; index < count; index++)
            if (((ActionBarItem) actionBarContainer.getChildAt(index)).getText().equals(referTitle))
                break;
        if (index == count)
            addActionItem(item);
        else if (after && index == count - 1)
            addActionItemAt(item, count);
        else
            addActionItemAt(item, after ? index + 1 : index);
    }
    
    public void addActionView(View view)
    {
        actionBarContainer.addView(view);
    }
    
    /**
     * Makes a square icon of the dp25 size with a right margin of normal spacing, uses resid as
     * its background, appends it to the action strip and returns it.
     */
    public ImageView createIconButton(int resid, View.OnClickListener listener) 
    {
        ImageView view = new ImageView(getContext());
        int w = AppUtils.getDimen(R.dimen.dp25);
        LayoutParams lp = new LayoutParams(w, w); 
        int padding = AppUtils.getDimen(R.dimen.normal_spacing);
        lp.setMargins(0, 0, padding, 0);
        view.setLayoutParams(lp);
        view.setOnClickListener(listener);
        view.setBackgroundResource(resid);
        addActionView(view);
        return view;
    }

    public void setTitle(String title)
    {
        titleView.setText(title);
    }

    public String getTitle()
    {
        return titleView.getText().toString();
    }

}
