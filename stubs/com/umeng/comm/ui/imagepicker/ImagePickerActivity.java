/*
 * Stand-in for Umeng's community UI kit: the image picker page. It shows the device's pictures (from the
 * media store) after the ones already chosen, a tap chooses or un-chooses one (at most 9), and "完成" answers
 * RESULT_OK with the chosen paths under EXTRA_IMAGES. Chosen cells are framed in green.
 */
package com.umeng.comm.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.umeng.comm.ui.widgets.NetworkImageView;

import java.io.File;
import java.util.ArrayList;

public class ImagePickerActivity extends Activity {
	public static final String EXTRA_IMAGES = "umeng_comm_picked_images";
	private static final int MAX = 9;

	private final ArrayList<String> images = new ArrayList<String>();
	private final ArrayList<String> chosen = new ArrayList<String>();
	private BaseAdapter adapter;
	private Button done;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
		if (given != null) {
			for (String path : given) {
				// 只保留真实存在的图片
				if (chosen.size() < MAX && new File(Uri.parse(path).getPath()).isFile()) {
					chosen.add(path);
					images.add(path);
				}
			}
		}
		loadDeviceImages();

		final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;
		final int frame = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
				getResources().getDisplayMetrics());
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return images.size();
			}

			@Override
			public Object getItem(int position) {
				return images.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				NetworkImageView cell = (NetworkImageView) convertView;
				if (cell == null) {
					cell = new NetworkImageView(ImagePickerActivity.this);
					cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
					cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, cellSize));
				}
				String path = images.get(position);
				boolean on = chosen.contains(path);
				cell.setBackgroundColor(on ? 0xFF33AA33 : 0x00000000);
				cell.setPadding(on ? frame : 0, on ? frame : 0, on ? frame : 0, on ? frame : 0);
				cell.a(path);
				return cell;
			}
		};
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = images.get(position);
				if (!chosen.remove(path) && chosen.size() < MAX) {
					chosen.add(path);
				}
				updateState();
			}
		});

		done = new Button(this);
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent result = new Intent();
				result.putStringArrayListExtra(EXTRA_IMAGES, new ArrayList<String>(chosen));
				setResult(RESULT_OK, result);
				finish();
			}
		});

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);
		updateState();
	}

	private void updateState() {
		done.setText("完成(" + chosen.size() + "/" + MAX + ")");
		adapter.notifyDataSetChanged();
	}

	/** Adds the pictures of the media store, newest first; none when they may not be read. */
	private void loadDeviceImages() {
		Cursor c;
		try {
			c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media.DATA }, null, null,
					MediaStore.Images.Media.DATE_ADDED + " DESC");
		} catch (SecurityException e) {
			return;
		}
		if (c == null) {
			return;
		}
		try {
			while (c.moveToNext()) {
				String path = c.getString(0);
				if (path != null && !images.contains(path)) {
					images.add(path);
				}
			}
		} finally {
			c.close();
		}
	}
}
