// Stand-in for the Android support library's ActionBarActivity, which no registry here serves.
// MainActivity calls only Activity's own members through it; the action bar comes from the theme.
package android.support.v7.app;

import android.app.Activity;

/**
 * Empty, unlike the support library's class, which adds getSupportActionBar.
 */
public class ActionBarActivity extends Activity {
}
