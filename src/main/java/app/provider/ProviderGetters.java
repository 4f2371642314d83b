/*
 * Looks up a holder value by class or by name and maps it, with a caller-given default when the
 * lookup yields null. mapOr and mapOrNamed carry the logic, and the typed helpers only fix the
 * default.
 */
package app.provider;

import com.google.common.base.Function;

/**
 * 这种写法类似 optional，取不到时返回默认值
 */
public class ProviderGetters {
    public static <T, F> T mapOrNamed(AccessorHolder holder, String named,
                                      Function<F, T> mapper, T defaultValue) {
        F val = holder.get(named);
        if (val == null) {
            return defaultValue;
        } else {
            // The mapper's result is returned as is, so it can be null even when a value was
            // found.
            return mapper.apply(val);
        }
    }

    public static <T, F> T mapOr(AccessorHolder holder, Class<F> old,
                                 Function<F, T> mapper, T defaultValue) {
        F val = holder.get(old);
        if (val == null) {
            return defaultValue;
        } else {
            return mapper.apply(val);
        }
    }

    public static <T, F> T map(AccessorHolder holder, Class<F> old,
                               Function<F, T> mapper) {
        // With a null default, a missing value and a mapper returning null look the same to the
        // caller.
        return mapOr(holder, old, mapper, null);
    }

    public static <F> String mapString(AccessorHolder holder, Class<F> old,
                                       Function<F, String> mapper) {
        return mapOr(holder, old, mapper, "");
    }

    public static <F> int mapInt(AccessorHolder holder, Class<F> old,
                                 Function<F, Integer> mapper) {
        // The default 0 is boxed; if the mapper returns a null Integer, unboxing to int throws
        // NullPointerException. mapBoolean and mapLong behave the same way.
        return mapOr(holder, old, mapper, 0);
    }

    public static <F> boolean mapBoolean(AccessorHolder holder, Class<F> old,
                                         Function<F, Boolean> mapper) {
        return mapOr(holder, old, mapper, false);
    }

    public static <F> boolean mapBooleanNamed(AccessorHolder holder, String named,
                                              Function<F, Boolean> mapper) {
        return mapOrNamed(holder, named, mapper, false);
    }

    public static <F> long mapLong(AccessorHolder holder, Class<F> old,
                                   Function<F, Long> mapper) {
        return mapOr(holder, old, mapper, 0L);
    }

    public static <F> void apply(AccessorHolder holder, Class<F> type, Applier<F> applier) {
        F val = holder.get(type);

        // Missing value: the applier is never called, and nothing tells the caller.
        if (val == null) {
            return;
        }

        applier.apply(val);
    }
}
