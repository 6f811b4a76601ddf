/*
 * Shows a feedback conversation and lets the user send replies. onCreate finds the views, wires
 * the send and pull-to-refresh listeners, gets the conversation object fb, attaches a ReplyAdapter
 * and starts a sync. The adapter reads the reply list from fb.a() on every call. Each reply is
 * shown as a developer row or a user row, depending on whether its j field equals "dev_reply".
 * User rows also show send state, and a row shows a date when the next reply comes much later.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UMFBDialogActivity extends MyPageActivity {
	
	/**
	 * Two row types with ids 0 and 1, which BaseAdapter needs to lie between 0 and
	 * getViewTypeCount minus one.
	 */
	private final int viewTypeCount=2;
	private final int typeUser=0;
	private final int typeDev=1;
	
	com.umeng.fb.a.b fb;
	private ListView replyList;
	private Button sendButton;
	SwipeRefreshLayout refreshLayout;
	EditText contentInput;
	private Context context;
	ReplyAdapter adapter;	


	/**
	 * The handler gets the activity, so messages can act on its views.
	 */
	Handler handler = new FeedbackHandler(this);
	


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom);
		// Kept for inflating rows inside the adapter.
		context = this;
		findReplyViews();
		// fb is created after findReplyViews but before the adapter, because every adapter method reads
		// fb.
		fb=new com.umeng.fb.a_2(this).b();
		adapter=new ReplyAdapter();
		replyList.setAdapter(adapter);
		loadReplies();
	}

	private void findReplyViews() {
		
		replyList=(ListView) findViewById(R.id.fb_reply_list);
		sendButton=(Button) findViewById(R.id.fb_send_btn);
		contentInput=(EditText) findViewById(R.id.fb_send_content);
		refreshLayout=(SwipeRefreshLayout) findViewById(R.id.fb_reply_refresh);
		
		
		
		sendButton.setOnClickListener(new FeedbackSendClickListener(this));
		
		refreshLayout.setOnRefreshListener(new FeedbackRefreshListener(this));
		

	}
	
	final void loadReplies() {
		// The adapter is notified right away, so the list shows what fb holds now. The sync
		// listener receives the sync result.
		fb.a(new FeedbackSyncListener(this));
		adapter.notifyDataSetChanged();
	}
	
	class ReplyAdapter extends BaseAdapter{
		
		@Override
		public int getCount() {
			// Read live from fb on each call, so the count always matches the current list.
			return fb.a().size();
		}

		@Override
		public Object getItem(int position) {
			return fb.a().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * add two itemViews,listItemType is user,listItemType is developer.
		 */
		public int getViewTypeCount() {
			return viewTypeCount;
		}
		 
		/**
		 * 
		 * @return itemViewType is typeDev when is dev_reply，else is typeUser
		 */
		public int getItemViewType(int position) {
			// This uses the same test as the layout choice in getView, so a recycled view always
			// has the layout its holder expects.
			return "dev_reply".equals(fb.a().get(position).j)?typeDev:typeUser;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {  
			com.umeng.fb.a.i reply=fb.a().get(position);
			ReplyViewHolder holder ;			
			// Views are only recycled within one row type, so a recycled view's holder matches its
			// layout.
			if (convertView == null) {
				if ("dev_reply".equals(reply.j)) {
					convertView=LayoutInflater.from(context).inflate(R.layout.custom_fb_dev_reply, null);
				}
				else {
					convertView=LayoutInflater.from(context).inflate(R.layout.custom_fb_user_reply, null);
				}
				holder=new ReplyViewHolder();
		        holder.contentText=(TextView) convertView.findViewById(R.id.fb_reply_content);
		        holder.sendingBar=(ProgressBar) convertView.findViewById(R.id.fb_reply_progressBar);
		        holder.failedIcon=(ImageView) convertView.findViewById(R.id.fb_reply_state_failed);
		        holder.dateText=(TextView) convertView.findViewById(R.id.fb_reply_date);
				convertView.setTag(holder);
				
			}
			else {
				 holder=(ReplyViewHolder) convertView.getTag();
			}
			
			 holder.contentText.setText(reply.g);
			 //if listItemType is user,display sendingBar or failedIcon
			 if (!"dev_reply".equals(reply.j)) {
				
				 // The failed icon and the sending bar are set on every bind, so a recycled user
				 // row never keeps the state of an older reply.
				 if ("not_sent".equals(reply.l)) {
					 holder.failedIcon.setVisibility(View.VISIBLE);	
				} else {
					holder.failedIcon.setVisibility(View.GONE);
				}
				
				if ("sending".equals(reply.l)) {
					holder.sendingBar.setVisibility(View.VISIBLE);
				} else {
					holder.sendingBar.setVisibility(View.GONE);
				}
				 
			 }
		
			/**
			 * display sending date if next item is more than 100 seconds later than current
			 */
			 holder.dateText.setVisibility(View.GONE);
			 // The last reply never shows a date, because there is no next reply to compare with.
			 // For example, times 1,000,000 and 1,150,000 differ by 150,000, which is more than
			 // 100,000, so the first of the two shows its date.
			 if (position+1<fb.a().size()) {
				 if ((fb.a().get(position+1).k-reply.k)>100000) {
					 Date date=new Date(reply.k);
					 // The full date and time are formatted in the device's default time zone.
					 SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
					 holder.dateText.setText(simpleDateFormat.format(date));
					 // Hidden above for every row, so a recycled view shows no older date.
					 holder.dateText.setVisibility(View.VISIBLE);
				 }
			 }
			return convertView;
		}
		
		class ReplyViewHolder{
			ImageView failedIcon;
			ProgressBar sendingBar;
			TextView contentText;
			TextView dateText;
		}
		
	}
	
}
