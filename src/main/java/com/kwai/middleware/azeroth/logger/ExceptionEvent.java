/*
 * Holds one exception report as an immutable value built through Builder: event id, message, type
 * string and common params. The type is stored as a string, and int codes go through convertFrom,
 * so builder() and throwable() both end up with "EXCEPTION" via code 2. build() gets the value
 * from autoBuild() and then passes its message to Utils.checkNotNullOrEmpty, so a message should
 * be set before build().
 */
package com.kwai.middleware.azeroth.logger;

import android.util.Log;

import com.kwai.middleware.azeroth.utils.Utils;

public abstract class ExceptionEvent {

    public abstract String eventId();

    public abstract String message();

    public abstract String type();

    public abstract CommonParams commonParams();

    public abstract Builder toBuilder();

    /**
     * builder with default type "EXCEPTION"
     *
     * @return builder
     */
    public static Builder builder() {
        return new AutoValue_ExceptionEvent.Builder()
                .type(2);
    }

    public static abstract class Builder {

        public abstract Builder eventId(String val);

        public abstract Builder message(String val);

        public abstract Builder type(String val);

        /**
         * Lets callers pass an int code instead of a string; for example, type(4) stores
         * "NATIVE_CRASH", and an unmapped code such as 9 falls to the default and stores
         * "EXCEPTION".
         */
        public Builder type(@ExceptionType int type) {
            return type(ExceptionEvent.convertFrom(type));
        }

        public abstract Builder commonParams(CommonParams val);

        /**
         * set message to the throwable's stack trace, type to "EXCEPTION"
         *
         * @param throwable exception which thrown
         * @return builder
         */
        public Builder throwable(Throwable throwable) {
            // Overwrites any earlier message and type, so call it before message(...) or type(...)
            // if those values should win.
            message(Log.getStackTraceString(throwable));
            return type(2);
        }

        public ExceptionEvent build() {
            ExceptionEvent event = autoBuild();
            Utils.checkNotNullOrEmpty(event.message());
            return event;
        }

        public abstract ExceptionEvent autoBuild();
    }

    /**
     * convert from {@link ExceptionType}
     *
     * @param type type from ExceptionType
     * @return type string
     */
    public static String convertFrom(@ExceptionType int type) {
        switch (type) {
            case 0:
                return "UNKNOWN_TYPE";
            case 2:
                return "EXCEPTION";
            case 1:
                return "CRASH";
            case 3:
                return "ANR";
            case 4:
                return "NATIVE_CRASH";
            case 5:
                return "OOM";
            case 6:
                return "FLUTTER_EXCEPTION";
            case 7:
                return "OOM_STACKS";
            default:
                return "EXCEPTION";
        }
    }
}
