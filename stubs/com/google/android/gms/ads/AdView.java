// Stand-in for the AdMob banner view: no ad server is reachable here, so every load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The id is dropped here; AdMob's AdView keeps it for its requests.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** As wide as it is let be, as high as its banner size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = adSize == null ? 0 : Math.round(adSize.heightDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The failure is reported later on the main thread, to the listener set by then. */
    public void loadAd(AdRequest request) {
        mainHandler.post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError());
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        // Only cancels a failure still queued by loadAd; AdMob's destroy also frees the ad.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
