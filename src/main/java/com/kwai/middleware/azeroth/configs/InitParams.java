package com.kwai.middleware.azeroth.configs;

import com.kwai.middleware.azeroth.network.InitApiRequesterParams;

/**
 * What the app hands to Azeroth.get().init: the api requester setup, the camera (MelriVan) params
 * and the common params every middleware reads.
 */
public interface InitParams {

  InitApiRequesterParams getApiRequesterParams();

  InitMelriVanParams getMelriVanParams();

  InitCommonParams getCommonParams();
}
