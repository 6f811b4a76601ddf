package com.jalletia.util;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Menu button for one real menu item. When an option is chosen, it gathers the current filter from
 * every registered button and passes the whole set to the listener.
 */
class ItemView extends MyMenu.MenuButton {
    final MenuItemFactory factory;

    private final MyMenu.MenuSelectListener menuSelectListener;

    ItemView(final MenuItemFactory factory, final MyMenu myMenu, final Context context,
             final MyMenu.MenuSelectListener menuSelectListener) {
        // MenuButton is an inner class of MyMenu, so the superclass constructor needs myMenu as
        // its enclosing instance.
        myMenu.super(context);
        this.factory = factory;
        this.menuSelectListener = menuSelectListener;
    }

    @Override
    public void bindOption(final TextView v) {
        if (menuSelectListener != null) {
            final ArrayList<AppUtils.FilterOption> selectedFilters = new ArrayList<>();

            // Filters follow the order of menu.buttons, which is the order in which
            // MenuItemFactory created the buttons; buttons whose getSelectedFilter returns null
            // are left out.
            for (final MyMenu.MenuButton mb : factory.menu.buttons) {
                final AppUtils.FilterOption option = mb.getSelectedFilter();
                if (option != null) {
                    selectedFilters.add(option);
                }
            }

            // menu.button is null if the factory never created a "全部" entry.
            if (factory.menu.button != null) {
                // When no button has a filter, the "全部" button is shown as selected; otherwise it
                // shows as plain text.
                if (selectedFilters.size() == 0) {
                    factory.menu.button.showSelectedText("全部");
                } else {
                    factory.menu.button.showText("全部");
                }
            }

            menuSelectListener.onMenuSelected(v,
                    selectedFilters);
        }
    }
}
