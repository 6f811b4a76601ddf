/*
 * Stacks a MyMenu above a content view in a vertical layout; the menu exists from construction,
 * but content is added and the menu built only when setupMenu or setupMenuColumns runs.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class MyMenuContainer extends MyLinearLayout
{
    MyMenu menu;
    
    private void init()
    {
        setOrientation(VERTICAL);
        menu = new MyMenu(getContext());
        this.addView(menu, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
    
    public MyMenuContainer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }
    
    public MyMenuContainer(Context context)
    {
        super(context);
        init();
    }

    public void setupMenu(View list, ArrayList<MyMenu.MenuItem> items, MyMenu.MenuSelectListener listener)
    {
        // Defaults to three option columns.
        setupMenuColumns(list, items, 3, listener);
    }
    
    public void setupMenuColumns(View list, ArrayList<MyMenu.MenuItem> items, int columns, MyMenu.MenuSelectListener listener)
    {
        // The content view must have no parent yet; each call adds another content view and builds
        // menu buttons again.
        this.addView(list, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        menu.buildMenu(items, columns, listener);
    }
}
