package com.jalletia.util;

import android.view.View;

/**
 * Builds the menu's buttons for MyLinearLayout. A null item becomes the "全部" button, stored in
 * menu.button; any other item becomes an ItemView that is added to menu.buttons.
 * AllItemClickListener and ItemView read those two fields later, so both depend on the buttons
 * having been created here first.
 */
class MenuItemFactory implements MyLinearLayout.ItemViewFactory {

    final MyMenu menu;
    private final int columns;
    private final MyMenu.MenuSelectListener menuSelectListener;

    MenuItemFactory(final MyMenu menu, final int columns, final MyMenu.MenuSelectListener menuSelectListener) {
        this.menu = menu;
        this.columns = columns;
        this.menuSelectListener = menuSelectListener;
    }

    @Override
    public View createItemView(final Object item) {
        if (item == null) // All option
        {
            // A second null item replaces menu.button, so only the most recently created "全部"
            // button is updated by the listeners.
            menu.button = new AllItemView(this, menu, menu.getContext());
            menu.button.showSelectedText("全部");
            menu.button.setOnClickListener(new AllItemClickListener(this, menuSelectListener));

            return menu.button;
        }
        final MyMenu.MenuItem menuItem = (MyMenu.MenuItem) item;
        final ItemView button = new ItemView(this, menu, menu.getContext(),
                menuSelectListener);
        button.bindWithIndex(menuItem, columns);
        // Registration order here fixes the order of the filter list reported by ItemView.
        menu.buttons.add(button);
        return button;

    }

}
