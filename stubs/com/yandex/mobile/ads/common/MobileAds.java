// Stand-in for the Yandex ads SDK entry point: there is no SDK to start here.
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
