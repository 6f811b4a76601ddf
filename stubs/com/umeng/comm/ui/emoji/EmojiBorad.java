/*
 * Stand-in for Umeng's community UI kit: the emoji board, a grid of emoji with a delete key at the end.
 * a(listener) sets who hears a tap: onEmojiClick with the emoji, or onDeleteClick.
 */
package com.umeng.comm.ui.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

public class EmojiBorad extends GridView {
	private static final String[] EMOJI = { "😀", "😁", "😂", "😃", "😄", "😅", "😆", "😉", "😊", "😋", "😎",
			"😍", "😘", "😜", "😝", "😞", "😠", "😡", "😢", "😭", "😱", "😳", "👍", "👎", "👏", "🙏", "💪" };
	private static final String DELETE = "删除";

	public interface OnEmojiItemClickListener {
		void onEmojiClick(String emoji);

		void onDeleteClick();
	}

	private OnEmojiItemClickListener listener;

	public EmojiBorad(Context context, AttributeSet attrs) {
		super(context, attrs);
		setNumColumns(7);
		setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return EMOJI.length + 1;
			}

			@Override
			public Object getItem(int position) {
				return position < EMOJI.length ? EMOJI[position] : DELETE;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView tv = (TextView) convertView;
				if (tv == null) {
					tv = new TextView(getContext());
					tv.setGravity(Gravity.CENTER);
					tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
				}
				tv.setText((String) getItem(position));
				return tv;
			}
		});
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (listener == null) {
					return;
				}
				if (position < EMOJI.length) {
					listener.onEmojiClick(EMOJI[position]);
				} else {
					listener.onDeleteClick();
				}
			}
		});
	}

	public void a(OnEmojiItemClickListener listener) {
		this.listener = listener;
	}
}
