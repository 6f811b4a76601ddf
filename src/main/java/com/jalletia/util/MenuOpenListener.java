package com.jalletia.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * Opens a single-column dropdown under the tapped button, as wide as the button, and fills it with
 * one TextView per value via SubItemFactory. Taps on those views go to SubItemClickListener, and a
 * delayed PopupDismissTask closes and clears item.popup.
 */
class MenuOpenListener implements View.OnClickListener {
    final MyMenu.MenuButton item;

    MenuOpenListener(final MyMenu.MenuButton item) {
        this.item = item;
    }

    @Override
    public void onClick(final View button) {

        // Must be cleared before setItems runs, because SubItemFactory checks the "全部" entry only
        // while selectedView is still null.
        item.selectedView = null;
        ArrayList<String> list = item.item.getValues();
        int rowHeight = AppUtils.getDimen(R.dimen.dp45);
        MyLinearLayout optionLayout = new MyLinearLayout(button.getContext());


        ViewGroup popupContent = optionLayout;
        // One row per value: 4 values give 4 × dp45. Multi-select replaces this with full parent
        // height below.
        int height = list.size() * rowHeight;
        if (item.item.multiSelect) {
            ScrollView scrollView = new ScrollView(item.getContext());
            popupContent = scrollView;
            scrollView.setFillViewport(true);
            scrollView.addView(optionLayout);
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Uses the button's own width, whereas the grid variant spans the full parent width.
        item.popup = AppUtils.createPopup(popupContent, button.getWidth(),
                height);
        item.popup.showAsDropDown(button);
        optionLayout.setBackgroundResource(R.drawable.sub_menu_bg);
        optionLayout.setItemHeight(rowHeight);
        optionLayout.setItems(list, new SubItemFactory(this));


    }
}
