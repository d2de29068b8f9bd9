// Stand-in for the Yandex banner size.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {
    final int heightDp;

    private BannerAdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    /** A banner across the given width, 50 dp high. */
    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize(50);
    }
}
