/*
 * Splash screen that adds no welcome-picture options and registers one app id and two position ids
 * through setGdtAd. After the base onCreate it moves on to MainActivity.
 */
package com.jalletia.cfsy;

import android.os.Bundle;

import com.jalletia.activity.ActivityHelper;
import com.jalletia.activity.MyWelcomeActivity;
import com.jalletia.util.AppUtils;

import java.util.ArrayList;

public class WelcomeActivity extends MyWelcomeActivity {

    @Override
    protected void loadWelcomePics(ArrayList<AppUtils.FilterOption> elements) {
    }

    @Override
    protected void setupAds(final ActivityHelper.AdSlots slots) {
        slots.setGdtAd("GDT_APP_ID","GDT_POS_ID_1","GDT_POS_ID_2");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // jumpTo runs after super.onCreate, so the base setup is complete before the screen moves
        // on.
        jumpTo(MainActivity.class);
    }

}
