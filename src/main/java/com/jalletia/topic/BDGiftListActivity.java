/*
 * Shows gift search results. The keyword comes from the extra stored under the url string key, and
 * a GiftSearchLoader is reloaded with it, padded by dp10 and set as the whole page.
 */
package com.jalletia.topic;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

public class BDGiftListActivity
  extends MyPageActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    String keyword = getIntent().getStringExtra(AppUtils.getString(R.string.url));
    GiftSearchLoader loader = new GiftSearchLoader(this);
    loader.reload(keyword);
    int padding = AppUtils.getDimen(R.dimen.dp10);
    loader.setPadding(padding, padding, padding, padding);
    setContentView(loader);
  }
}
