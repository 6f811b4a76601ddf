package com.jalletia.util;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Creates each option TextView for MenuOpenListener's popup. A null item is labelled "全部". Each
 * view gets a SubItemClickListener that points back to this factory and its opener.
 */
class SubItemFactory implements MyLinearLayout.ItemViewFactory {
    final MenuOpenListener opener;

    SubItemFactory(final MenuOpenListener opener) {
        this.opener = opener;
    }

    @Override
    public View createItemView(final Object item) {

        final TextView tv = new TextView(opener.item.getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        final String name = item == null ? "全部" : (String) item;
        // An option is checked when its label equals the button's current text, or when it is the
        // "全部" entry and no view has been selected yet. The checked view becomes selectedView,
        // which the click listener later unchecks.
        if (opener.item.getText().toString().equals(name)
                || (item == null && opener.item.selectedView == null)) {
            opener.item.markChecked(tv);
            opener.item.selectedView = tv;
        } else {
            opener.item.markUnchecked(tv);
        }
        tv.setText(name);


        tv.setOnClickListener(new SubItemClickListener(this));
        return tv;
    }
}
