package com.jalletia.util;

/**
 * Closes the grid popup and clears the reference held by the button.
 */
class DismissRunnable implements Runnable {
    final ItemClickListener clickListener;

    DismissRunnable(final ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.item.popup
                .dismiss();
        clickListener.item.popup = null;
    }
}
