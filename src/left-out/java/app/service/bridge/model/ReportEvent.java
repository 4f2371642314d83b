/*
 * Report event with a name, details, session id and common params, created by a builder that
 * starts from default common params.
 */
package app.service.bridge.model;

import com.kwai.middleware.azeroth.utils.Utils;

public abstract class ReportEvent {
    public abstract String getDetails();

    public abstract String getName();
    public abstract String getSessionId();
    public abstract CommonParams2 getCommonParams();
    public static Builder newBuilder() {
        return new ReportEventImpl.Builder()
                .setCommonParams(CommonParams2.createDefault().buildCopy());
    }
    public abstract static class Builder {
        public abstract ReportEvent buildRaw();

        public abstract Builder setDetails(String details);

        public abstract Builder setCommonParams(CommonParams2 commonParams);
        public abstract Builder setName(String name);
        public abstract Builder setSessionId(String sessionId);

        /**
         * Only the session id is passed to the Utils check, so the name and details can be
         * anything. buildRaw() skips the check altogether.
         */
        public ReportEvent build() {
            ReportEvent ret = buildRaw();
            Utils.checkNotNullOrEmpty(ret.getSessionId());
            return ret;
        }

    }
}
