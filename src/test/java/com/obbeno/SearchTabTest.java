/*
 * Tests the search tab against the bundled database: the word list and its filter, the detail view
 * for one word, sharing, speech input and surviving recreation. Rows are read as cursor columns
 * through Screens.column. List mode versus detail mode is checked through the visibility of four
 * table rows together.
 */
package com.obbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The search tab on the bundled database. */
@RunWith(RobolectricTestRunner.class)
public class SearchTabTest {

    /**
     * Expected share text: a line with the word and the book, the book's text for the word, then a
     * link to the app, separated by blank lines.
     */
    private static final String SHARED = "\nЗМЕЯ (Сонник Ванги)\n\nЗмея во сне: bpx!p\n\n"
            + "https://play.google.com/store/apps/details?id=com.obbeno";

    @Test
    public void listsEveryWordOnceAndTypingFiltersIt() {
        SearchTab search = Screens.showTab(Screens.startMain().get(), 0);
        ListView words = search.findViewById(R.id.listView1);
        EditText field = search.findViewById(R.id.editText1);
        // Eight words in alphabetical order, each listed once even where several books hold it.
        assertEquals(Arrays.asList("ВОДА", "ДОМ", "ЗМЕЯ", "КОШКА", "ЛЕС", "ОГОНЬ", "РЕКА", "СОБАКА"),
                Screens.column(words, "slovo"));

        // Kept so the test can check that filtering closes the previous cursor.
        Cursor everyWord = ((CursorAdapter) words.getAdapter()).getCursor();
        // Lowercase input matches uppercase Cyrillic words.
        field.setText("а");
        assertEquals(Arrays.asList("ВОДА", "КОШКА", "РЕКА", "СОБАКА"), Screens.column(words, "slovo"));
        assertTrue(everyWord.isClosed());
        // The apostrophe neither breaks the query nor stops the match, so it is dropped before
        // matching.
        field.setText("ко'ш");
        assertEquals(Collections.singletonList("КОШКА"), Screens.column(words, "slovo"));
        field.setText("кот");
        // A search with no match leaves an empty adapter.
        assertEquals(0, words.getAdapter().getCount());
    }

    @Test
    public void tappingAWordShowsEachBookThatHoldsItAndBackReturns() {
        ObbenoActivity main = Screens.startMain().get();
        // Position 2 is ЗМЕЯ in the sorted list.
        SearchTab search = openWord(main, 2);
        assertRows(search, View.GONE, View.VISIBLE);
        assertEquals("ЗМЕЯ", ((TextView) search.findViewById(R.id.Sslovo)).getText().toString());
        ListView rows = search.findViewById(R.id.SonandOpis);
        assertEquals(2, rows.getAdapter().getCount());
        // Each detail row pairs a book name with that book's text for the word.
        assertRow(rows.getChildAt(0), "Сонник Нострадамуса", "Змея во сне: xfcmz");
        assertRow(rows.getChildAt(1), "Сонник Ванги", "Змея во сне: bpx!p");

        Screens.pressBack(main);
        assertRows(search, View.VISIBLE, View.GONE);
        assertFalse(SearchTab.showingOpis);

        // The detail cursor is kept so the test can check it is closed when another word opens.
        Cursor shown = ((CursorAdapter) rows.getAdapter()).getCursor();
        openWord(main, 0);
        // Position 0, ВОДА, is held by four books.
        assertEquals(4, rows.getAdapter().getCount());
        assertTrue(shown.isClosed());
    }

    @Test
    public void shareSendsWordBookTextAndLinkThroughAChooser() {
        SearchTab search = openWord(Screens.startMain().get(), 2);
        ListView rows = search.findViewById(R.id.SonandOpis);
        // Share on the second row uses that row's book and text.
        rows.getChildAt(1).findViewById(R.id.button_Share).performClick();

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The SEND intent travels inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(SHARED, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void micIsOffWithoutARecogniser() {
        SearchTab search = Screens.showTab(Screens.startMain().get(), 0);
        // With no activity resolving the speech intent, the mic button is disabled.
        assertFalse(search.findViewById(R.id.imageButton1).isEnabled());
    }

    @Test
    public void spokenWordBecomesTheSearchText() {
        // Registering a resolver for the speech intent before the screen starts makes the mic
        // button enabled.
        ResolveInfo recogniser = new ResolveInfo();
        recogniser.activityInfo = new ActivityInfo();
        recogniser.activityInfo.packageName = "speech.recogniser";
        recogniser.activityInfo.name = "Recogniser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recogniser);
        ObbenoActivity main = Screens.startMain().get();
        SearchTab search = Screens.showTab(main, 0);
        View mic = search.findViewById(R.id.imageButton1);
        assertTrue(mic.isEnabled());
        mic.performClick();

        // The request is recorded on the tab screen, not on the search tab.
        ShadowActivity.IntentForResult asked = shadowOf((Activity) main).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        assertEquals(1234, asked.requestCode);
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("лес", "вес")));
        // The result is delivered straight to the tab with the same request code, 1234.
        search.onActivityResult(1234, Activity.RESULT_OK, result);
        // Only the first recognised phrase is used: it fills the field and filters the list down
        // to ЛЕС.
        assertEquals("лес", ((EditText) search.findViewById(R.id.editText1)).getText().toString());
        assertEquals(Collections.singletonList("ЛЕС"), Screens.column(search.findViewById(R.id.listView1), "slovo"));
    }

    @Test
    public void recreationKeepsTheShownView() {
        ActivityController<ObbenoActivity> controller = Screens.startMain();
        // Recreation while in list mode keeps list mode.
        controller.recreate();
        Screens.idle(100);
        assertRows((SearchTab) controller.get().getCurrentActivity(), View.VISIBLE, View.GONE);

        openWord(controller.get(), 2);
        controller.recreate();
        Screens.idle(100);
        SearchTab search = (SearchTab) controller.get().getCurrentActivity();
        assertRows(search, View.GONE, View.VISIBLE);
        // The static flag, the word and its two rows all come back after recreation.
        assertTrue(SearchTab.showingOpis);
        assertEquals("ЗМЕЯ", ((TextView) search.findViewById(R.id.Sslovo)).getText().toString());
        assertEquals(2, ((ListView) search.findViewById(R.id.SonandOpis)).getAdapter().getCount());
    }

    private static SearchTab openWord(ObbenoActivity main, int position) {
        SearchTab search = Screens.showTab(main, 0);
        ListView words = search.findViewById(R.id.listView1);
        words.performItemClick(words.getChildAt(position), position, 0);
        // Lets the detail list fill before callers inspect it.
        Screens.idle(100);
        return search;
    }

    /**
     * tableRow1 and tableRow3 belong to list mode, and tableRow2 and SonOpisrow belong to detail
     * mode. All four are checked, so a screen that switched only partly fails.
     */
    private static void assertRows(SearchTab search, int list, int details) {
        assertEquals(list, search.findViewById(R.id.tableRow1).getVisibility());
        assertEquals(list, search.findViewById(R.id.tableRow3).getVisibility());
        assertEquals(details, search.findViewById(R.id.tableRow2).getVisibility());
        assertEquals(details, search.findViewById(R.id.SonOpisrow).getVisibility());
    }

    /**
     * Checks one detail row's book name and text.
     */
    private static void assertRow(View row, String book, String text) {
        assertEquals(book, ((TextView) row.findViewById(R.id.sonsonnik)).getText().toString());
        assertEquals(text, ((TextView) row.findViewById(R.id.sonopisan)).getText().toString());
    }
}
