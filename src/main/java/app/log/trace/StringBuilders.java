package app.log.trace;

/**
 * A reused, emptied StringBuilder per thread for building log lines.
 */
public class StringBuilders {

    private static final ThreadLocal<StringBuilder> BUILDER = new ThreadLocal<StringBuilder>() {
        @Override
        protected StringBuilder initialValue() {
            return new StringBuilder(256);
        }
    };

    public static StringBuilder obtainBuilder() {
        StringBuilder builder = BUILDER.get();
        builder.setLength(0);
        return builder;
    }
}
