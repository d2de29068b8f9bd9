/*
 * Robolectric tests for the second and third tabs and for the TextViewPlus font fallback. Each
 * test starts the tab screen through Screens, switches tabs by index and looks views up by
 * resource id on the returned tab activity. The books tab's list and detail rows are checked
 * together through assertRows, and icons are compared by the colour of one pixel.
 */
package com.obbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The dream books tab, the about tab and the bundled font. */
@RunWith(RobolectricTestRunner.class)
public class BooksAndAboutTest {

    @Test
    public void booksShowTheirStateAndTappingOneShowsItUntilBack() {
        ObbenoActivity main = Screens.startMain().get();
        // Index 1 is the books tab. Its list has four entries; rows 0 and 2 are sampled, one
        // checked and one not.
        SonniksTab books = Screens.showTab(main, 1);
        ListView list = books.findViewById(R.id.sonnikslist);
        assertEquals(4, list.getAdapter().getCount());
        // A row's checkbox state, status text and icon colour must all agree with each other.
        assertItem(list.getChildAt(0), "bpx!p", true, "Загружен", Color.rgb(198, 40, 40));
        assertItem(list.getChildAt(2), "ezsjg", false, "В ближайших обновлениях", Color.rgb(46, 125, 50));

        CheckBox freid = list.getChildAt(2).findViewById(R.id.checkBox1);
        // Afterwards the box still reads unchecked, so the tap opens the details instead of
        // toggling the box.
        freid.performClick();
        assertFalse(freid.isChecked());
        assertRows(books, View.GONE, View.VISIBLE);
        assertEquals("ezsjg", ((TextView) books.findViewById(R.id.ObbenoName)).getText().toString());
        assertEquals("Описание сонника: ezsjg ,ffa", ((TextView) books.findViewById(R.id.opisson)).getText().toString());
        // The details must open scrolled to the top.
        assertEquals(0, books.findViewById(R.id.scrollView1).getScrollY());
        // The detail icon repeats the colour of the same book's list row, rgb(46, 125, 50).
        assertEquals(Color.rgb(46, 125, 50), iconColor(books.findViewById(R.id.Sonniksopisrow)));

        // Back is dispatched to the tab screen, yet it closes the book details and clears the
        // static flag instead of reaching the exit dialog.
        Screens.pressBack(main);
        assertRows(books, View.VISIBLE, View.GONE);
        assertFalse(SonniksTab.detailsShown);
    }

    @Test
    public void recreationKeepsTheShownBook() {
        ActivityController<ObbenoActivity> controller = Screens.startMain();
        Screens.showTab(controller.get(), 1);
        // Recreating while the list is shown must not open any details.
        controller.recreate();
        Screens.idle(100);
        // Recreation makes a new tab activity, so views are looked up again from the current one.
        SonniksTab books = (SonniksTab) controller.get().getCurrentActivity();
        assertRows(books, View.VISIBLE, View.GONE);

        ((ListView) books.findViewById(R.id.sonnikslist)).getChildAt(1).findViewById(R.id.checkBox1).performClick();
        // Row 1 was tapped just before this. After recreation its name, its text and a third icon
        // colour must come back.
        controller.recreate();
        Screens.idle(100);
        books = (SonniksTab) controller.get().getCurrentActivity();
        assertRows(books, View.GONE, View.VISIBLE);
        assertEquals("rjddsz", ((TextView) books.findViewById(R.id.ObbenoName)).getText().toString());
        assertEquals("Описание сонника: rjddsz ,ffa", ((TextView) books.findViewById(R.id.opisson)).getText().toString());
        assertEquals(Color.rgb(21, 101, 192), iconColor(books.findViewById(R.id.Sonniksopisrow)));
    }

    @Test
    public void aboutOpensTheProVersionPageAndBackAsksForAReview() {
        ObbenoActivity main = Screens.startMain().get();
        // Index 2 is the about tab.
        AboutTab about = Screens.showTab(main, 2);
        // The started ACTION_VIEW intent is read from the application shadow.
        about.findViewById(R.id.btnreklama).performClick();
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("http://market.android.com/details?id=com.obbeno.pro", market.getDataString());

        // Back pressed while this tab is shown still reaches the tab screen's dialog.
        Screens.pressBack(main);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void textViewPlusUsesTheBundledFontOrKeepsTheDefault() {
        // Index 0 is the search tab, and its first word row is a TextViewPlus.
        SearchTab search = Screens.showTab(Screens.startMain().get(), 0);
        TextView word = (TextView) ((ListView) search.findViewById(R.id.listView1)).getChildAt(0);
        assertTrue(word instanceof TextViewPlus);
        // A typeface built from the same asset path must compare equal to the row's typeface.
        Typeface bundled = Typeface.createFromAsset(search.getAssets(), "fonts/1.ttf");
        assertEquals(bundled, word.getTypeface());

        // A context whose getAssets returns null makes the bundled font unreachable.
        Context noAssets = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return null;
            }
        };
        TextView plain = new TextViewPlus(noAssets, null);
        // With no assets, the widget keeps the default TextView typeface, and its constructor
        // still completes.
        assertEquals(new TextView(noAssets).getTypeface(), plain.getTypeface());
        assertNotEquals(bundled, plain.getTypeface());
    }

    /**
     * Checks one list row's checkbox text and state, its status text and its icon colour.
     */
    private static void assertItem(View item, String name, boolean checked, String state, int iconColor) {
        CheckBox box = item.findViewById(R.id.checkBox1);
        assertEquals(name, box.getText().toString());
        assertEquals(checked, box.isChecked());
        assertEquals(state, ((TextView) item.findViewById(R.id.avaiitem)).getText().toString());
        assertEquals(iconColor, iconColor(item));
    }

    /** The colour of the 16x16 icon decoded into the ImageView R.id.icon under parent. */
    private static int iconColor(View parent) {
        // Only the width is checked, and the top-left pixel is taken as the icon's colour.
        Bitmap icon = ((BitmapDrawable) ((ImageView) parent.findViewById(R.id.icon)).getDrawable()).getBitmap();
        assertEquals(16, icon.getWidth());
        return icon.getPixel(0, 0);
    }

    /**
     * The list row and the two detail rows switch together, so both detail rows must share one
     * visibility.
     */
    private static void assertRows(SonniksTab books, int list, int details) {
        assertEquals(list, books.findViewById(R.id.Sonnikslistrow).getVisibility());
        assertEquals(details, books.findViewById(R.id.Sonniksopisrow).getVisibility());
        assertEquals(details, books.findViewById(R.id.Sonniksopisrow1).getVisibility());
    }
}
