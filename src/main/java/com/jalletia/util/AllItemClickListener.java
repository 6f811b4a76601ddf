/*
 * Handles a tap on the menu's "全部" button. It resets every item button that MenuItemFactory
 * registered in menu.buttons, shows the "全部" button as selected, and reports an empty filter list
 * to the listener.
 */
package com.jalletia.util;

import android.view.View;

import java.util.ArrayList;

class AllItemClickListener implements View.OnClickListener {
    private final MyMenu.MenuSelectListener menuSelectListener;
    final MenuItemFactory factory;

    AllItemClickListener(final MenuItemFactory factory,
                         final MyMenu.MenuSelectListener menuSelectListener) {
        this.factory = factory;
        this.menuSelectListener = menuSelectListener;
    }

    @Override
    public void onClick(final View button) {
            // Without a listener the tap does nothing at all, so the buttons are not reset either.
            if (menuSelectListener != null) {
                final ArrayList<AppUtils.FilterOption> selectedFilters = new ArrayList<>();
                for (final MyMenu.MenuButton mb : factory.menu.buttons) {
                    mb.reset();

                }

                factory.menu.button.showSelectedText("全部");
                // Passes null as the view together with the empty list, unlike ItemView, which
                // passes the tapped option.
                menuSelectListener.onMenuSelected(null,
                        selectedFilters);
            }

    }
}
