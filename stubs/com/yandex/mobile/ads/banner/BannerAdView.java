// Stand-in for the Yandex banner view: no ad server is reachable here, so it loads nothing.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends View {
    private BannerAdSize adSize;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerAdSize size) {
        adSize = size;
    }

    /** As wide as it is let be, as high as its banner size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = adSize == null ? 0 : Math.round(adSize.heightDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Requests nothing; Yandex's BannerAdView fetches an ad and reports to its listener.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
