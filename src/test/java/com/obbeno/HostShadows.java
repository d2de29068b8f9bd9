/*
 * Each nested class is a Robolectric shadow bound by @Implements. A shadow with no @Implementation
 * methods lets the real class's code run.
 */
package com.obbeno;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Lets the real TabActivity run under Robolectric: its legacy tab shadows are replaced by shadows
 * that call through, a child launch gets past the SDK sandbox check that needs a system context,
 * and a child's getParent() falls back to the real mParent field.
 */
public class HostShadows {

    /**
     * These shadow classes extend each other in the same order as TabActivity, ActivityGroup and
     * Activity, so the getParent fallback also applies to the tab host.
     */
    @Implements(TabActivity.class)
    public static class TabActivityCallThrough extends ActivityGroupCallThrough {
    }

    @Implements(ActivityGroup.class)
    public static class ActivityGroupCallThrough extends ParentActivity {
    }

    @Implements(TabHost.class)
    public static class TabHostCallThrough extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class TabSpecCallThrough {
    }

    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        /**
         * Returning false sends an ordinary child intent down the normal start path.
         */
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }

    @Implements(Activity.class)
    public static class ParentActivity extends ShadowActivity {
        @Implementation
        @Override
        protected Activity getParent() {
            // When the shadow's parent is null, the real mParent field is read instead, so a tab's
            // child activity finds its host.
            Activity parent = super.getParent();
            return parent != null ? parent : ReflectionHelpers.getField(realActivity, "mParent");
        }
    }
}
