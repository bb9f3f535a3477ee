// Stand-in for Crosswalk's XWalkCookieManager, which no registry here serves. It hands its calls
// on to the platform's CookieManager.
package org.xwalk.core.internal;

import android.webkit.CookieManager;

public class XWalkCookieManager {

    public void setAcceptCookie(boolean accept) {
        CookieManager.getInstance().setAcceptCookie(accept);
    }

    public void setAcceptFileSchemeCookies(boolean accept) {
        CookieManager.setAcceptFileSchemeCookies(accept);
    }
}
