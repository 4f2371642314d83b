/*
 * Opens the Flutter business category page. It builds a FlutterPageBuilder for
 * openBusinessCategory on the business user router channel and returns the Observable from
 * build(activity).
 */
package com.kuaishou.flutter.router;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.flutter.builder.FlutterPageBuilder;

import io.reactivex.Observable;

public class KwaiBusinessRouter {

    public static final String METHOD_CHANNEL_KEY = "com.kuaishou.flutter/business_user_router";//Flutter方法通道的Key

    public final Observable<FlutterPageBuilder> openBusinessCategoryBuilder(FragmentActivity activity, String categoryId) {
        return new FlutterPageBuilder<String, Object>(activity)
                .setMethodName("openBusinessCategory")
                .setChannelKey(METHOD_CHANNEL_KEY)
                .build(activity);
    }

}
