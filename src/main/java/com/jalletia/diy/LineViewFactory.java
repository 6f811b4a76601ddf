/*
 * Builds one DiyEditLine for each SeekPartnerLineAttr of a LineListView, applying the factory-wide
 * editable flag, the attribute's copyable flag, its title and its input type.
 */
package com.jalletia.diy;

import android.view.View;

import com.jalletia.util.MyLinearLayout;

class LineViewFactory implements MyLinearLayout.ItemViewFactory {
	private final boolean editable;

	final SeekPartnerListLoadder.LineListView container;
	/**
	 * The editable state is passed to every line created.
	 */
	LineViewFactory(SeekPartnerListLoadder.LineListView container, boolean editable) {
		this.container = container;
		this.editable = editable;
	}

	@Override
	public View createItemView(Object item) {
		// Items must be SeekPartnerLineAttr; any other type throws ClassCastException.
		SeekPartnerListLoadder.SeekPartnerLineAttr attr = (SeekPartnerListLoadder.SeekPartnerLineAttr)item;
		// copyable only has an effect when editable is false, because DiyEditLine creates the
		// button only in that case.
		DiyEditLine line = new DiyEditLine(container.getContext(), editable, attr.copyable);
		line.setTitle(attr.title);
		line.applyLineType(attr.type);
		return line;
	}
}
