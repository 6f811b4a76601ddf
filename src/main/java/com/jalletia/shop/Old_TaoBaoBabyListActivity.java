/*
 * A shop screen with a notice bar above a list of goods scraped from HTML. onCreate reads the list
 * URL from online config and starts the loader with it. It cuts a shop id out of that URL for the
 * notice bar's shop button, then stacks the notice above the list. The loader's parse turns each
 * li element into a LegacyGoodsItem and puts items whose title contains the configured sort key
 * first. A tapped row logs an analytics event, then opens its link in the store app if that app is
 * installed, or through AppUtils.openUrl otherwise.
 */
package com.jalletia.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.base.AppHelper;
import com.jalletia.umeng.UmengUtil;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Old_TaoBaoBabyListActivity extends MyMainSubActvity
{
	/**
	 * Every field holds display text exactly as scraped. oldPrice starts as "" so the
	 * struck-through view is blank when the page has no del element.
	 */
	public static class LegacyGoodsItem
	{
		String imageUrl;
		String title;
		String price;
		String oldPrice = "";
		String sales;
		String link;
	}

	public static class LegacyGoodsItemView extends MyLinearLayout
	{
		TextView titleView;
		TextView curPriceView;
		TextView oldPriceView;
		TextView salesView;
		ImageView iconView;

		public LegacyGoodsItemView(Context context)
		{
			super(context);
			this.setOrientation(LinearLayout.HORIZONTAL);
			this.setGravity(Gravity.CENTER_VERTICAL);
			inflateLayout(R.layout.taobao_baby_list_item);
			setBackgroundColor(AppUtils.getColor(R.color.white));
			titleView = (TextView) findViewById(R.id.title);
			curPriceView = (TextView) findViewById(R.id.cur_price);
			oldPriceView = (TextView) findViewById(R.id.old_price);
			// The strike-through flag is ORed into the existing paint flags, so the other flags on
			// that paint stay set.
			oldPriceView.getPaint().setFlags(oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			salesView = (TextView) findViewById(R.id.sales);
			iconView = (ImageView) findViewById(R.id.icon);
		}

		public void bindItem(LegacyGoodsItem item, ImageLoader imageLoader)
		{
			titleView.setText(item.title);
			curPriceView.setText(item.price);
			oldPriceView.setText(item.oldPrice);
			salesView.setText(item.sales);
			imageLoader.display(iconView, item.imageUrl);
		}
	}

	public static class LegacyGoodsListLoader extends UrlWebViewListLoader
	{
		public LegacyGoodsListLoader(Context context)
		{
			super(context);
		}

		/**
		 * One loader is shared by every row, and it is built with the not_found drawable resource.
		 */
		ImageLoader placeholder = new ImageLoader(R.drawable.umeng_comm_not_found);
		/**
		 * Read once when the loader is built, from online config, with the game_name string as the
		 * fallback.
		 */
		String sortKey = AppHelper.getOnlineConfig("taobao_sortkey", AppUtils.getString(R.string.game_name));

		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater)
		{
			LegacyGoodsItemView itemView = null;
			// A recycled row is reused without checks. The cast holds because this method only
			// ever returns LegacyGoodsItemView rows.
			if (convertView != null)
			{
				itemView = (LegacyGoodsItemView) convertView;
			} else
			{
				itemView = new LegacyGoodsItemView(getContext());
			}
			itemView.bindItem((LegacyGoodsItem) getItem(position), placeholder);
			return itemView;
		}

		@Override
		public void onListItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			LegacyGoodsItem item = (LegacyGoodsItem) getItem(position);
			sendToChat(getContext(), item.title);
			// The item opens in the app only when that package is installed. Otherwise the link
			// goes to AppUtils.openUrl.
			if (AppUtils.isAppInstalled(getContext(), "com.taobao.taobao"))
				openTaobaoDetail(item.link);
			else
				AppUtils.openUrl(item.link);
		}

		@Override
		public Object parse(String url, int page)
		{
			// On both early returns, result is still null. UrlListView.appendData treats null as
			// no items and adds nothing.
			ArrayList<Object> result = null;
			AppUtils.logDebug(url);
			// Jsoup.parse(String) treats its argument as HTML text, so the url parameter must
			// carry the page markup here, not an address.
			Document doc = Jsoup.parse(url);
			// Markup with no meta charset element is not parsed. The method returns null without
			// marking the end, so the list stays open for another load.
			if (doc.select("meta[charset]").first() == null)
			{
				return result;
			}
			// The markup must contain a ul.goods-list-items element. Otherwise first() returns
			// null and the chained select throws.
			Elements lis = doc.select("ul.goods-list-items").first().select("li");
			// An empty goods list sets the finished flag in UrlWebViewLoader and yields no items.
			if (lis.size() == 0)
			{
				markFinished();
				return result;
			}
			// sortByKey is 0 only for an empty sortKey, and then every item keeps its page order.
			int sortByKey = StringUtils.isEmpty(sortKey) ? 0 : 1;
			result = new ArrayList<Object>();
			ArrayList<Object> tailList = new ArrayList<Object>();
			for (Element li : lis)
			{
				LegacyGoodsItem item = new LegacyGoodsItem();
				Element a = li.select("a").first();
				item.link = "http:" + a.attr("href");
				item.imageUrl = "http:"
						+ a.select("img").first().attr("dataimg");
				item.title = a.select("h3").first().text();
				Element p = a.select("p.d-price").first();
				item.price = p.select("em").first().text();
				Element del = p.select("del").first();
				if (del != null)
					item.oldPrice = del.text();
				item.sales = a.select("span.d-num").first().text();
				// items whose title lacks the sort key are appended after the others
				if (sortByKey == 0 || item.title.contains(sortKey))
					result.add(item);
				else
					tailList.add(item);
			}
			// One parse is the whole list, so the end is marked after it. Once endReached is true,
			// the pageLimit check in appendData no longer changes it.
			markEndReached();
			// Matching items keep their page order and the rest follow. For example, titles
			// A(key), B, C(key) come out as A, C, B.
			result.addAll(tailList);
			return result;
		}
	}

	public static class LegacyShopNoticeView extends MyLinearLayout
	{
		TextView noticeText;
		TextView copyQqButton;
		TextView enterShopButton;
		String noticeMessage;

		public LegacyShopNoticeView(Context context, final String shopId)
		{
			super(context);
			this.setOrientation(LinearLayout.HORIZONTAL);
			this.setGravity(Gravity.CENTER_VERTICAL);
			inflateLayout(R.layout.taobao_notice);
			setBackgroundResource(R.drawable.taobao_notice_bg);
			noticeText = (TextView) findViewById(R.id.notice);
			copyQqButton = (TextView) findViewById(R.id.copy_qq);
			enterShopButton = (TextView) findViewById(R.id.enter_shop);
			// The server-side taobao_notice value overrides the built-in default text.
			noticeMessage = AppHelper
					.getOnlineConfig("taobao_notice",
							"软件官方淘宝店“示例小铺”开业了，信誉第一品质保证，"
									+ "请小伙伴们放心购买。\n没有淘宝可以联系QQ客服(123456789)。");
			noticeText.setText(noticeMessage);

			enterShopButton.setText("进入官方店铺");
			enterShopButton.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// If the app is not installed, this tap does nothing.
					if (AppUtils.isAppInstalled(getContext(), "com.taobao.taobao"))
						openShopHome("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id="
							+ shopId);
				}
			});
			copyQqButton.setText("客服QQ");
			copyQqButton.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// Copies the support number that also appears in the default notice text.
					AppUtils.copyToClipboard("123456789", "官方客服QQ已复制到剪贴板");

				}
			});

		}
	}

	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String shopUrl = AppHelper.getOnlineConfig("taobao_goods",
				"http://shop100000000.example/?shop_id=100000000#list");
		LegacyGoodsListLoader listLoader = new LegacyGoodsListLoader(this);
		listLoader.reload(shopUrl);
		// The shop id is the text between the first "shop" and the next ".". With the default URL
		// this gives "100000000", taken from "shop100000000.example".
		String shopId = StringUtils.substringBetween(shopUrl, "shop", ".");
		LegacyShopNoticeView noticeView = new LegacyShopNoticeView(this, shopId);
		MyLinearLayout shopLayout = new MyLinearLayout(this);
		shopLayout.addView(noticeView);
		// The notice is added first, and the list then fills the remaining space below it.
		AppUtils.addFillView(shopLayout, listLoader);
		setContentView(shopLayout);
	}

	/**
	 * Starting an activity from a non-activity Context without FLAG_ACTIVITY_NEW_TASK throws on
	 * Android, so the flag is set whatever AppContext.get() returns.
	 */
	public static void openTaobaoDetail(String itemUrl)
	{
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(itemUrl);
		intent.setData(uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Pinning the class bypasses intent resolution. startActivity throws
		// ActivityNotFoundException if that activity is not in the package.
		intent.setClassName("com.taobao.taobao",
				"com.taobao.tao.detail.activity.DetailActivity");
		com.jalletia.util.AppContext.get().startActivity(intent);
	}

	public static void openShopHome(String shopUrl)
	{
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(shopUrl);
		intent.setData(uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClassName("com.taobao.taobao",
				"com.taobao.tao.shop.ShopHomePageActivity");
		com.jalletia.util.AppContext.get().startActivity(intent);
	}

	/**
	 * Only records an analytics event through UmengUtil.onEvent, with the title under the "taobao"
	 * key. Nothing is sent to any chat from here.
	 */
	public static void sendToChat(Context context, String title)
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("taobao", title);
		UmengUtil.onEvent(context, "chat_my_app_list", params);
	}
}
