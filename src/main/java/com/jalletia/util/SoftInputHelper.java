/*
 * Turns show and hide keyboard calls into Handler messages for SoftInputHandler. The handler is
 * created with no Looper argument, so a helper must be built on a thread that has one, and
 * messages run there after the current work. retryDelay and focusRequested live here and are
 * shared by all requests of one helper.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘显示与隐藏助手，用于处理软键盘显隐
 */
public class SoftInputHelper {
	/**
	 * 显示软键盘消息类型
	 */
	static final int MSG_SHOW_INPUT=1;
	/**
	 * 隐藏软键盘消息类型
	 */
	static final int MSG_HIDE_INPUT=2;

	/**
	 * 已重试的累计时长（毫秒）
	 */
	int retryDelay=0;
	/**
	 * 焦点申请完成标记
	 */
	boolean focusRequested=false;
	/**
	 * 异步请求显隐软键盘操作的处理器
	 */
	@SuppressLint("HandlerLeak")
	Handler handler=new SoftInputHandler(this);
	/**
	 * 键盘输入事件管理器
	 */
	protected InputMethodManager inputMethodManager;

	/**
	 * 构造函数
	 *
	 * @param context   上下文
	 */
	public SoftInputHelper(Context context){
		// The InputMethodManager is read once from the given context and used by every queued
		// request.
		inputMethodManager=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * 发送软键盘显隐请求
	 *
	 * @param msgType   消息类型
	 * @param editText  输入框
	 */
	protected void postInputMessage(int msgType,View editText){
		// The view travels as msg.obj; SoftInputHandler casts it back to View.
		Message msg=handler.obtainMessage(msgType);
		msg.obj=editText;
		handler.sendMessage(msg);
	}

	/**
	 * 显示软键盘
	 *
	 * @param focusView 输入框
	 */
	public void showSoftInput(EditText focusView){
		// Queued, not immediate; if the keyboard is refused, retries go on for up to 3000 ms.
		// focusRequested is never cleared, so requestFocus runs at most once per helper.
		postInputMessage(MSG_SHOW_INPUT,focusView);
	}

	/**
	 * 隐藏软键盘
	 *
	 * @param blurView 输入框
	 */
	public void hideSoftInput(EditText blurView){
		postInputMessage(MSG_HIDE_INPUT,blurView);
	}
}
