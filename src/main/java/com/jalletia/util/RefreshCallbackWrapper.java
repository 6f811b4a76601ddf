package com.jalletia.util;

/**
 * Lets a MyListView.RefreshListener stand as the list's callback.
 */
class RefreshCallbackWrapper implements MyListView.Callback {
	private final MyListView.RefreshListener listener;

	RefreshCallbackWrapper(MyListView listView, MyListView.RefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCallback() {
		// Every callback from the list is turned into onRefresh.
		listener.onRefresh();
	}
}
