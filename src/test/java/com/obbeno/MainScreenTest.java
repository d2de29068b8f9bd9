/*
 * Tests for ObbenoActivity: banner switching and its timing, the three tabs, Back handling with
 * the dialog and the choice it stores, and key presses that reset both content tabs. Choices are
 * stored under MayBeVoted in the preferences that prefs opens. Time is advanced through
 * Screens.idle on the main looper.
 */
package com.obbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The tab screen, its banners, Back and the review dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void threeTabActivitiesAndAdMobGivesWayToYandex() {
        // Only create runs here, so the layout is checked before any banner change.
        ActivityController<ObbenoActivity> controller = Robolectric.buildActivity(ObbenoActivity.class).create();
        ObbenoActivity main = controller.get();
        LinearLayout mainlay = main.findViewById(R.id.mainlay);
        // Right after create, child 1 of mainlay is an AdView.
        assertTrue(mainlay.getChildAt(1) instanceof AdView);

        // Finishing the lifecycle and idling replaces the AdView with a BannerAdView in the same
        // slot, without adding a third child.
        controller.start().postCreate(null).resume().visible();
        Screens.idle(100);
        assertEquals(2, mainlay.getChildCount());
        assertTrue(mainlay.getChildAt(1) instanceof BannerAdView);
        // A positive height shows the banner was laid out and not just added.
        assertTrue(mainlay.getChildAt(1).getHeight() > 0);

        String[] titles = {"Поиск", "Сонники", "О программе"};
        Class<?>[] contents = {SearchTab.class, SonniksTab.class, AboutTab.class};
        TabWidget tabs = main.getTabHost().getTabWidget();
        // Converts 45 dp to pixels, truncated by the int cast; at density 1.5 this gives 67.
        int height = (int) (45 * main.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            View tab = tabs.getChildTabViewAt(i);
            assertEquals(titles[i], ((TextView) tab.findViewById(android.R.id.title)).getText().toString());
            assertEquals(height, tab.getLayoutParams().height);
            // Each tab index must produce its own activity class, whose parent is the tab screen.
            assertTrue(contents[i].isInstance(Screens.showTab(main, i)));
            assertSame(main, main.getCurrentActivity().getParent());
        }
    }

    @Test
    public void yandexBannerIsReplacedEvery40sOnlyWhileResumed() {
        ActivityController<ObbenoActivity> controller = Screens.startMain();
        ObbenoActivity main = controller.get();
        LinearLayout mainlay = main.findViewById(R.id.mainlay);
        View first = mainlay.getChildAt(1);
        // At 39 s the first banner is still there; one more second crosses the 40 s period and
        // swaps it.
        Screens.idle(39_000);
        assertSame(first, mainlay.getChildAt(1));
        Screens.idle(1_000);
        View second = mainlay.getChildAt(1);
        assertNotSame(first, second);
        // The swap replaces child 1 instead of adding a view.
        assertEquals(2, mainlay.getChildCount());

        // While paused, 120 s pass with no swap.
        controller.pause();
        Screens.idle(120_000);
        assertSame(second, mainlay.getChildAt(1));
        // A swap within 30 s of resume shows that the 40 s countdown is not simply carried over
        // from the pause.
        controller.resume();
        Screens.idle(30_000);
        View third = mainlay.getChildAt(1);
        assertNotSame(second, third);

        // A late AdView load after the replacement banner is in place must not bring the AdView
        // back.
        main.adView.loadAd(new AdRequest.Builder().build());
        Screens.idle(100);
        assertSame(third, mainlay.getChildAt(1));
    }

    @Test
    public void backInAListAsksForAReviewThatOpensTheMarket() {
        // Back on the first tab's list shows the dialog instead of finishing.
        ObbenoActivity main = Screens.startMain().get();
        Screens.pressBack(main);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());

        // The positive button stores MayBeVoted true, fires an ACTION_VIEW intent and finishes the
        // activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
        assertTrue(prefs(main).getBoolean("MayBeVoted", false));
        Intent market = shadowOf((Activity) main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("http://market.android.com/details?id=com.obbeno", market.getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitStoresNoVoteAndFinishes() {
        ObbenoActivity main = Screens.startMain().get();
        // Back from the third tab also reaches the dialog.
        Screens.showTab(main, 2);
        Screens.pressBack(main);
        // The negative button writes false explicitly, so contains is checked as well as the
        // value.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle(100);
        assertTrue(prefs(main).contains("MayBeVoted"));
        // The default of true makes this fail if the key is missing or true.
        assertFalse(prefs(main).getBoolean("MayBeVoted", true));
        assertTrue(main.isFinishing());
    }

    @Test
    public void afterAVoteOrWithoutNetworkBackFinishesAtOnce() {
        ObbenoActivity voted = Screens.startMain().get();
        // commit writes synchronously, so the flag is stored before Back reads it.
        prefs(voted).edit().putBoolean("MayBeVoted", true).commit();
        Screens.pressBack(voted);
        // No dialog was shown at all, and the activity finishes straight away.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(voted.isFinishing());

        // Clearing removes the vote, so only the missing network can stop the dialog here.
        prefs(voted).edit().clear().commit();
        ObbenoActivity offline = Screens.startMain().get();
        // A null active network info counts as offline.
        shadowOf((ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.pressBack(offline);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(offline.isFinishing());
    }

    @Test
    public void anyKeyAtTheTabScreenPutsBothTabsBackOnTheirLists() {
        ObbenoActivity main = Screens.startMain().get();
        SearchTab search = Screens.showTab(main, 0);
        ListView words = search.findViewById(R.id.listView1);
        // Opening a word on the search tab and a book on the books tab sets both static flags.
        words.performItemClick(words.getChildAt(0), 0, 0);
        SonniksTab books = Screens.showTab(main, 1);
        ListView list = books.findViewById(R.id.sonnikslist);
        list.getChildAt(0).findViewById(R.id.checkBox1).performClick();
        assertTrue(SearchTab.showingOpis && SonniksTab.detailsShown);

        // Menu serves as an arbitrary key. onKeyDown returns false, so the key is not consumed,
        // yet both tabs are reset.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertFalse(SearchTab.showingOpis || SonniksTab.detailsShown);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tableRow3).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.SonOpisrow).getVisibility());
        assertEquals(View.VISIBLE, books.findViewById(R.id.Sonnikslistrow).getVisibility());
        assertEquals(View.GONE, books.findViewById(R.id.Sonniksopisrow).getVisibility());
    }

    /**
     * The preference file name and private mode where the stored choice lives.
     */
    private static android.content.SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.obbeno", Context.MODE_PRIVATE);
    }
}
