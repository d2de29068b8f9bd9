// Stand-in for the Yandex banner size.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {

    private BannerAdSize() {
    }

    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize();
    }
}
