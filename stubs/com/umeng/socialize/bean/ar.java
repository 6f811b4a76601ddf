package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng social's entity (obfuscated name kept): the like status, like count and
 * comment count of one descriptor, as controller.UMSocialService last read them from local
 * storage. A service keeps one entity and updates it in place, so f() always returns the same
 * object.
 */
public class ar {
	private LIKESTATUS likeStatus = LIKESTATUS.UNLIKE;
	private int likeCount;
	private int commentCount;

	/** Whether this device's user likes the entity. */
	public LIKESTATUS i() {
		return likeStatus;
	}

	/** The like count. */
	public int g() {
		return likeCount;
	}

	/** The number of comments posted on the entity. */
	public int getCommentCount() {
		return commentCount;
	}

	/** Set by UMSocialService when it has read the entity from storage. */
	public void update(LIKESTATUS likeStatus, int likeCount, int commentCount) {
		this.likeStatus = likeStatus;
		this.likeCount = likeCount;
		this.commentCount = commentCount;
	}
}
