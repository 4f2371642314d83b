package com.kwai.middleware.azeroth.configs;

import java.util.Map;

/**
 * Extra request params the camera kit adds to the middleware requests.
 */
public interface InitMelriVanParams {

  Map<String, String> getRequestParams();
}
