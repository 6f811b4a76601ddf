/*
 * Wraps EditText with getting, setting and keyboard hiding, and nests SearchEditText, a vertical
 * bar whose first row holds a MyEditText and a search Button, with optional content and an ad
 * below. Button clicks, and after prepare() also the keyboard's search action, go through
 * SearchSubmitAction to submit(). submit() hides the keyboard and then calls whichever listeners
 * setup stored.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalletia.advertise.InterstitialAdHelper;

/**
 * 输入框：取、设输入的文字，输入完成时收起软键盘
 */
public class MyEditText extends EditText {

	/**
	 * 搜索栏提交时调用（三个方法依次调用，实现需要的一个）
	 */
	public interface EditTextListener {
		void onSubmit();
	}

	/**
	 * 搜索栏提交时收到输入的文字
	 */
	public interface OnSearchListener {
		void onSearch(String text);
	}

	public MyEditText(Context context) {
		super(context);
	}

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public String getInputText() {
		return getText().toString();
	}

	public void setInput(String text) {
		setText(text);
	}

	/**
	 * 输入完成：收起软键盘
	 */
	public void finishInput() {
		new SoftInputHelper(getContext()).hideSoftInput(this);
	}

	/**
	 * 搜索栏：上面一行是输入框和“搜索”按钮，下面放内容（如结果列表）。
	 * 点“搜索”（prepare之后也可按键盘的搜索键）提交，交给监听器。
	 */
	public static class SearchEditText extends LinearLayout {
		MyEditText editText;
		Button searchButton;
		View content = null;
		EditTextListener editTextListener = null;
		OnSearchListener searchListener = null;

		public SearchEditText(Context context) {
			super(context);
			setOrientation(VERTICAL);
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(HORIZONTAL);
			editText = new MyEditText(context);
			// Width 0 with weight 1 lets the input take all the row width that the wrap_content
			// button leaves.
			row.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			searchButton = new Button(context);
			searchButton.setText(R.string.search);
			searchButton.setOnClickListener(new SearchSubmitAction(this));
			row.addView(searchButton, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The row is always child 0, and setContent relies on that when it inserts content at
			// index 1.
			addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

		public MyEditText getEditText() {
			return editText;
		}

		/**
		 * 设提示文字，把content放在搜索行下面（可为null），提交时调用listener
		 */
		public void setup(String hint, View content, EditTextListener listener) {
			setContent(hint, content);
			// Only this listener field is set, and a listener stored by the other setup overload
			// stays, so once both overloads have been called submit calls both.
			editTextListener = listener;
		}

		/**
		 * 同上，listener收到输入的文字
		 */
		public void setup(String hint, View content, OnSearchListener listener) {
			setContent(hint, content);
			searchListener = listener;
		}

		private void setContent(String hint, View content) {
			editText.setHint(hint);
			// Removing the old content first keeps at most one content view between the row and
			// any ad.
			if (this.content != null)
				removeView(this.content);
			this.content = content;
			// Index 1 places content right under the row even if initAd already appended an ad;
			// height 0 with weight 1 gives it the height left over.
			if (content != null)
				addView(content, 1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		}

		/**
		 * 单行输入，键盘的搜索键也提交
		 */
		public void prepare() {
			editText.setSingleLine(true);
			// IME_ACTION_SEARCH shows a search key on the keyboard; the listener set below turns
			// that action into submit(), and without prepare only the button submits.
			editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
			editText.setOnEditorActionListener(new SearchSubmitAction(this));
		}

		/**
		 * 在最下面加一条横幅广告（广告关闭时没有）
		 */
		public void initAd() {
			View ad = InterstitialAdHelper.GdtBannerAd.create(getContext());
			// When create returns null nothing is added; otherwise the ad goes after every child
			// present, so below the content.
			if (ad != null)
				addView(ad);
		}

		void submit() {
			// The keyboard is hidden before either listener runs.
			editText.finishInput();
			if (editTextListener != null) {
				editTextListener.onSubmit();
			}
			if (searchListener != null)
				searchListener.onSearch(editText.getInputText());
		}
	}
}
