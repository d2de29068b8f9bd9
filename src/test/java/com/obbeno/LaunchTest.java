/*
 * Checks the launcher's hand-off to the tab screen and the DatabaseHelper copy logic on the
 * bundled database. The first test polls in real time for the launcher to start the tab screen,
 * then starts that intent itself. The second test opens, alters, reopens and deletes the database
 * copy through separate helper instances.
 */
package com.obbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import database.DatabaseHelper;

/** The launcher opens the bundled database and hands on to the tab screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensDatabaseAndShowsTabs() throws Exception {
        splash activity = Robolectric.buildActivity(splash.class).setup().get();
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        // The launcher's first content view shows the app name.
        assertEquals(activity.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
        // Main looper time moves on first. Real sleeps of up to 100 × 50 ms = 5 s then give work
        // on other threads time to start the next activity.
        Screens.idle(1000);
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        // The started intent must target the tab screen, and the launcher must be finishing.
        assertEquals(ObbenoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Robolectric only records started intents, so the recorded intent is replayed into a
        // fresh controller.
        ObbenoActivity main = Robolectric.buildActivity(ObbenoActivity.class, next).setup().get();
        TabWidget tabs = main.getTabHost().getTabWidget();
        SearchTab search = (SearchTab) main.getCurrentActivity();
        ListView words = search.findViewById(R.id.listView1);
        // Prints a summary to standard output; only the asserts below decide the result.
        System.out.println("Started: " + tabs.getTabCount() + " tabs, first '"
                + ((TextView) tabs.getChildTabViewAt(0).findViewById(android.R.id.title)).getText()
                + "' lists " + Screens.column(words, "slovo"));
        assertEquals(3, tabs.getTabCount());
        // The bundled database holds eight words.
        assertEquals(8, words.getAdapter().getCount());
    }

    @Test
    public void secondOpenReusesTheCopyAndAMissingCopyIsMadeAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHelper first = new DatabaseHelper(context);
        // Adds a marker row to the copy. Seeing it through a new helper shows that the copy is not
        // replaced on reopen.
        first.getDatabase().execSQL("INSERT INTO vanga VALUES ('МЕТКА', '')");
        first.close();
        assertEquals(1, count(new DatabaseHelper(context).getDatabase(), "МЕТКА"));

        // Deleting the copy forces the next helper to copy the bundled file again, which drops the
        // marker and keeps the bundled word.
        assertTrue(new File(new DatabaseHelper(context).getDatabasePath(), "obbeno.db39").delete());
        SQLiteDatabase reopened = new DatabaseHelper(context).getDatabase();
        assertEquals(0, count(reopened, "МЕТКА"));
        assertEquals(1, count(reopened, "ВОДА"));
    }

    /**
     * Counts rows whose slovo equals word, passing word as a bound query argument.
     */
    private static int count(SQLiteDatabase db, String word) {
        try (Cursor cursor = db.rawQuery("SELECT slovo FROM vanga WHERE slovo = ?", new String[]{word})) {
            return cursor.getCount();
        }
    }
}
