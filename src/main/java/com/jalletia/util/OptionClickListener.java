/*
 * Gives OptionSelector single selection: a click unchecks the stored selectedButton, checks the
 * clicked button, stores it, and passes its text to the listener if one is set.
 */
package com.jalletia.util;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalletia.util.OptionSelector.OnOptionSelectedListener;
import com.jalletia.util.OptionSelector.OptionButton;

class OptionClickListener implements OnClickListener {
final OptionSelector optionSelector;
private final OnOptionSelectedListener listener;

OptionClickListener(OptionSelector optionSelector,OnOptionSelectedListener listener) {
	super();
	this.optionSelector = optionSelector;
	this.listener=listener;
}

@Override
public void onClick(View v) {
	// Only OptionButtons get this listener (in setOptions), so the cast holds.
	OptionButton button=(OptionButton)v;
	// Null before the first click when no default matched. Clicking the already selected button
	// unchecks and rechecks it and still fires the listener.
	if(optionSelector.selectedButton!=null){
		optionSelector.selectedButton.setChecked(false);
	}
	button.setChecked(true);
	optionSelector.selectedButton=button;
	if(listener!=null){
		listener.onSelected(button.getText().toString());
	}
}
}
