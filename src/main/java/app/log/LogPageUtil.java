/*
 * Default page metadata for logging that ignores the page. The tag and content wrapper come back
 * null, the name and URL as empty strings, and the depth as 0, so callers must handle the null
 * results.
 */
package app.log;

import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.ILogPage;

public final class LogPageUtil {
    public static ClientEvent.ExpTagTrans getExpTagTrans(ILogPage iLogPage) {
        return null;
    }

    public static String getPageName(ILogPage _this) {
        return "";
    }

    public static String getPageUrl(ILogPage iLogPage) {
        return "";
    }

    public static ClientContentWrapper.ContentWrapper getContentWrapper(ILogPage iLogPage) {
        return null;
    }

    public static int getPageDepth(ILogPage iLogPage) {
        return 0;
    }
}
