/*
 * Opens Flutter pages through the shared common channel. Both static methods build a
 * FlutterPageBuilder on the same channel key and differ only in the Flutter method name. Each
 * passes its string as the single argument and returns the Observable from build(activity).
 */
package com.kuaishou.flutter.router;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.flutter.builder.FlutterPageBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;

public class KwaiCommonChannelRouter {

    public static final String METHOD_CHANNEL_KEY = "com.kuaishou.flutter/router/common_channel";

    /**
     * These method names are the only thing that tells the two pages apart, because both use one
     * channel key.
     */
    public static final String OPEN_CHANNEL = "openCommonChannel";
    public static final String OPEN_TARENTO_CHANNEL = "openTarentoChannel";

    /**
     * flutter method channel的key 为：com.kuaishou.flutter/router/common_channel
     */
    public static final Observable<FlutterPageBuilder> openCommonChannel(FragmentActivity activity, String pageName) {
        // For pageName "p", the call is openCommonChannel with arguments ["p"].
        return new FlutterPageBuilder<String, Object>(activity)
                .setMethodName(OPEN_CHANNEL)
                .setChannelKey(METHOD_CHANNEL_KEY)
                .setAllParameters(new ArrayList<>(
                        Arrays.asList(pageName)))
                .build(activity);
    }



    /**
     * 打开塔罗星
     */
    public static final Observable<FlutterPageBuilder> openTarentoChannel(FragmentActivity activity, String params) {
        // params is passed as one string, exactly as given, and is not parsed or split here.
        return new FlutterPageBuilder<String, Object>(activity)
                .setMethodName(OPEN_TARENTO_CHANNEL)
                .setChannelKey(METHOD_CHANNEL_KEY)
                .setAllParameters(new ArrayList<>(
                        Arrays.asList(params)))
                .build(activity);
    }

}
