package com.jalletia.util;

import android.view.View;

/**
 * Opens the info builder's link when the view is tapped; the stored detail info is not used.
 */
class InfoClickListener implements View.OnClickListener {
    private final AppMainInfoView.AppInfoBuilder infoView;
    final AppDetailInfoActivity.DetailInfo detailInfo;

    InfoClickListener(final AppDetailInfoActivity.DetailInfo detailInfo,
                      final AppMainInfoView.AppInfoBuilder infoView) {
        this.detailInfo = detailInfo;
        this.infoView = infoView;
    }

    @Override
    public void onClick(final View v) {
        AppUtils.openUrl(infoView.link);
    }
}
