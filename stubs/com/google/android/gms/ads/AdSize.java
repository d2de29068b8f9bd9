// Stand-in for the AdMob banner size.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Only the height; AdMob's BANNER is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
