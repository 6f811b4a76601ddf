/*
 * Opens a full-width dropdown popup under the tapped button and lays the button's option values
 * out in a grid with a fixed number of columns. The popup is stored in item.popup, which
 * ItemClickListener's delayed DismissRunnable later closes and clears. The actual option views are
 * built by item.fillOptions.
 */
package com.jalletia.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;

class GridMenuOpenListener implements View.OnClickListener {
    final MyMenu.MenuButton item;
    private final int columns;

    GridMenuOpenListener(final MyMenu.MenuButton item, final int columns) {
        this.item = item;
        this.columns = columns;
    }

    @Override
    public void onClick(final View button) {

        // Cleared before the popup is rebuilt, so no view from an earlier popup is still held as
        // the selection.
        item.selectedView = null;
        ArrayList<String> list = item.item.getValues();
        int rowHeight = AppUtils.getDimen(R.dimen.dp45);
        MyLinearLayout optionLayout = new MyLinearLayout(button.getContext());
        int size = list.size();

        // Rounds the row count up: with 7 values and 3 columns this gives 2 + 1 = 3 rows, so the
        // popup height is 3 × dp45. A columns value of 0 throws ArithmeticException.
        int rows = size / columns + ((size % columns == 0) ? 0 : 1);
        ViewGroup popupContent = optionLayout;

        int height = rows * rowHeight;
        // Multi-select lists are wrapped in a ScrollView and given full parent height instead of
        // the computed grid height.
        if (item.item.multiSelect) {
            ScrollView scrollView = new ScrollView(item.getContext());
            popupContent = scrollView;
            scrollView.setFillViewport(true);
            scrollView.addView(optionLayout);
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        item.popup = AppUtils.createPopup(popupContent,
                ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        item.popup.showAsDropDown(button);
        optionLayout.setBackgroundResource(R.drawable.sub_menu_bg);

        item.fillOptions(optionLayout, list, columns);

    }
}
