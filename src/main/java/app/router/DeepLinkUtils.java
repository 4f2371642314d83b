/*
 * Builds URIs in the app's own demo scheme, and copies the pm_tag query value of an incoming URI
 * into preferences through WebNativePrefFacade.
 */
package app.router;

import android.net.Uri;
import android.text.TextUtils;

import com.velbeno.utility.SafetyUriCalls;

import app.router.config.WebNativePrefFacade;

public class DeepLinkUtils {

    public static Uri buildAppUri(String host, String... paths) {
        final Uri.Builder uriBuilder = new Uri.Builder()
                .scheme("demo")
                .authority(host);
        if (paths != null && paths.length > 0) {
            for (String path : paths) {
                uriBuilder.appendPath(path);
            }
        }
        return uriBuilder.build();
    }

    public static void recordPmTag(Uri uri) {
        // Any exception while reading or saving is printed and swallowed, so callers never see a
        // failure.
        try {
            String pmTag = SafetyUriCalls.getQueryParameterFromUri(uri, "pm_tag");
            // An absent or empty tag is skipped, so a previously stored tag is kept.
            if (!TextUtils.isEmpty(pmTag)) {
                WebNativePrefFacade.setPromoteTag(pmTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
