/*
 * Models "find a partner" cards as an ordered set of title/value lines and stores each card as one
 * JSON comment keyed by line title. One LineAttrs list is shared by the loader, every LineValues,
 * every LineListView and every LineEditView, so values always line up with lines by index. The
 * loader builds the list view and, for posting, a LineEditView. That view's getItem validates the
 * typed values through LineListView.getValues and yields a LineValues, or null when a line fails.
 */
package com.jalletia.diy;

import android.content.Context;

import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.umeng.UMCmtListView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找战友的卡片列表：每张卡片是一组“标题：内容”的行（游戏ID、区服……），
 * 存成以行标题为键的JSON评论；列表头的“创建”弹出同样几行的编辑框。
 */
public class SeekPartnerListLoadder extends DiyCmtListLoader {

	/**
	 * 卡片的行，由super的构造调用initViews之后才设置，行要等第一页读到之后才建。
	 */
	LineAttrs lineAttrs;

	public SeekPartnerListLoadder(Context context, String key, String popupTitle, LineAttrs lineAttrs) {
		super(context, key, popupTitle);
		this.lineAttrs = lineAttrs;
	}

	@Override
	public UMCmtListView initViews() {
		return new SeekPartnerCmtListView(this, getContext());
	}

	@Override
	public DiyItemView createItemView() {
		// Each call builds a fresh editable line list over the shared lineAttrs, so a posted card
		// has one value per line, in line order.
		return new LineEditView(getContext(), lineAttrs);
	}

	/**
	 * 一行：标题、能否复制（只读时带复制按钮）、是否必填、类型。
	 */
	public static class SeekPartnerLineAttr implements Serializable {
		private static final long serialVersionUID = 1L;

		public enum SeekPartnerLineType {
			TEXT, NUM
		}

		String title;
		boolean copyable;
		boolean required;
		SeekPartnerLineType type;
	}

	/**
	 * 卡片的所有行，按顺序。
	 */
	public static class LineAttrs extends ArrayList<SeekPartnerLineAttr> {
		private static final long serialVersionUID = 1L;

		/**
		 * Appends one line, so call order sets row order and value index. Titles are JSON keys, so
		 * two lines with the same title share one key: toJson keeps the later value and fromJson
		 * gives both lines that value.
		 */
		public void addTypedLine(String title, boolean copyable, boolean required, SeekPartnerLineAttr.SeekPartnerLineType type) {
			SeekPartnerLineAttr attr = new SeekPartnerLineAttr();
			attr.title = title;
			attr.copyable = copyable;
			attr.required = required;
			attr.type = type;
			add(attr);
		}

		/**
		 * 选填的文字行。
		 */
		public void addLine(String title, boolean copyable) {
			addTypedLine(title, copyable, false, SeekPartnerLineAttr.SeekPartnerLineType.TEXT);
		}
	}

	/**
	 * 一张卡片各行的内容，和行一一对应；JSON里以行标题为键。
	 */
	public static class LineValues extends UMCmtListLoadder.CommentData {
		private static final long serialVersionUID = 1L;

		final LineAttrs lineAttrs;
		ArrayList<String> values = new ArrayList<String>();

		public LineValues(LineAttrs lineAttrs) {
			this.lineAttrs = lineAttrs;
		}

		@Override
		public JSONObject toJson() {
			JSONObject obj = new JSONObject();
			try {
				for (int i = 0; i < lineAttrs.size(); i++) {
					obj.put(lineAttrs.get(i).title, values.get(i));
				}
			} catch (JSONException e) {
				logParseError(values.toString(), e);
			}
			return obj;
		}

		@Override
		public void fromJson(JSONObject obj) {
			// Clearing first lets a reused object be filled again without keeping old entries.
			values.clear();
			for (SeekPartnerLineAttr attr : lineAttrs) {
				// A missing key becomes "", so values always ends with exactly one entry per line,
				// in line order.
				values.add(obj.optString(attr.title, ""));
			}
		}
	}

	/**
	 * 每行一个DiyEditLine；editable为false时只读。
	 */
	public static class LineListView extends MyLinearLayout {
		final LineAttrs lineAttrs;

		public LineListView(Context context, LineAttrs lineAttrs, boolean editable) {
			super(context);
			this.lineAttrs = lineAttrs;
			setItems(lineAttrs, new LineViewFactory(this, editable));
		}

		public void setValues(ArrayList<String> values) {
			// Stops at the shorter of rows and values, so a short list leaves the remaining rows
			// as they were.
			for (int i = 0; i < getChildCount() && i < values.size(); i++) {
				((DiyEditLine) getChildAt(i)).setValue(values.get(i));
			}
		}

		/**
		 * 填好的内容；必填行空着、数字行不是数字时提示并返回null。
		 */
		public LineValues getValues() {
			LineValues result = new LineValues(lineAttrs);
			for (int i = 0; i < lineAttrs.size(); i++) {
				SeekPartnerLineAttr attr = lineAttrs.get(i);
				// Trimmed before checking, so "  12 " is stored as "12" and a line of only spaces
				// counts as empty.
				String value = ((DiyEditLine) getChildAt(i)).getValue().trim();
				// Checks run line by line and stop at the first failure, so only that line's
				// message is shown.
				if (attr.required && value.length() == 0) {
					ToastHelper.show(getContext(), "请填写" + attr.title);
					return null;
				}
				// An empty optional number line passes. Otherwise digits with an optional
				// fractional part: "12" and "3.5" pass, while "-3", ".5" and "1." fail.
				if (attr.type == SeekPartnerLineAttr.SeekPartnerLineType.NUM && value.length() != 0
						&& !value.matches("[0-9]+(\\.[0-9]+)?")) {
					ToastHelper.show(getContext(), attr.title + "只能填数字");
					return null;
				}
				result.values.add(value);
			}
			return result;
		}
	}

	/**
	 * 发布弹窗里的编辑框。
	 */
	static class LineEditView extends DiyItemView {
		final LineListView lineView;

		LineEditView(Context context, LineAttrs lineAttrs) {
			super(context);
			// Always editable, since this view is only used to write a new card.
			lineView = new LineListView(context, lineAttrs, true);
			addView(lineView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

		@Override
		public UMCmtListLoadder.CommentData getItem() {
			// Returns null when any line fails validation, after the message has already been
			// shown.
			return lineView.getValues();
		}
	}
}
