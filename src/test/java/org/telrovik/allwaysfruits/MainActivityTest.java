/*
 * Tests that MainActivity, built under Robolectric, shows its action bar, clears the view's cache,
 * accepts cookies, picks the page to load from the network state and the installed sibling
 * packages, ties remote debugging to the debuggable flag and passes lifecycle calls to its view.
 * RecordingWebView is registered as the WebView shadow for every test, so shadowOf on the
 * XWalkView returns it. The helpers change the fake package manager and connectivity service, and
 * each test calls them before building the activity so that setup sees the change.
 */
package org.telrovik.allwaysfruits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.xwalk.core.XWalkView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.RecordingWebView.class)
public class MainActivityTest {

    /**
     * Expected start of the online URL, with one name and a trailing '&' per app: with
     * aztecsecret, 4ofking and vikings launchable, the full URL ends in
     * "demo?aztecsecret&allwaysfruits&4ofking&vikings&".
     */
    private static final String REMOTE = "https://portal.reelhost.example/games/amatic/allwaysfruits/demo?";

    /** Records what ShadowWebView leaves unrecorded: timers and remote debugging. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static because the platform method it replaces is static, so the value lasts across
         * activities and tests; it stays null until setWebContentsDebuggingEnabled first runs.
         */
        static Boolean debugging;
        /**
         * Per view, false until pauseTimers runs; resumeTimers sets it back.
         */
        boolean timersPaused;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }

        @Implementation
        protected void pauseTimers() {
            timersPaused = true;
        }

        @Implementation
        protected void resumeTimers() {
            timersPaused = false;
        }
    }

    private static RecordingWebView shadowOfView(MainActivity activity) {
        XWalkView view = activity.findViewById(R.id.xwalkWebView);
        return (RecordingWebView) shadowOf(view);
    }

    /**
     * Every package gets a PackageInfo, but only a launchable one gets a MainActivity component
     * with a MAIN/LAUNCHER filter. That is what lets a test tell installed packages from
     * launchable ones.
     */
    private static void install(String packageName, boolean launchable) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        pm.installPackage(info);
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
    }

    /**
     * Passing null leaves the connectivity service with no active network.
     */
    private static void setNetwork(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    @Test
    public void startShowsActionBarAcceptsCookiesAndClearsCache() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.getActionBar().isShowing());
        RecordingWebView view = shadowOfView(activity);
        assertTrue(view.wasClearCacheCalled());
        assertTrue(view.didClearCacheIncludeDiskFiles());
        assertTrue(CookieManager.getInstance().acceptCookie());
    }

    @Test
    public void onlineStartListsLaunchableSiblingsInListOrder() {
        install("org.telrovik.vikings", true);
        install("org.telrovik.4ofking", true);
        install("org.telrovik.aztecsecret", true);
        install("org.telrovik.bigpanda", false);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // bigpanda is left out because it has no launcher activity. allwaysfruits appears in the
        // list even though no package is installed for it here.
        assertEquals(REMOTE + "aztecsecret&allwaysfruits&4ofking&vikings&",
                shadowOfView(activity).getLastLoadedUrl());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void noNetworkOrOneStillConnectingLoadsBundledPage() throws Exception {
        NetworkInfo connecting = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING);
        // null covers having no active network; connecting covers a Wi-Fi network that exists but
        // is not yet connected. Resetting the toasts makes each round's toast check count only its
        // own toasts.
        for (NetworkInfo network : new NetworkInfo[] {null, connecting}) {
            ShadowToast.reset();
            setNetwork(network);

            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

            assertEquals("file:///android_asset/1.html", shadowOfView(activity).getLastLoadedUrl());
            assertTrue(ShadowToast.showedToast("Network Not Available"));
            assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        }
        // Checks that the bundled page the offline path loads really exists among the app's assets
        // and holds a body.
        try (InputStream page = RuntimeEnvironment.getApplication().getAssets().open("1.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<body>"));
        }
    }

    @Test
    public void remoteDebuggingFollowsDebuggableFlag() {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // The same ApplicationInfo object serves both builds, so clearing and then setting the
        // flag between them changes what each new activity reads.
        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(RecordingWebView.debugging);

        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(RecordingWebView.debugging);
    }

    @Test
    public void pauseResumeAndDestroyReachTheView() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        RecordingWebView view = shadowOfView(controller.get());
        assertTrue(view.wasOnResumeCalled());

        // Pausing must reach the view's onPause and also pause its timers; resuming must clear the
        // timer flag again.
        controller.pause();
        assertTrue(view.wasOnPauseCalled());
        assertTrue(view.timersPaused);

        controller.resume();
        assertFalse(view.timersPaused);

        controller.stop().destroy();
        assertTrue(view.wasDestroyCalled());
    }
}
