/*
 * Hosts three tab activities (SearchTab, SonniksTab, AboutTab) above a banner area in the mainlay
 * layout. onCreate loads an AdMob banner first. Its failure listener turns adsEnabled off, swaps
 * in a Yandex sticky banner and starts refreshRunnable, which from then on reloads that banner
 * every 40 seconds while the activity is resumed. When a tab reaches its exit step, it calls
 * showReviewDialogOrExit, which shows the review prompt only while a network is active and
 * MayBeVoted is not true, and otherwise finishes. onKeyDown sends the static detail views of
 * SearchTab and SonniksTab back to their lists.
 */
package com.obbeno;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.MobileAds;

public class ObbenoActivity extends TabActivity {

    private TabHost tabHost;
    BannerAdView bannerAdView;
    AdView adView;
    /**
     * True until the first AdMob load failure and never set back to true here; once false it makes
     * refreshRunnable load Yandex banners and stops onPause and onResume from touching adView.
     */
    boolean adsEnabled = true;

    /**
     * Converts the display width from pixels to dp by dividing by density and rounding, e.g. 1080
     * px at density 3.0 gives 360; the Yandex sticky banner size is computed from it.
     */
    private int getScreenWidthDp() {
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        final int adWidthPixels = displayMetrics.widthPixels;
        return Math.round(adWidthPixels / displayMetrics.density);
    }

    /**
     * Built on the thread that constructs the activity, so refreshRunnable runs on the main
     * thread, where the view changes in loadBannerAd have to happen.
     */
    private final Handler handler = new Handler();
    // once AdMob has failed, the Yandex banner is reloaded periodically
    private final Runnable refreshRunnable =
            new Runnable() {
                public void run() {
                    if (!adsEnabled)
                        loadBannerAd();
                    // Re-posts itself every 40 seconds whatever the flag, so the loop stops only
                    // when onPause or onAdFailedToLoad removes it.
                    handler.postDelayed(this, 40000);
                }
            };

