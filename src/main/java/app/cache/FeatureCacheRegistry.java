/*
 * Lazily fills a static map of launch tasks from the reporters registered under the "core" group.
 * Any reporter whose params are empty is first asked to report "main", and the merged params are
 * kept as the cache.
 */
package app.cache;

import com.google.common.collect.ArrayListMultimap;

import java.util.HashMap;

public final class FeatureCacheRegistry {

    public static final ArrayListMultimap<String, TaskReporter> modulesByGroup = ArrayListMultimap.create();

    public static HashMap<String, LaunchTask> cache = new HashMap<>();

    public static HashMap<String, LaunchTask> loadCache() {
        // A non-empty cache is returned as is; if every reporter yields nothing, it stays empty
        // and the loop runs again on the next call.
        if (!cache.isEmpty()) {
            return cache;
        }

        for (TaskReporter reporter : modulesByGroup.get("core")) {
            if (reporter != null) {
                if (reporter.getParams().isEmpty()) {
                    reporter.report("main");
                }
                cache.putAll(reporter.getParams());
            }
        }

        return cache;
    }

}
