package com.jalletia.util;

import android.view.View;

/**
 * Opens the link from the AppInfoBuilder when the view is tapped; the DetailInfo is kept in a
 * field but not used by the click.
 */
class InfoClickListener implements View.OnClickListener {
    private final AppMainInfoView.AppInfoBuilder info;
    final AppDetailInfoActivity.DetailInfo detailInfo;

    InfoClickListener(final AppDetailInfoActivity.DetailInfo detailInfo,
                      final AppMainInfoView.AppInfoBuilder info) {
        this.detailInfo = detailInfo;
        this.info = info;
    }

    @Override
    public void onClick(final View v) {
        // The link is read at tap time, so a change made to the builder after construction is
        // still picked up.
        AppUtils.openUrl(info.link);
    }
}
