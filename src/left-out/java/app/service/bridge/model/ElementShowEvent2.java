/*
 * Describes an element-show event with an element id, event id, session id, JSON params string and
 * CommonParams2. newBuilder seeds defaults, setTrackingEnabled rewrites the debug flag inside the
 * common params, and build checks the result before returning it.
 */
package app.service.bridge.model;

import android.os.Bundle;
import android.util.Log;

import app.service.bridge.Kanas;
import com.kwai.middleware.azeroth.Azeroth;
import com.velbeno.utility.TextUtils;
import com.kwai.middleware.azeroth.utils.Utils;

public abstract class ElementShowEvent2 {
    public abstract String getElementId();
    public abstract CommonParams2 getCommonParams();
    public abstract String getParams();
    public abstract String getSessionId();
    public abstract String getEventId();

    public static Builder newBuilder() {
        // setCommonParams must run before setTrackingEnabled, because setTrackingEnabled reads the
        // common params back through getCommonParams() and copies them.
        return new ElementShowEventImpl.Builder()
                .setSessionId("")
                .setCommonParams(CommonParams2.createDefault().buildCopy())
                .setTrackingEnabled(false);
    }
    public abstract static class Builder {
        public abstract Builder setParams(String params);
        public abstract Builder setCommonParams(CommonParams2 commonParams);
        public abstract Builder setElementId(String elementId);
        public abstract Builder setSessionId(String sessionId);
        public abstract Builder setEventId(String eventId);
        public abstract ElementShowEvent2 buildRaw();

        /**
         * Stores the bundle as a JSON string from JsonUtils2.bundleToJson, so a null bundle yields
         * an empty string.
         */
        public Builder setParamsFromBundle(Bundle params) {
            setParams(JsonUtils2.bundleToJson(params));
            return this;
        }
        public ElementShowEvent2 build() {
            ElementShowEvent2 ret = buildRaw();
            // A missing event id is reported only in debug mode with stats enabled, and only as a
            // logged error with a stack trace. The event is still returned.
            if (Azeroth.get().isDebugMode()) {
                if (Kanas.get().getConfig().isStatEnabled()) {
                    if (TextUtils.isEmpty(ret.getEventId())) {
                            Log.e("Kanas", "since logsdk 2.8.5, eventId is must be set in ElementShowEvent",
                                    new IllegalArgumentException());
                    }
                }
            }
            Utils.checkNotNullOrEmpty(ret.getElementId());
            return ret;
        }
        /**
         * Swaps in a copy of the common params whose debug flag is the given value. Every other
         * field carries over through toBuilder().
         */
        public Builder setTrackingEnabled(boolean isTestByChannel) {
            setCommonParams(getCommonParams().toBuilder().setDebug(isTestByChannel).buildCopy());
            return this;
        }
        public abstract CommonParams2 getCommonParams();
    }
}