    /**
     * Replaces whatever banner is in mainlay with a fresh Yandex banner: the AdMob view and any
     * earlier Yandex view are removed from the layout and destroyed before the new one is added,
     * so repeated calls do not stack banners.
     */
    void loadBannerAd() {
        final LinearLayout llayout = findViewById(R.id.mainlay);

        if (adView != null) {
            llayout.removeView(adView);
            adView.destroy();
        }

        // Initialisation is requested again on every reload; its callback only logs.
        MobileAds.initialize(this, () -> logSdkInitialized());
        if (bannerAdView != null) {
            llayout.removeView(bannerAdView);
            bannerAdView.destroy();
        }
        this.bannerAdView = new BannerAdView(this);

        // The sticky size is derived from the full screen width in dp, so the banner spans the
        // width of the screen.
        bannerAdView.setAdSize(BannerAdSize.stickySize(this, getScreenWidthDp()));
        bannerAdView.setAdUnitId("R-M-XXXXXXX-X");

        llayout.addView(bannerAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
        Log.d("YANDEX", "LOAD ADS!!!!!!!");
    }

    /**
     * Sets each tab indicator's height to the given dp value converted to pixels, e.g. 45 dp at
     * density 2.0 gives 90 px. It walks the widget's current children, so the tabs must already
     * have been added.
     */
    public void setTabHeight(int height) {
        for (int i = 0; i < tabHost.getTabWidget().getTabCount(); i++) {
            TabWidget tw = tabHost.getTabWidget();
            View tab = tw.getChildAt(i);
            tab.getLayoutParams().height = (int) (height * getResources().getDisplayMetrics().density);
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        // The initialisation callback is empty, and the banner load below is issued without
        // waiting for it.
        com.google.android.gms.ads.MobileAds.initialize(this, status -> onAdsInitialized(status));

        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adView.setAdSize(AdSize.BANNER);
        final LinearLayout llayout = findViewById(R.id.mainlay);
        llayout.addView(adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // On the first failure adsEnabled is still true, so the refresh loop is
                        // restarted at 40 seconds and a Yandex banner is loaded at once; later
                        // failures only leave the flag false.
                        if (adsEnabled) {
                            // Removing first keeps a single pending refresh even if onResume has
                            // already posted one.
                            handler.removeCallbacks(refreshRunnable);
                            handler.postDelayed(refreshRunnable, 40000);
                            loadBannerAd();
                        }
                        adsEnabled = false;
                        Log.d("REFRESH", "!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                    }
                });

        tabHost = getTabHost();

        TabSpec firstTabSpec = tabHost.newTabSpec("tab1");

        firstTabSpec.setIndicator("Поиск");

        // Each tab's content is its own activity run inside this TabActivity, which is why the
        // tabs reach this class through getParent().
        Intent firstTabIntent = new Intent(this, SearchTab.class);
        firstTabSpec.setContent(firstTabIntent);

        TabSpec secondTabSpec = tabHost.newTabSpec("tab2");

        secondTabSpec.setIndicator("Сонники");
        Intent secondTabIntent = new Intent(this, SonniksTab.class);
        secondTabSpec.setContent(secondTabIntent);

        TabSpec thirdTabSpec = tabHost.newTabSpec("tab3");

        thirdTabSpec.setIndicator("О программе");

        Intent thirdTabIntent = new Intent(this, AboutTab.class);
        thirdTabSpec.setContent(thirdTabIntent);

        tabHost.addTab(firstTabSpec);
        tabHost.addTab(secondTabSpec);
        tabHost.addTab(thirdTabSpec);
        // Runs after all three addTab calls, because setTabHeight only resizes indicators that
        // already exist.
        setTabHeight(45);

    }

    /**
     * Builds the single review prompt opened by showDialog(0); the id is not checked. The dialog
     * cannot be cancelled, so the user must choose one of the two buttons, and each one stores
     * MayBeVoted and finishes.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Именно Ваши комментарии и пожелания помогут сделать наше приложение лучше.")
                .setCancelable(false)
                .setTitle("Пожалуйста, поделитесь своими впечатлениями.")
                .setPositiveButton("Оставить отзыв", (dialog, which) -> onReviewClicked(dialog, which))
                .setNegativeButton("Выход", (dialog, which) -> onExitClicked(dialog, which));
        return builder.create();
    }

    private void onReviewClicked(DialogInterface dialog, int id) {
        // commit writes synchronously, so the true flag is stored before the store page opens and
        // finish runs; showReviewDialogOrExit then skips the prompt from now on.
        final SharedPreferences.Editor ed = getSharedPreferences("com.obbeno", Context.MODE_PRIVATE).edit();
        ed.putBoolean("MayBeVoted", true);
        ed.commit();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://market.android.com/details?id=com.obbeno"));
        startActivity(i);
        finish();
    }

    private void onExitClicked(DialogInterface dialog, int id) {
        // Storing false means the prompt appears again on a later exit whenever a network is
        // available.
        final SharedPreferences.Editor ed = getSharedPreferences("com.obbeno", Context.MODE_PRIVATE).edit();
        ed.putBoolean("MayBeVoted", false);
        ed.commit();
        finish();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns true whenever the system reports an active network.
        return activeNetworkInfo != null;
    }

    /**
     * Dialog id 0 is the review prompt from onCreateDialog. With no network, or once MayBeVoted is
     * true, the activity simply finishes.
     */
    void showReviewDialogOrExit() {
        SharedPreferences sp = getSharedPreferences("com.obbeno", Context.MODE_PRIVATE);
        if (isNetworkAvailable() && !sp.getBoolean("MayBeVoted", false))
            showDialog(0);
        else
            finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        tabHost.requestFocus();
        // Any key, not only Back, resets both tabs. The static rows are read only when their tab's
        // flag is set, and setting the flag requires that tab's onCreate to have assigned the
        // rows.
        if (SearchTab.showingOpis) {

            SearchTab.spisokRow.setVisibility(View.VISIBLE);
            SearchTab.searchRow.setVisibility(View.VISIBLE);
            SearchTab.tabrow.setVisibility(View.GONE);
            SearchTab.sonopisRow.setVisibility(View.GONE);
            SearchTab.showingOpis = false;
        }

        if (SonniksTab.detailsShown) {
            SonniksTab.listRow.setVisibility(View.VISIBLE);
            SonniksTab.descriptionRow.setVisibility(View.GONE);
            SonniksTab.extraDescriptionRow.setVisibility(View.GONE);
            SonniksTab.detailsShown = false;
        }
        // Returning false lets normal key handling continue, so the focused tab still receives the
        // key.
        return false;
    }

    @Override
    protected void onPause() {
        // The tab activities' states are kept now: once paused, the group no longer saves them.
        getLocalActivityManager().saveInstanceState();
        super.onPause();
        // Pairs with onResume, which posts the refresh loop again after 30 seconds.
        handler.removeCallbacks(refreshRunnable);
        // Once AdMob has failed, adView is neither paused nor resumed.
        if (adsEnabled)
            adView.pause();
        appIsRunning = false;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        appIsRunning = savedInstanceState.getBoolean("AppIsRunning");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first refresh fires 30 seconds after resume and then every 40 seconds as the
        // runnable re-posts itself; while adsEnabled is true each tick does nothing.
        handler.postDelayed(refreshRunnable, 30000);
        if (adsEnabled)
            adView.resume();
        appIsRunning = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("AppIsRunning", appIsRunning);
    }

    /**
     * Static flag open to other classes: false after onPause, true after onResume, and carried
     * across recreation under the AppIsRunning key.
     */
    static boolean appIsRunning = true;

    private static void onAdsInitialized(InitializationStatus initializationStatus) {

    }

    private static void logSdkInitialized() {
        Log.d("", "SDK initialized");
    }
}
