/*
 * A shop screen that lists goods below a notice header. onCreate reads a shop id and a list URL
 * from online config, adds the notice as a list header, and starts the loader. loadData fetches
 * the page, takes the goods markup stored as text inside div.text and parses it a second time.
 * Items whose title contains the sort key come first. The rest follow, except those whose title
 * ends with ".", which are dropped. A tapped row logs an analytics event, then opens in the store
 * app if installed, or through AppUtils.openUrl otherwise.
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
import com.jalletia.util.HtmlParser;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UrlListLoadder;

import java.util.ArrayList;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TaoBaoBabyListActivity extends MyMainSubActvity
{
	public static class GoodsItem
	{
		String imageUrl;
		String title;
		String price;
		/**
		 * Starts as "" so the struck-through view is blank when the page has no del element.
		 */
		String oldPrice = "";
		String sales;
		String link;
	}

	public static class GoodsItemView extends MyLinearLayout
	{
		TextView titleView;
		TextView curPriceView;
		TextView oldPriceView;
		TextView salesView;
		ImageView iconView;

		public GoodsItemView(Context context)
		{
			super(context);
			this.setOrientation(LinearLayout.HORIZONTAL);
			this.setGravity(Gravity.CENTER_VERTICAL);
			inflateLayout(R.layout.taobao_baby_list_item);
			setBackgroundColor(AppUtils.getColor(R.color.white));
			titleView = (TextView) findViewById(R.id.title);
			curPriceView = (TextView) findViewById(R.id.cur_price);
			oldPriceView = (TextView) findViewById(R.id.old_price);
			// The strike-through flag is ORed into the existing paint flags, so the other paint
			// flags stay set.
			oldPriceView.getPaint().setFlags(oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			salesView = (TextView) findViewById(R.id.sales);
			iconView = (ImageView) findViewById(R.id.icon);
		}

		public void bindItem(GoodsItem item, ImageLoader imageLoader)
		{
			titleView.setText(item.title);
			curPriceView.setText(item.price);
			oldPriceView.setText(item.oldPrice);
			salesView.setText(item.sales);
			imageLoader.display(iconView, item.imageUrl);
		}
	}

	public static class GoodsListLoader extends UrlListLoadder
	{
		public GoodsListLoader(Context context)
		{
			super(context);
		}

		/**
		 * One image loader is shared by every row, and it is built with the not_found drawable
		 * resource.
		 */
		ImageLoader placeholder = new ImageLoader(R.drawable.umeng_comm_not_found);
		/**
		 * Read once when the loader is built. An empty value turns off both the reordering and the
		 * dropping in loadData.
		 */
		String sortKey = AppHelper.getOnlineConfig("taobao_sortkey", AppUtils.getString(R.string.game_name));

		@Override
		public View getView(int position, View convertView, LayoutInflater inflater)
		{
			GoodsItemView itemView = null;
			if (convertView != null)
			{
				// The cast holds because this method only returns GoodsItemView rows for
				// recycling.
				itemView = (GoodsItemView) convertView;
			} else
			{
				itemView = new GoodsItemView(getContext());
			}
			itemView.bindItem((GoodsItem) getItem(position), placeholder);
			return itemView;
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
		{
			GoodsItem item = (GoodsItem) getItem(position);
			// The analytics event is logged before the link is opened, so it is recorded even if
			// opening fails.
			sendToChat(getContext(), item.title);
			if (AppUtils.isAppInstalled(getContext(), "com.taobao.taobao"))
				openTaobaoDetail(item.link);
			else
				AppUtils.openUrl(item.link);
		}

		@Override
		public Object loadData(String url, int page)
		{
			// The page must contain a div.text element. Otherwise first() returns null and
			// elem.text() throws.
			Element elem = new HtmlParser(url).parse().select("div.text").first();
			// The goods markup sits as text inside div.text, so text() returns it as a string and
			// Jsoup.parse builds a second document from it. That document must contain
			// ul.goods-list-items.
			Elements lis = Jsoup.parse(elem.text()).select("ul.goods-list-items")
					.first().select("li");
			// sortByKey is 0 only for an empty sortKey, and then every item is kept in page order.
			int sortByKey = StringUtils.isEmpty(sortKey) ? 0 : 1;
			ArrayList<Object> result = new ArrayList<Object>();
			ArrayList<Object> tailList = new ArrayList<Object>();
			for (Element li : lis)
			{
				GoodsItem item = new GoodsItem();
				Element a = li.select("a").first();
				item.link = "http:" + a.attr("href");
				Element img = a.select("img").first();
				// dataimg is preferred, and src is the fallback. An img with neither attribute
				// still gets "http:" plus an empty string.
				if (img.hasAttr("dataimg"))
					item.imageUrl = "http:" + img.attr("dataimg");
				else
					item.imageUrl = "http:" + img.attr("src");
				item.title = a.select("h3").first().text();
				Element p = a.select("p.d-price").first();
				item.price = p.select("em").first().text();
				Element del = p.select("del").first();
				if (del != null)
					item.oldPrice = del.text();
				item.sales = a.select("span.d-num").first().text();
				// items whose title lacks the sort key are appended after the others,
				// unless their title ends with "."
				if (sortByKey == 0 || item.title.contains(sortKey))
					result.add(item);
				else
				{
					if(!item.title.endsWith("."))
						tailList.add(item);
				}
			}
			// The whole list comes from one request, so the loader is marked finished after the
			// first load.
			markFinished();
			// For example, titles A(key), B, C. and D(key) come out as A, D, B, because C. is
			// dropped.
			result.addAll(tailList);
			return result;
		}

		@Override
		public ArrayList<Object> parseList(Object obj)
		{
			// Holds because loadData here always returns an ArrayList.
			return (ArrayList<Object>) obj;
		}
	}

	public static class ShopNoticeView extends MyLinearLayout
	{
		TextView noticeText;
		TextView copyQqButton;
		TextView enterShopButton;
		String noticeMessage;

		public ShopNoticeView(Context context, final String shopId)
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
		// The shop id has its own config key here instead of being cut out of the list URL.
		String shopId = AppHelper.getOnlineConfig("taobao_shopid", "100000000");
		ShopNoticeView noticeView = new ShopNoticeView(this, shopId);
		String shopUrl = AppHelper
				.getOnlineConfig("taobao_goods",
						"http://blog.example/goods/");
		GoodsListLoader listLoader = new GoodsListLoader(this);
		// The notice goes in as a list header rather than into a separate layout above the list.
		listLoader.getListView().addHeader(noticeView);
		listLoader.reload(shopUrl);

		setContentView(listLoader);
	}

	public static void openTaobaoDetail(String itemUrl)
	{
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(itemUrl);
		intent.setData(uri);
		// Starting from a non-activity Context without FLAG_ACTIVITY_NEW_TASK throws on Android,
		// so the flag is set whatever AppContext.get() returns.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The class name pins one activity inside the package that onItemSelected checks for. If
		// that class is absent, startActivity throws ActivityNotFoundException.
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
