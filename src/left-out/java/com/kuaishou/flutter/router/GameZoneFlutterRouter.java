/*
 * Opens game-zone Flutter pages over the gamezone router method channel. All four methods follow
 * one pattern: create a new FlutterPageBuilder, set a Flutter method name and the channel key,
 * pass the page source string as the single argument, and return the Observable from
 * build(activity) without launching. Because every page shares one channel, only the method name
 * tells them apart.
 */
package com.kuaishou.flutter.router;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.flutter.builder.FlutterPageBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;

public class GameZoneFlutterRouter {

  public static final String METHOD_CHANNEL_KEY = "com.kuaishou.flutter/gamezone_router";//Flutter方法通道的Key

  /**
   * For pageSource "home", the page is requested as openTodaySeeRanking with arguments ["home"].
   */
  public final Observable<FlutterPageBuilder> openTodaySeeRankingBuilder(FragmentActivity activity, String pageSource) {
    return new FlutterPageBuilder<String, Object>(activity)
            .setMethodName("openTodaySeeRanking")
            .setChannelKey(METHOD_CHANNEL_KEY)
            .setAllParameters(new ArrayList<>(
                    Arrays.asList(pageSource)))
            .build(activity);
  }
  
  /**
   * Same pattern, but the method name is openGameCategory.
   */
  public final Observable<FlutterPageBuilder> openGameCategoryBuilder(FragmentActivity activity, String pageSource) {
    return new FlutterPageBuilder<String, Object>(activity)
            .setMethodName("openGameCategory")
            .setChannelKey(METHOD_CHANNEL_KEY)
            .setAllParameters(new ArrayList<>(
                    Arrays.asList(pageSource)))
            .build(activity);
  }
  
  /**
   * Same pattern, but the method name is openGameAllHero.
   */
  public final Observable<FlutterPageBuilder> openGameAllHeroBuilder(FragmentActivity activity, String pageSource) {
    return new FlutterPageBuilder<String, Object>(activity)
            .setMethodName("openGameAllHero")
            .setChannelKey(METHOD_CHANNEL_KEY)
            .setAllParameters(new ArrayList<>(
                    Arrays.asList(pageSource)))
            .build(activity);
  }
  
  /**
   * Uses the game-zone channel too, even though the page is a tube program. The method name
   * openTubeBrilliantProgram alone selects it.
   */
  public final Observable<FlutterPageBuilder> openTubeBrilliantProgramBuilder(FragmentActivity activity, String pageSource) {
    return new FlutterPageBuilder<String, Object>(activity)
            .setMethodName("openTubeBrilliantProgram")
            .setChannelKey(METHOD_CHANNEL_KEY)
            .setAllParameters(new ArrayList<>(
                    Arrays.asList(pageSource)))
            .build(activity);
  }
}
