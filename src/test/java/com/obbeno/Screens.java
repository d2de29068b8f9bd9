/*
 * Shared drivers for the com.obbeno tests. Every action ends by idling the main looper for 100 ms,
 * so posted work such as tab switches and key handling finishes before the asserts run. Tab
 * activities are reached through getCurrentActivity, and column reads adapter rows as cursors.
 */
package com.obbeno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the tab screen as the launcher's next step does, and drives it as a person would. */
final class Screens {

    private Screens() {
    }

    static ActivityController<ObbenoActivity> startMain() {
        ActivityController<ObbenoActivity> controller = Robolectric.buildActivity(ObbenoActivity.class).setup();
        idle(100);
        return controller;
    }

    /** Runs what is due on the main thread, layout included, over the given time. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T showTab(ObbenoActivity main, int index) {
        main.getTabHost().setCurrentTab(index);
        idle(100);
        // Unchecked cast: the caller's T must match the tab at index, or a ClassCastException is
        // thrown at the assignment.
        return (T) main.getCurrentActivity();
    }

    static void pressBack(ObbenoActivity main) {
        // Only the down event is sent, and it goes through the tab screen's full dispatch path.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(100);
    }

    static List<String> column(ListView list, String name) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Needs a cursor-backed adapter; getItem moves the shared cursor to row i before the
            // column is read.
            Cursor row = (Cursor) list.getAdapter().getItem(i);
            values.add(row.getString(row.getColumnIndex(name)));
        }
        return values;
    }
}
