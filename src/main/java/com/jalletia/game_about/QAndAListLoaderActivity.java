/*
 * Shows a question and answer list loaded from a URL passed in the launching intent. A subclass
 * supplies the adapter, a UrlListLoadder subclass that also serves as the content view. Its
 * parseList expects the loaded data to already be a list, and each row is a QAndAItemView bound to
 * a QAndAItem. start and buildArgs package the page title and URL under the key onCreate reads.
 */
package com.jalletia.game_about;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UrlListLoadder;

import java.util.ArrayList;

public abstract class QAndAListLoaderActivity extends MyPageActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the extra that buildArgs writes; it is passed to reload below.
        String url = this.getIntent().getStringExtra(AppUtils.getString(R.string.url));
        QAndAListAdapter view = createAdapter();
        view.reload(url);
        setContentView(view);
	}
    public abstract QAndAListAdapter createAdapter();
    
    public static class QAndAItemView extends MyLinearLayout{
    	TextView questionView;
    	TextView answerView;
    	TextView dateView;
    	public QAndAItemView(Context context) {
			super(context);
	    	inflateLayout(R.layout.q_and_a_item_view);
	    	this.setBackgroundResource(R.drawable.white_border_gray);
	    	questionView = (TextView) findViewById(R.id.question);
	    	answerView = (TextView) findViewById(R.id.answer);
	    	dateView = (TextView) findViewById(R.id.date);
		}
    	public void bindItem(QAndAItem item) {
    		questionView.setText(item.question);
    		// The label is wrapped in a font color and the whole string is parsed as HTML, so
    		// markup in the answer text is rendered too, e.g. "<b>42</b>" shows 42 in bold.
    		String answer = String.format("%s%s",StringUtils.wrapFontColor("答案：", StringUtils.TITLE_FONT2),item.answer);
    		answerView.setText(Html.fromHtml(answer));
    		dateView.setText(item.date);
    	}
    }
    
    public static class QAndAItem{
    	public String question;
    	public String answer;
    	public String date;
    }
    
    public static abstract class QAndAListAdapter extends UrlListLoadder{

		public QAndAListAdapter(Context context) {
			super(context);
			this.listView.setListPadding(AppUtils.getDimen(R.dimen.dp10));
		}

		@SuppressWarnings("unchecked")
		@Override
		public ArrayList<Object> parseList(Object data) {
			// No conversion happens: data must already be an ArrayList, and getView casts its
			// elements to QAndAItem.
			return (ArrayList<Object>)data;
		}

		@Override
		public View getView(int index, View convertView,
				LayoutInflater inflater) {
			QAndAItemView itemView;
			// Recycled rows are reused and rebound, so every row view of this list must be a
			// QAndAItemView.
			if(convertView==null)
				itemView = new QAndAItemView(this.getContext());
			else itemView = (QAndAItemView)convertView;
			QAndAItem item = (QAndAItem) this.getItem(index);
			itemView.bindItem(item);
			return itemView;
		}
    	
    }
    
    public static Bundle buildArgs(String pageTitle,String url) {
    	Bundle bundle = MyPageActivity.createBundle(pageTitle);
    	bundle.putString(AppUtils.getString(R.string.url), url);
    	return bundle;
    }
    
    public static void start(Context context,Class<?> clazz, String pageTitle, String url) {
    	AppUtils.startActivity(context, clazz, buildArgs(pageTitle, url));
    }
}
