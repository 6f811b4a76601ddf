/*
 * Shows a swipeable sequence of pages from a PageData list passed in the launch intent, with an
 * optional banner ad below. onCreate reads the data, lets the subclass build the pager, installs
 * the resume and back-button callbacks, and stacks the pager and ad vertically. onResume refreshes
 * the ad and runs the pager's resume callback. Static helpers start the activity and turn items
 * into a name-filtered query.
 */
package com.jalletia.viewpager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import com.jalletia.activity.MyFragmentActivity;
import com.jalletia.advertise.InterstitialAdHelper.GdtBannerAd;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class MyViewPagerActivity extends MyFragmentActivity {
    MyPageViewPager pager;
    GdtBannerAd adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved fragments are restored: the pages are built again from the intent below, and
        // their fragments (inner classes of the pager) cannot be re-created by the fragment manager.
        super.onCreate(null);
        // The intent must carry PageData under the activity_data key, as start and startWithFlags
        // put it; otherwise this line throws.
        PageData data = (PageData) getIntent().getExtras().getSerializable(
                AppUtils.getString(R.string.activity_data));

        pager = createPager(getSupportFragmentManager(), data.items,
                data.startIndex);
        // 设置恢复回调
        pager.setResumeCallback(new ActivityResumeCallback(this));
        // 每页标题栏的返回按钮关闭页面
        pager.setPageClickListener(new PageBackClickListener(this));

        MyLinearLayout layout = new MyLinearLayout(this);
        // Height 0 with weight 1 lets the pager take all the height the ad leaves.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
        layout.addView(pager, lp);
        adView = GdtBannerAd.create(this);
        // When no ad is created, the layout holds only the pager.
        if (adView != null)
            layout.addView(adView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(layout);
    }

    @Override
    protected void onResume() {
        if (adView != null)
            adView.refresh();
        if (pager.getResumeCallback() != null)
            pager.getResumeCallback().run();
        super.onResume();
    }

    /**
     * 子类实现，创建数据页面
     */
    public abstract MyPageViewPager createPager(FragmentManager fm,
                                                ArrayList<? extends Serializable> data, int startIndex);

    public interface ResumeCallback {
        void run();
    }

    /**
     * 传输数据
     */
    public static class PageData implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Items must be Serializable so PageData can travel in the intent bundle.
         */
        public ArrayList<? extends Serializable> items;
        /**
         * Page shown first; setData ignores values outside the item range.
         */
        public int startIndex;

        public PageData(ArrayList<? extends Serializable> items, int startIndex) {
            super();
            this.items = items;
            this.startIndex = startIndex;
        }
    }

    // ===启动===
    public static void start(Context context, Class<?> cls, PageData data) {
        // start always uses FLAG_ACTIVITY_CLEAR_TOP; startWithFlags lets the caller choose.
        startWithFlags(context, cls, data,
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static void startWithFlags(Context context, Class<?> cls,
                                      PageData data, int flag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppUtils.getString(R.string.activity_data), data);

        AppUtils.startActivity(context, cls, bundle, flag);
    }

    public static ArrayList<String> toStringList(
            ArrayList<? extends Serializable> items) {
        if (items != null) {
            ArrayList<String> result = new ArrayList<String>();
            for (Serializable item : items) {
                // Each item must be a String, else a ClassCastException is thrown.
                result.add((String) item);
            }
            return result;
        }
        // null in gives null out, which buildQuery reads as no filter.
        return null;
    }

    public static String buildQuery(String query, ArrayList<String> names) {
        if (names != null) {
            // With names, a query such as "select * from t" is followed by " where name in (",
            // then the names as joined by MyDBManager.joinQuoted, then ")". With null names the
            // query is returned unchanged.
            String in = MyDBManager.joinQuoted(names);
            query = String.format("%s where name in (%s)", query, in);
        }
        return query;
    }
}
