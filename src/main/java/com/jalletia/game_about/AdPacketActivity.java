/*
 * Shows a page of gift packets. It prefers the web view built from online configuration and falls
 * back to a native list built from the packet list passed in the launching intent.
 */
package com.jalletia.game_about;

import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

import java.util.ArrayList;

public class AdPacketActivity extends MyPageActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        View view = AdPacketMainActivity.createPacketWebView(this);
        // createPacketWebView returns null only when packets are shielded, and only then is the
        // serialized list read from the extra that buildArgs stores.
        if(view==null) {
        	@SuppressWarnings("unchecked")
			ArrayList<AdPacketMainActivity.PacketInfo> lstInfos = (ArrayList<AdPacketMainActivity.PacketInfo>) getIntent().getSerializableExtra(AppUtils.getString(R.string.activity_data));
    		view = AdPacketMainActivity.createPacketListView(this, lstInfos);
        }
    	setContentView(view);
    }
	
}
