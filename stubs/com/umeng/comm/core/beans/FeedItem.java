/*
 * Stand-in for Umeng's community SDK: a feed (a post in a topic) as the local community store hands it out,
 * with its like, favourite and comment state for the logged-in user. Parcelable, so pages can pass it on.
 * createTime is "yyyy-MM-dd HH:mm:ss".
 */
package com.umeng.comm.core.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FeedItem implements Parcelable {
	public String id;
	/** The body. */
	public String text;
	/** The title. */
	public String customField;
	public List<Topic> topics = new ArrayList<Topic>();
	public CommUser creator;
	public int type;
	public List<ImageItem> imageUrls = new ArrayList<ImageItem>();
	public String createTime;
	public boolean isLiked;
	public int likeCount;
	/** Whether the logged-in user keeps this feed among the favourites. */
	public boolean isCollected;
	public int commentCount;

	public FeedItem() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeString(text);
		out.writeString(customField);
		out.writeInt(topics.size());
		for (Topic t : topics) {
			out.writeString(t.id);
			out.writeString(t.name);
		}
		out.writeInt(creator == null ? 0 : 1);
		if (creator != null) {
			out.writeString(creator.id);
			out.writeString(creator.name);
			out.writeString(creator.iconUrl);
			out.writeString(creator.permisson == null ? null : creator.permisson.name());
		}
		out.writeInt(type);
		out.writeInt(imageUrls.size());
		for (ImageItem i : imageUrls) {
			out.writeString(i.thumbnail);
			out.writeString(i.middleImageUrl);
			out.writeString(i.originImageUrl);
		}
		out.writeString(createTime);
		out.writeInt(isLiked ? 1 : 0);
		out.writeInt(likeCount);
		out.writeInt(isCollected ? 1 : 0);
		out.writeInt(commentCount);
	}

	public static final Parcelable.Creator<FeedItem> CREATOR = new Parcelable.Creator<FeedItem>() {
		@Override
		public FeedItem createFromParcel(Parcel in) {
			FeedItem f = new FeedItem();
			f.id = in.readString();
			f.text = in.readString();
			f.customField = in.readString();
			for (int n = in.readInt(); n > 0; n--) {
				Topic t = new Topic();
				t.id = in.readString();
				t.name = in.readString();
				f.topics.add(t);
			}
			if (in.readInt() == 1) {
				f.creator = new CommUser();
				f.creator.id = in.readString();
				f.creator.name = in.readString();
				f.creator.iconUrl = in.readString();
				String p = in.readString();
				f.creator.permisson = p == null ? null : CommUser.Permisson.valueOf(p);
			}
			f.type = in.readInt();
			for (int n = in.readInt(); n > 0; n--) {
				f.imageUrls.add(new ImageItem(in.readString(), in.readString(), in.readString()));
			}
			f.createTime = in.readString();
			f.isLiked = in.readInt() == 1;
			f.likeCount = in.readInt();
			f.isCollected = in.readInt() == 1;
			f.commentCount = in.readInt();
			return f;
		}

		@Override
		public FeedItem[] newArray(int size) {
			return new FeedItem[size];
		}
	};
}
