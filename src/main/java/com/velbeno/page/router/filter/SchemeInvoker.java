/*
 * Contract for the action run once a URI has been matched.
 */
package com.velbeno.page.router.filter;

import android.net.Uri;

public interface SchemeInvoker {
    void invoke(Uri uri);
}
