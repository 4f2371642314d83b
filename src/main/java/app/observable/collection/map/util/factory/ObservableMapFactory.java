package app.observable.collection.map.util.factory;

import com.smile.gifmaker.mvps.utils.observable.ObservableMap;

import java.util.Map;

/**
 * Makes an {@link ObservableMap} over the given map (which then holds its entries).
 */
public final class ObservableMapFactory {

    private ObservableMapFactory() {
    }

    public static <K, V> ObservableMap<K, V> create(Map<K, V> map) {
        return new ObservableMap<>(map);
    }
}
