package app.service.bridge.model;

import app.service.bridge.config.ExtraConfig;

/**
 * The device location sent with the log packets.
 */
public class LocationConfig extends ExtraConfig {

    public double latitude;

    public double longitude;
}
