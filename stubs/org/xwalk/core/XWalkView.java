// Stand-in for Crosswalk's XWalkView, which no registry here serves. Crosswalk's renderer is not
// rebuilt: this view is the platform's WebView and hands each call on to it.
package org.xwalk.core;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class XWalkView extends WebView {

    public XWalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads url when content is null, else content with url as its base. */
    public void load(String url, String content) {
        if (content == null) {
            loadUrl(url);
        } else {
            loadDataWithBaseURL(url, content, "text/html", "UTF-8", null);
        }
    }

    /**
     * Unlike Crosswalk's onHide, this does not pause JavaScript timers.
     */
    public void onHide() {
        onPause();
    }

    public void onShow() {
        onResume();
    }

    public void onDestroy() {
        destroy();
    }
}
