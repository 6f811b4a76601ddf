package com.jalletia.util;

import android.view.View;
import android.widget.TextView;

/**
 * Handles a tap on an option in MenuOpenListener's popup and reaches the button through the
 * factory's opener. It sets or clears the selection, updates the label and check marks, and calls
 * bindOption. The popup is closed 100 ms later by PopupDismissTask.
 */
class SubItemClickListener implements View.OnClickListener {
    final SubItemFactory itemFactory;

    SubItemClickListener(final SubItemFactory itemFactory) {
        this.itemFactory = itemFactory;
    }

    @Override
    public void onClick(final View v) {
        final TextView tv = (TextView) v;
        itemFactory.opener.item.selectedValue = tv.getText().toString();


        // Picking "全部" stores null as the selection and shows the item's title again.
        if (itemFactory.opener.item.selectedValue.equals("全部")) {
            itemFactory.opener.item.selectedValue = null;
            itemFactory.opener.item.showText(itemFactory.opener.item.item.title);
        } else {
            itemFactory.opener.item.showSelectedText(itemFactory.opener.item.selectedValue);

        }
        if (itemFactory.opener.item.selectedView != null) {
            itemFactory.opener.item.markUnchecked(itemFactory.opener.item.selectedView);
        }

        itemFactory.opener.item.markChecked(tv);
        // Runs after selectedValue has been updated, so ItemView reports filters that include this
        // tap.
        itemFactory.opener.item.bindOption(tv);
        AppUtils.postDelayed(
                new PopupDismissTask(this), 100L);

    }
}
