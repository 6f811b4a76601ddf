/*
 * Applies a chosen video quality through the activity. OptionView sets skipNextQualityChange
 * before it registers this listener, so the first selection callback is ignored. The flag is
 * cleared on every call, so later choices go through.
 */
package com.jalletia.video;

import com.jalletia.util.TypeChoiceView;
import com.youku.player.VideoQuality;

class QualityChoiceListener implements TypeChoiceView.ItemSelectListener {
	final YKVideoPlayerActivity.OptionView optionView;

	QualityChoiceListener(YKVideoPlayerActivity.OptionView optionView) {
		this.optionView = optionView;
	}

	@Override
	public void onItemSelected(int position, TypeChoiceView.ChoiceTextView textView,
			TypeChoiceView.ChoiceItem item) {
		if (!this.optionView.skipNextQualityChange) {
			this.optionView.activity.changeQuality((VideoQuality) item.tag);
		}
		this.optionView.skipNextQualityChange = false;
	}
}
