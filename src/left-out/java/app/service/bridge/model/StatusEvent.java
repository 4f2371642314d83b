/*
 * Status event with a label, priority, name and common params, created by a builder preset with
 * default common params and priority 2.
 */
package app.service.bridge.model;

import com.kwai.middleware.azeroth.utils.Utils;

public abstract class StatusEvent {
    public abstract String getLabel();

    public abstract int getPriority();

    public abstract String getName();
    public abstract CommonParams2 getCommonParams();

    public static Builder newBuilder() {
        return new AutoValue_StatusEvent.Builder()
                .setCommonParams(CommonParams2.createDefault().buildCopy())
                .setPriority(2);
    }

    public abstract static class Builder {
        public abstract Builder setLabel(String label);
        public abstract Builder setPriority(int priority);
        public abstract Builder setCommonParams(CommonParams2 commonParams);
        public abstract Builder setName(String name);
        public abstract StatusEvent buildRaw();

        /**
         * Checks only the label. Priority has no range check, so any int given to setPriority is
         * kept.
         */
        public StatusEvent build() {
            StatusEvent ret = buildRaw();
            Utils.checkNotNullOrEmpty(ret.getLabel());
            return ret;
        }

    }
}
