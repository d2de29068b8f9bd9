// Stand-in for the AdMob initialization status.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
