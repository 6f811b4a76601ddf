/*
 * On submit, stores the edit text's input as the search text and reruns the search with the
 * current filters.
 */
package com.jalletia.video;

import com.jalletia.util.MyEditText;

class SearchListener implements MyEditText.EditTextListener {
	final VideoSearchBar owner;

	SearchListener(VideoSearchBar owner) {
		this.owner = owner;
	}

	@Override
	public void onSubmit() {
		owner.searchText = owner.getEditText().getInputText();
		owner.search();
	}
}
