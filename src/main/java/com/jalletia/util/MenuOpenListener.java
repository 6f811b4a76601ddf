package com.jalletia.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * Opens a one-column dropdown of a button's values when the button is tapped.
 */
class MenuOpenListener implements View.OnClickListener {
    final MyMenu.MenuButton item;

    MenuOpenListener(final MyMenu.MenuButton item) {
        this.item = item;
    }

    @Override
    public void onClick(final View button) {

        // Cleared so the list rebuild can mark the current choice afresh.
        item.selectedView = null;
        ArrayList<String> list = item.item.getValues();
        int hh = AppUtils.getDimen(R.dimen.dp45);
        MyLinearLayout lay = new MyLinearLayout(button.getContext());


        ViewGroup vv = lay;
        // Height is one row per value, e.g. 6 values at dp45 give 6 × 45dp.
        int height = list.size() * hh;
        // Multi-select lists may grow long, so they scroll and take the full height instead.
        if (item.item.multiSelect) {
            ScrollView scrollView = new ScrollView(item.getContext());
            vv = scrollView;
            scrollView.setFillViewport(true);
            scrollView.addView(lay);
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        item.popup = AppUtils.createPopup(vv, button.getWidth(),
                height);
        item.popup.showAsDropDown(button);
        lay.setBackgroundResource(R.drawable.sub_menu_bg);
        lay.setItemHeight(hh);
        lay.setItems(list, new SubItemFactory(this));


    }
}
