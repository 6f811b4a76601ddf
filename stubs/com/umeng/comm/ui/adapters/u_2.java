/*
 * Stand-in for Umeng's community UI kit (obfuscated name u_2): the grid adapter of the pictures chosen for a
 * new feed. It holds paths; the entry "add_image_path_sample" is drawn as an "添加" cell. d() is the backing
 * list, b(list) adds several paths, c(path) adds one.
 */
package com.umeng.comm.ui.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.comm.ui.widgets.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class u_2 extends BaseAdapter {
	private static final String ADD_ITEM = "add_image_path_sample";
	private final Context context;
	private final List<String> paths = new ArrayList<String>();

	public u_2(Context context) {
		this.context = context;
	}

	public List<String> d() {
		return paths;
	}

	public void b(List<String> list) {
		paths.addAll(list);
		notifyDataSetChanged();
	}

	public void c(String path) {
		paths.add(path);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return ADD_ITEM.equals(paths.get(position)) ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
				context.getResources().getDisplayMetrics());
		if (getItemViewType(position) == 1) {
			TextView add = (TextView) convertView;
			if (add == null) {
				add = new TextView(context);
				add.setText("添加");
				add.setGravity(Gravity.CENTER);
				add.setBackgroundColor(0xFFDDDDDD);
				add.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
			}
			return add;
		}
		NetworkImageView image = (NetworkImageView) convertView;
		if (image == null) {
			image = new NetworkImageView(context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setBackgroundColor(0xFFEEEEEE);
			image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
		}
		image.a(paths.get(position));
		return image;
	}
}
