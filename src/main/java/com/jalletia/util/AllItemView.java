/*
 * Menu button for the "全部" entry; bindOption is empty because taps on this button go to the
 * AllItemClickListener that MenuItemFactory attaches.
 */
package com.jalletia.util;

import android.content.Context;
import android.widget.TextView;

class AllItemView extends MyMenu.MenuButton {

    final MenuItemFactory factory;

    AllItemView(final MenuItemFactory factory, final MyMenu myMenu, final Context context) {
        myMenu.super(context);
        this.factory = factory;
    }

    @Override
    public void bindOption(final TextView v) {
    }
}
