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
        // A second tap within 100 ms queues a second task, which finds the popup already closed.
        if (clickListener.itemFactory.opener.item.popup != null) {
            clickListener.itemFactory.opener.item.popup
                    .dismiss();
        }
        clickListener.itemFactory.opener.item.popup = null;
    }
}
