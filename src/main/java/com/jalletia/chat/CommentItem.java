/*
 * Holds one comment for display and converts between it and UMComment. The comment's own data
 * travels as a JSON string in a with keys reply, comment and version: buildComment writes it and
 * stamps the app version, while fromUMComment reads it back, showing reply as the content and
 * keeping comment as the quoted text. Time and id both come from h, the name from e, the icon URL
 * from d_3 and extra from f.
 */
package com.jalletia.chat;

import android.graphics.drawable.Drawable;

import com.jalletia.util.AppContext;
import com.jalletia.util.AppUtils;
import com.umeng.socialize.bean.UMComment;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CommentItem implements Serializable {

	private static final long serialVersionUID = -738265888959292655L;
	
	private String userName= "";
	private Drawable avatar;
	private String content= "";
	private String time= "";
	/**
	 * Stays null until setId is called; fromUMComment fills it from the same h value used for the
	 * time.
	 */
	private Long id;
	private String reply= "";
	/**
	 * The quoted text a reply carries; buildComment stores an empty string when none is given.
	 */
	private String comment= "";
	private String iconUrl= "";

	private String extra= "";
	/**
	 * Stays empty unless the parsed JSON had a version key.
	 */
	private String version= "";
	private static final String REPLY_KEY = "reply";
	private static final String COMMENT_KEY = "comment";
	private static final String VERSION_KEY = "version";

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public void setExtra(String extra) {
		this.extra = extra;		
	}
	
	public String getExtra() {
		return this.extra;		
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}
	
	public Drawable getAvatar() {
		return avatar;
	}

	public void setAvatar(Drawable avatar) {
		this.avatar = avatar;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}		

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
    
    public void setVersion(String version) {
        this.version = version;
    }
    
    public String getVersion() {
        return this.version;
    }

    /**
     * The message is the "reply" of the JSON in a; extra is the poster's user id. On a JSON error
     * the item still gets its time, id, name and icon, with an empty message.
     */
    public static CommentItem fromUMComment(UMComment umComment) {
		CommentItem comment = new CommentItem();
		
		JSONObject json;
        try {
            // getString throws on a missing key, so a JSON without comment keeps its reply but
            // never gets extra or version; those two are set only when both keys parse.
            JSONTokener jsonParser = new JSONTokener(umComment.a);
            json = new JSONObject(jsonParser);

            comment.setReply(json.getString(REPLY_KEY));
            comment.setComment(json.getString(COMMENT_KEY));
            comment.setExtra(umComment.f);
            if (json.has(VERSION_KEY)) {
            	comment.setVersion(json.getString(VERSION_KEY));
            }
        } catch (JSONException e) {
            AppUtils.logError(AppContext.get(), e);
        }

        // These run after the try, so a parse failure still yields a displayable item; content
        // mirrors reply and stays empty when reply was missing.
        comment.setTime(AppUtils.formatTime(umComment.h));
        comment.setId(umComment.h);
        comment.setUserName(umComment.e);
        comment.setContent(comment.getReply());
        comment.iconUrl = umComment.d_3;
		return comment;
	}

	/**
	 * Only a is set on the new UMComment. Example: buildComment("hi", null) gives a JSON with
	 * reply hi, comment empty and the current version name.
	 */
	public static UMComment buildComment(String reply, String comment){
        JSONObject replyBody = new JSONObject();
        try {
            replyBody.put(REPLY_KEY, reply);
            replyBody.put(COMMENT_KEY, comment == null ? "" : comment);
            replyBody.put(VERSION_KEY, AppUtils.getVersionName());            
        } catch (JSONException e) {
            // A failure here is logged and the partly filled JSON is still sent.
            AppUtils.logError(AppContext.get(), e);
        }

        UMComment umComment = new UMComment();
        umComment.a = replyBody.toString();
        return umComment;
    }
}
