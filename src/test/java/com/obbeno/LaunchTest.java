package com.obbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensDatabaseAndShowsTabs() throws Exception {
        ActivityController<splash> controller = Robolectric.buildActivity(splash.class).setup();
        splash activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = shadow.getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(ObbenoActivity.class.getName(), next.getComponent().getClassName());

        ObbenoActivity main = Robolectric.buildActivity(ObbenoActivity.class, next).setup().get();
        TabWidget tabs = main.getTabHost().getTabWidget();
        assertEquals(3, tabs.getTabCount());
        SearchTab search = (SearchTab) main.getLocalActivityManager().getActivity("tab1");
        ListView words = search.findViewById(R.id.listView1);
        System.out.println("tabs: " + ((TextView) tabs.getChildTabViewAt(0).findViewById(android.R.id.title)).getText()
                + ", words: " + words.getAdapter().getCount());
        assertTrue(words.getAdapter().getCount() > 0);
    }
}
