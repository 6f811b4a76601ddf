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
        // A second tap within 100 ms queues a second task, which finds the popup already closed.
        if (clickListener.item.popup != null) {
            clickListener.item.popup
                    .dismiss();
        }
        clickListener.item.popup = null;
    }
}
