/*
 * Opens the Flutter food channel page. It builds a FlutterPageBuilder that calls openFoodChannel
 * over the food channel method channel, with the city name as the only argument.
 */
package com.kuaishou.flutter.router;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.flutter.builder.FlutterPageBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;

public class FoodChannelRouter {

  public static final String METHOD_CHANNEL_KEY = "com.kuaishou.flutter/foodchannel_router";//Flutter方法通道的Key
  public static final String OPEN_FOOD_CHANNEL = "openFoodChannel";

  /**
   * Hands back the Observable from build(fragmentActivity) instead of launching, so the caller
   * decides what to do with the built page. For city "X" the arguments are ["X"].
   */
  public static final Observable<FlutterPageBuilder> openFoodChannel(FragmentActivity fragmentActivity, String cityName) {
    return new FlutterPageBuilder<String, Object>(fragmentActivity)
            .setMethodName(OPEN_FOOD_CHANNEL)
            .setChannelKey(METHOD_CHANNEL_KEY)
            .setAllParameters(new ArrayList<>(Arrays.asList(cityName)))
            .build(fragmentActivity);
  }
}
