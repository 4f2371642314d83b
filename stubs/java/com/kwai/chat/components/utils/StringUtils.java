// Stands in for the IM SDK's string helpers: joining the items of a collection with a separator.
package com.kwai.chat.components.utils;

import java.util.Collection;

public final class StringUtils {

    private StringUtils() {
    }

    /** The items' String.valueOf joined by the separator; "" for a null or empty collection. */
    public static String join(Collection<?> items, String separator) {
        if (items == null || items.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(item);
        }
        return builder.toString();
    }
}
