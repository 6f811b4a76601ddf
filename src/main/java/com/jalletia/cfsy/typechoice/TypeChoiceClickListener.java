/*
 * Reloads the container's video list with the selected choice's tag, which is read as a playlist
 * address String.
 */
package com.jalletia.cfsy.typechoice;

import com.jalletia.util.TypeChoiceView;

class TypeChoiceClickListener implements TypeChoiceView.ItemSelectListener {

    final YoukuTypeChoiceView container;

    TypeChoiceClickListener(YoukuTypeChoiceView youkuTypeChoiceView) {
        container = youkuTypeChoiceView;
    }

    @Override
    public void onItemSelected(int pos, TypeChoiceView.ChoiceTextView itemView, TypeChoiceView.ChoiceItem choice) {
        container.youkuList.reload((String) choice.tag);
    }

}
