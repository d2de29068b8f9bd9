// Stand-in for the AdMob load error.
package com.google.android.gms.ads;

/**
 * AdMob's LoadAdError also carries a code, message and domain.
 */
public final class LoadAdError {
}
