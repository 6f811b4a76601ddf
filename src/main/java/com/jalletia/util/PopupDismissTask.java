package com.jalletia.util;

/**
 * Dismisses the button's popup and clears the reference so the next tap creates a new one.
 */
class PopupDismissTask implements Runnable {
    final SubItemClickListener clickListener;

    PopupDismissTask(final SubItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.itemFactory.opener.item.popup
                .dismiss();
        clickListener.itemFactory.opener.item.popup = null;
    }
}
