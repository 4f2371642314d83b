/*
 * Supplies a string-to-string extras map and an ExtraConfig, each fetched on demand.
 */
package app.service.bridge.model;

import app.service.bridge.config.ExtraConfig;

import java.util.Map;

public interface ParamsProvider {
    Map<String, String> getExtras();

    ExtraConfig getExtraConfig();

}
