package com.jalletia.util;

import android.view.View;
import android.widget.TextView;

/**
 * Handles a tap on an option TextView in the grid popup. It records the tapped text as the
 * button's selection, updates the label and the check marks, and notifies through bindOption. The
 * popup is closed 100 ms later by a DismissRunnable.
 */
class ItemClickListener implements View.OnClickListener {
    final MyMenu.MenuButton item;

    ItemClickListener(final MyMenu.MenuButton item) {
        this.item = item;
    }

    @Override
    public void onClick(final View v) {
        final TextView tv = (TextView) v;

        item.selectedValue = tv.getText().toString();
        // Picking "全部" clears the selection to null and puts the item's title back on the button
        // instead of a selected value.
        if (item.selectedValue.equals("全部")) {
            item.selectedValue = null;
            item.showText(item.item.title);
        } else {
            item.showSelectedText(item.selectedValue);
        }
        if (item.selectedView != null) {
            item.markUnchecked(item.selectedView);
        }

        item.markChecked(tv);


        // bindOption runs only after selectedValue is set, so subclasses such as ItemView see the
        // new choice when they collect filters.
        item.bindOption(tv);

        AppUtils.postDelayed(new DismissRunnable(
                this), 100L);

    }
}
