/*
 * Opens the Flutter search hot-list page. It builds a FlutterPageBuilder for openSearchHotList on
 * the search router channel, with five positional arguments, and returns the Observable from
 * build.
 */
package com.kuaishou.flutter.router;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.flutter.builder.FlutterPageBuilder;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class SearchFlutterRouter {
    
    
    public final static String METHOD_CHANNEL_KEY = "com.kuaishou.flutter/kssearch_router";
    
    public static final String OPEN_SEARCH_HOT_LIST = "openSearchHotList";
    
    public final Observable<FlutterPageBuilder> openSearchHotListBuilder(FragmentActivity activity, boolean showAppBar, String title, String source, boolean fromNewActivity) {
        // The raw FlutterPageBuilder lets Boolean, String and Long arguments share one
        // Serializable-typed list.
        FlutterPageBuilder<Serializable, Object> pageBuilder = new FlutterPageBuilder(activity);
        pageBuilder.setMethodName(OPEN_SEARCH_HOT_LIST)
                .setChannelKey(METHOD_CHANNEL_KEY)
                .setAllParameters(new ArrayList<>(
                        Arrays.asList(showAppBar, title, source, fromNewActivity, System.currentTimeMillis())));
        return pageBuilder.build(activity);
    }
    
}
