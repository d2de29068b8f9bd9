// Stand-in for the Yandex ads SDK initialization listener.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
