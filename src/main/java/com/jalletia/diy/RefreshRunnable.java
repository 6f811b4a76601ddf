/*
 * Calls the held activity's refresh when run, the same work RefreshClickListener does on click.
 */
package com.jalletia.diy;

class RefreshRunnable implements Runnable {
	final SeekPartnerListActivity activity;

	RefreshRunnable(SeekPartnerListActivity seekPartnerListActivity) {
		this.activity = seekPartnerListActivity;
	}

	@Override
	public void run() {
		activity.refresh();
	}
}
