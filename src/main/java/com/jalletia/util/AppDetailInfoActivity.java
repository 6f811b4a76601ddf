/*
 * Declares the detail page and an empty serializable DetailInfo that can be carried as an Intent
 * extra.
 */
package com.jalletia.util;

import com.jalletia.activity.MyPageActivity;

import java.io.Serializable;

/**
 * 应用详情页；DetailInfo 是一个来源的详情数据。
 */
public class AppDetailInfoActivity extends MyPageActivity {

	public static class DetailInfo implements Serializable {
		private static final long serialVersionUID = 1L;
	}
}
