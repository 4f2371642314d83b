/*
 * Static entry points for external filter request listeners. Every method ignores its arguments,
 * the three that return a value return null, and initFilter does nothing.
 */
package media.editor.callbacks;

import com.kwai.video.editorsdk2.ExternalFilterDataFormatConfig;
import com.kwai.video.editorsdk2.ExternalFilterFrameInfo;
import com.kwai.video.editorsdk2.ExternalFilterInitParams;
import com.kwai.video.editorsdk2.ExternalFilterRequest;
import com.kwai.video.editorsdk2.ExternalFilterRequestListenerV3;
import com.kwai.video.editorsdk2.ExternalFilterResult;

public final class ExternalFilterCallbacks {

    /**
     * Callers receive null instead of a filter result, so any use of the return value must handle
     * null.
     */
    public static ExternalFilterResult processRequest(ExternalFilterRequestListenerV3 listener, ExternalFilterRequest request) {
        return null;
    }

    /**
     * Returns null for the output format, the same as getFrameDataFormat.
     */
    public static ExternalFilterDataFormatConfig getOutputDataFormat(
            ExternalFilterRequestListenerV3 listener, ExternalFilterFrameInfo externalFilterFrameInfo) {
        return null;
    }

    public static void initFilter(ExternalFilterRequestListenerV3 listener, ExternalFilterInitParams externalFilterInitParams) {
    }

    public static ExternalFilterDataFormatConfig getFrameDataFormat(
            ExternalFilterRequestListenerV3 listener, ExternalFilterFrameInfo externalFilterFrameInfo) {
        return null;
    }
}
