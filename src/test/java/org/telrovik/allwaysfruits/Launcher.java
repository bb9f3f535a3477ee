package org.telrovik.allwaysfruits;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.xwalk.core.XWalkView;

/**
 * The app's start, not a test: Robolectric plays the device and starts MainActivity as a launcher
 * would, then this prints what the screen got. Run by name: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        // setup() runs create, start and resume, so the load has happened before the URL is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        XWalkView view = activity.findViewById(R.id.xwalkWebView);
        System.out.println("Loaded: " + shadowOf(view).getLastLoadedUrl());
        // Null when the start showed no toast.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
