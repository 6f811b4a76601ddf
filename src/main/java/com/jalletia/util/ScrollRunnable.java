/*
 * Scrolls the owner's target back to the position stored in its savedX and savedY.
 */
package com.jalletia.util;

class ScrollRunnable implements Runnable {
	final ScrollOwner owner;

	ScrollRunnable(ScrollOwner owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.target.scrollTo(owner.target.savedX, owner.target.savedY);
	}
}
