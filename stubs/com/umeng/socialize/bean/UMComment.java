package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng social's comment (obfuscated field names kept). The poster sets only the
 * text; controller.UMSocialService.postComment fills in the rest from the poster's account.
 * Field meanings, decided from the app's readers (umeng/UMCmtListLoadder.CommentItem and the
 * "http://fake_icon" checks of chat/ChatList and umeng/UMCmtListView):
 * a = the text (the app keeps JSON in it), f = the poster's user id, e = the poster's user name,
 * d_3 = the poster's icon URL ("http://fake_icon" when the poster has none, never null),
 * h = the time it was posted, in ms since the epoch (unique on its descriptor, and the paging
 * cursor of UMSocialService.getComments).
 */
public class UMComment {
	public String a;
	public String d_3;
	public String e;
	public String f;
	public long h;
}
