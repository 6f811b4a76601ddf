/*
 * Builds a bar of filter buttons, each bound to a MenuItem that carries a display title, a filter
 * key and the option values offered for it. Taps on a button are handled by MenuOpenListener or
 * GridMenuOpenListener, option grids are built by fillOptions and createOptionView, and the chosen
 * value is kept on the button and turned into a key/value FilterOption. buildWhereClause joins a
 * list of such options into a SQL WHERE fragment of LIKE tests. buildMenu creates the buttons
 * through MenuItemFactory and then reports an empty selection once.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

public class MyMenu extends MyLinearLayout
{

    public static class MenuItem
    {
        public String title;
        public String key;
        /**
         * Option values in insertion order; duplicates are kept as separate options.
         */
        ArrayList<String> values = new ArrayList<String>();
        boolean multiSelect = false;

        public MenuItem(String title, String key, boolean multiSelect)
        {
            this.title = title;
            this.key = key;
            this.multiSelect = multiSelect;
        }

        public MenuItem(String title, String key)
        {
            this(title, key, false);
        }

        public void addValue(String value)
        {
            values.add(value);
        }

        /**
         * Appends in argument order; passing no arguments leaves the list unchanged.
         */
        public void addValues(String... values)
        {
            for (String value : values)
                this.values.add(value);
        }

        /**
         * Returns the item's own list, so changes made by the caller change this item's options.
         */
        public ArrayList<String> getValues()
        {
            return values;
        }
    }

    public interface MenuSelectListener
    {
        public void onMenuSelected(TextView button,
                ArrayList<AppUtils.FilterOption> allFilters);
    }

    ArrayList<MenuButton> buttons = new ArrayList<MyMenu.MenuButton>();

    public MyMenu(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MyMenu(Context context)
    {
        super(context);
    }

    MenuButton button;

    /**
     * Inner, non-static class, so each button belongs to a MyMenu instance; bind or bindWithIndex
     * must run before reset or getSelectedFilter, which read item without a null check.
     */
    public abstract class MenuButton extends TextView
    {
        MenuItem item;
        TextView selectedView;
        PopupWindow popup;
        /**
         * The chosen option text; null means nothing is selected and getSelectedFilter returns
         * null.
         */
        String selectedValue;

        public abstract void bindOption(TextView optionView);

        public MenuButton(Context context)
        {
            super(context);
            setSingleLine(true);
            setEllipsize(TextUtils.TruncateAt.END);
            int padding = AppUtils.getDimen(R.dimen.normal_spacing);
            setPadding(padding, padding, padding, padding);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            setGravity(Gravity.CENTER);
            setTextColor(AppUtils.getColor(R.color.font_biao_ti2));
            setBackgroundResource(R.drawable.s_btn_menu_item_click_selector);
        }

        public AppUtils.FilterOption getSelectedFilter()
        {
            if (selectedValue == null)
                return null;
            AppUtils.FilterOption option = new AppUtils.FilterOption();
            // E.g. key "city" with selected value "x" yields a FilterOption with key city and
            // value x.
            option.key = item.key;
            option.value = selectedValue;
            return option;
        }

        public void reset()
        {
            // Clears the selection and shows the title again in the unselected colour.
            selectedValue = null;
            showText(item.title);
        }

        public void bind(MenuItem item)
        {
            this.item = item;
            showText(item.title);
            // Single-list variant; bindWithIndex instead installs GridMenuOpenListener with a
            // column count.
            setOnClickListener(new MenuOpenListener(this));
        }
        
        public void bindWithIndex(MenuItem item, int columns)
        {
            this.item = item;
            showText(item.title);
            setOnClickListener(new GridMenuOpenListener(this, columns));
        }
        
        /**
         * Lays options into rows of columns cells, starting a new row whenever i is a multiple of
         * columns; each cell has width 0 and weight 1, so cells share a row's width equally.
         * columns must be positive since it is used with %. Empty options add nothing: no row is
         * made and no blank cells are needed.
         */
        public void fillOptions(LinearLayout layout, ArrayList<String> options, int columns)
        {
            int rowCount = 0;
            int count = options.size();
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(0, AppUtils.getDimen(R.dimen.dp45));
            rowParams.weight = 1.0f;
            LinearLayout row = null;
            for (int i = 0; i < count; i++)
            {
                if ((i % columns) == 0)
                {
                    row = new LinearLayout(getContext());
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    layout.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
                }
                row.addView(createOptionView(options.get(i)), rowParams);
            }
            
            // pad the last row with empty cells
            int rest = count % columns;
            // E.g. 7 options in 3 columns give rows of 3, 3 and 1; rest is 1, so 2 blank cells
            // fill the last row and its one option keeps a third of the width.
            int blankCells = 0;
            if (rest != 0)
                blankCells = columns - rest;
            
            for (int i = 0; i < blankCells; i++)
            {
                TextView optionView = new TextView(getContext());
                optionView.setBackgroundResource(R.drawable.sub_ment_uhchecked);
                row.addView(optionView, rowParams);
            }
        }

        public TextView createOptionView(String title)
        {
            TextView optionView = new TextView(getContext());
            optionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            optionView.setGravity(Gravity.CENTER);
            // A null title is shown with a fixed label instead.
            final String text = title == null ? "全部" : title;
            // An option is checked when its text matches the button's current text, which is the
            // chosen value after showSelectedText, or when it is the null-title option and nothing
            // has been checked yet; the checked view is remembered in selectedView.
            if (getText().toString().equals(text) || (title == null && selectedView == null))
            {
                markChecked(optionView);
                selectedView = optionView;
            }else
                markUnchecked(optionView);
            optionView.setText(text);
            optionView.setOnClickListener(new ItemClickListener(this));
            return optionView;
        }

        /**
         * Red text marks a button holding a selection; showText restores the brown unselected
         * look.
         */
        void showSelectedText(String result)
        {
            setText(result);
            setTextColor(AppUtils.getColor(R.color.red));
        }

        void showText(String text)
        {
            setText(text);
            setTextColor(AppUtils.getColor(R.color.brown));

        }

        void markChecked(TextView optionView)
        {
            optionView.setTextColor(AppUtils.getColor(R.color.red));
            optionView
                    .setBackgroundResource(R.drawable.sub_ment_checked);
        }

        void markUnchecked(TextView optionView)
        {
            optionView.setTextColor(AppUtils.getColor(R.color.black));
            optionView
                    .setBackgroundResource(R.drawable.sub_ment_uhchecked);
        }

    }

    public void buildMenu(ArrayList<MenuItem> menuItems, int columns,
            MenuSelectListener listener)
    {
        addItemViews(0, menuItems, new MenuItemFactory(this,
                columns, listener));
        // Right after the buttons are built, the listener is called once with no button and an
        // empty filter list, before any tap.
        listener.onMenuSelected(null, new ArrayList<AppUtils.FilterOption>());
    }

    /**
     * Returns an empty string for no filters; otherwise the first filter gets "where" and later
     * ones "and", and %% leaves literal percent signs around each value. E.g. [(city, a), (type,
     * b)] gives ' where city like "%a%" and type like "%b%"', with a leading space for appending
     * to a query.
     */
    public static String buildWhereClause(ArrayList<AppUtils.FilterOption> filters)
    {
        String whereClause = "";
        int max = filters.size();
        if (max == 0)
            return whereClause;
        for (int i = 0; i < max; i++)
        {
            AppUtils.FilterOption option = filters.get(i);
            String columnName = option.key;
            whereClause += String.format(" %s %s like \"%%%s%%\"",
                    i == 0 ? "where" : "and", columnName, option.value);
        }
        return whereClause;
    }
}
