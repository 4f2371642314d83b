/*
 * Opens game-center Flutter pages over one method channel. Each method makes a new
 * FlutterPageBuilder, sets a Flutter method name and the channel key, and passes its input as a
 * one-element argument list. Methods ending in Builder return the Observable from build(activity)
 * for the caller to subscribe to. The others call launch() and return nothing. openGameCPSBuilder
 * and openGameCPSHome send the same method name and arguments and differ only in build versus
 * launch.
 */
package com.kuaishou.flutter.router;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.flutter.builder.FlutterPageBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class GameCenterFlutterRouter {
    
    public static final String METHOD_CHANNEL_KEY =
            "com.kuaishou.flutter/gamecenter_router";
    
    public final void openCPSMyIncome(FragmentActivity activity, Map<String, Object> args) {
        FlutterPageBuilder<Map<String, Object>, Object> builder = new FlutterPageBuilder<>(activity);
        builder.setMethodName("openCPSMyIncome")
                .setChannelKey(METHOD_CHANNEL_KEY)
                .setAllParameters(new ArrayList<>(Arrays.asList(args)))
                .launch();
    }
    
    public final Observable<FlutterPageBuilder> openGameCPSBuilder(FragmentActivity activity, Map<String, Object> args) {
        FlutterPageBuilder<Map<String, Object>, Object> builder = new FlutterPageBuilder<>(activity);
        return builder.setMethodName("openGameCPSHome")
                .setChannelKey(METHOD_CHANNEL_KEY)
                .setAllParameters(new ArrayList<>(
                        Arrays.asList(args)))
                .build(activity);
    }
    
    public final void openGameCPSHome(FragmentActivity activity, Map<String, Object> args) {
        FlutterPageBuilder<Map<String, Object>, Object> builder = new FlutterPageBuilder<>(activity);
        builder.setMethodName("openGameCPSHome")
                .setChannelKey(METHOD_CHANNEL_KEY)
                .setAllParameters(new ArrayList<>(
                        Arrays.asList(args)))
                .launch();
    }
    
    /**
     * Sends a plain game id string as the only argument, unlike the CPS methods, which send a map.
     */
    public final Observable<FlutterPageBuilder> openGameDetailBuilder(FragmentActivity activity, String gameId) {
        return new FlutterPageBuilder<String, Object>(activity)
                .setMethodName("openGameDetail")
                .setChannelKey(METHOD_CHANNEL_KEY)
                .setAllParameters(new ArrayList<>(
                        Arrays.asList(gameId)))
                .build(activity);
    }
    
    /**
     * Same launch pattern as openCPSMyIncome, differing only in the Flutter method name.
     */
    public final void openCPSGameList(FragmentActivity activity, Map<String, Object> args) {
        FlutterPageBuilder<Map<String, Object>, Object> builder = new FlutterPageBuilder<>(activity);
        builder.setMethodName("openCPSGameList")
                .setChannelKey(METHOD_CHANNEL_KEY)
                .setAllParameters(new ArrayList<>(Arrays.asList(args)))
                .launch();
    }
}
