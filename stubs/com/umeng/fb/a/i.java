package com.umeng.fb.a;

/**
 * Stand-in for Umeng feedback's reply (obfuscated names kept): one message of the feedback
 * conversation (see com.umeng.fb.a.b).
 */
public class i {
	/** The user's reply; a developer's is "dev_reply". */
	static final String TYPE_USER = "user_reply";
	/** A user reply not yet sent, being sent, sent. */
	static final String STATUS_NOT_SENT = "not_sent";
	static final String STATUS_SENDING = "sending";
	static final String STATUS_SENT = "sent";

	/** The text. */
	public String g;
	/** TYPE_USER or "dev_reply". */
	public String j;
	/** When it was written, in ms since the epoch. */
	public long k;
	/** STATUS_NOT_SENT, STATUS_SENDING or STATUS_SENT. */
	public String l;
}
