/*
 * Adds one full-width comment row of fixed height to a layout, keyed by a title and a comment key,
 * with replies turned off. ItemKey carries the two strings.
 */
package com.jalletia.chat;

import android.widget.LinearLayout;

import com.jalletia.umeng.CommentItemView;
import com.jalletia.util.KeyEncoder;

public class CommentRowBuilder {
    
    public static void addCommentRow(LinearLayout parent, String title, String commentKey ) {

        ItemKey key = new ItemKey(title, commentKey);

        CommentItemView view = new CommentItemView(parent.getContext(), key);
        // 不接收吐槽
        parent.addView(view.setReplyEnabled(false), LinearLayout.LayoutParams.MATCH_PARENT, CommentItemView.ROW_HEIGHT);                
    }
    
   
    public static class ItemKey {
        String first;
        String second;
        
        
        public String getFirst() {
            return first;
        }


        public void setFirst(String first) {
            this.first = first;
        }


        public String getSecond() {
            return second;
        }


        public void setSecond(String second) {
            this.second = second;
        }


        public ItemKey(String first, String second) {
            this.first = first;
            this.second = second;
        }
        
        
        /**
         * Static and independent of any ItemKey's fields; joins the two encoded parts with an
         * underscore, e.g. encode(first) + "_" + encode(second).
         */
        public static String makeKey(String first, String second) {
            StringBuilder key = new StringBuilder();
            key.append(KeyEncoder.encode(first)).append("_").append(KeyEncoder.encode(second));
            return key.toString();
        }
    }
}
