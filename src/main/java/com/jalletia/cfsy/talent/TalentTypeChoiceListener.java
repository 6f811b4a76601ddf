/*
 * Refills the talent grid when a type is chosen, by turning the choice's tag into a LIKE filter on
 * the type column.
 */
package com.jalletia.cfsy.talent;

import com.jalletia.util.TypeChoiceView;

class TalentTypeChoiceListener implements TypeChoiceView.ItemSelectListener
{
	final TalentTypeActivity.TalentTypeContainer container;

	TalentTypeChoiceListener(TalentTypeActivity.TalentTypeContainer container)
	{
		this.container = container;
	}

	@Override
	public void onItemSelected(int index, TypeChoiceView.ChoiceTextView itemView, TypeChoiceView.ChoiceItem item)
	{
		// %% is a literal percent sign in String.format, so the tag PVP gives: select * from
		// talent where type like "%PVP%". This matches any type that contains PVP.
		String query = String.format("select * from talent where type like \"%%%s%%\"", item.tag);
		
		container.gridView.loadQuery(query);
	}
}
