/*
 * Reads a page's identity and routing data from its launch Bundle once, at construction, and keeps
 * them in final fields.
 */
package com.kuaishou.flutter.pagestack.internal;

import android.os.Bundle;
import android.text.TextUtils;

import com.kuaishou.flutter.pagestack.builder.FlutterPageBuilder;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterContainerDelegate;

import java.util.ArrayList;

public class ParseBundleContainerDelegate extends FixBugContainerDelegate {

    @NonNull
    public final String pageId;

    @NonNull
    public final Bundle bundle;

    /**
     * Static counter shared by all instances; it is used only to number pages whose bundle has no
     * id.
     */
    public static long pageIndex;

    public final String routerChannelKey;
    public final String routerMethodName;
    public final ArrayList routerMethodParams;

    public ParseBundleContainerDelegate(@NonNull FlutterContainerDelegate.Host host, @NonNull Bundle bundle) {
        super(host);
        this.bundle = bundle;

        String pageId = FlutterPageBuilder.parsePageId(bundle);
        // Because of the post-increment, the first fallback id is "android0", the next is
        // "android1", and so on.
        if (TextUtils.isEmpty(pageId)) {
            pageId = "android" + pageIndex++;
        }
        this.pageId = pageId;

        // These three values come straight from the bundle parsers, and no fallback is applied to
        // them.
        routerMethodName = FlutterPageBuilder.parseMethodName(bundle);
        routerChannelKey = FlutterPageBuilder.parseChannelKey(bundle);
        routerMethodParams = FlutterPageBuilder.parseMethodParams(bundle);
    }

    @NonNull
    public Bundle getBundle() {
        return bundle;
    }

    @NonNull
    public String getPageId() {
        return this.pageId;
    }

}
