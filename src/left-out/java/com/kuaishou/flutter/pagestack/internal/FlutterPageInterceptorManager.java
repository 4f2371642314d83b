/*
 * Counts open pages per engine and per url/tag pair, and passes page launch and finish events to
 * the registered interceptors. The first launch of a pair triggers onFirstPageLaunch on the
 * interceptors whose isMe matches. When that pair's count returns to zero, onLastPageFinish fires
 * and the pair is removed, and an engine left with no pairs is removed as well. Every launch or
 * finish, including those with a null url or tag, still reaches all interceptors' onLaunchPage or
 * onFinishPage. Engines are weak keys.
 */
package com.kuaishou.flutter.pagestack.internal;

import com.kuaishou.flutter.pagestack.FlutterPageInterceptor;
import com.kuaishou.flutter.pagestack.KwaiFlutterContainerDelegate;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

@Deprecated
public enum FlutterPageInterceptorManager {
    INSTANCE;

    public List<FlutterPageInterceptor> mInterceptorList = new ArrayList<>();
    public Map<FlutterEngine, Map<String, Integer>> countMap = new WeakHashMap<>();

    public void addPageInterceptor(FlutterPageInterceptor pageInterceptor) {
        mInterceptorList.add(pageInterceptor);
    }

    public void removePageInterceptor(FlutterPageInterceptor pageInterceptor) {
        mInterceptorList.remove(pageInterceptor);
    }

    private String getKey(@NonNull String pageUrl, @NonNull String pageTag) {
        // Url "a" and tag "b" give the key "a$b#".
        return pageUrl + "$" + pageTag + "#";
    }

    public void onFinishPage(@NonNull FlutterEngine engine, @NonNull KwaiFlutterContainerDelegate.KwaiHost containerDelegate,
                             String pageUrl, String pageTag) {
        Map<String, Integer> countPageMap = countMap.get(engine);
        // A finish with url and tag on an engine that has no counted pages throws, since launch
        // and finish must come in pairs.
        if (countPageMap == null && pageUrl != null && pageTag != null) {
            throw new IllegalStateException("Open action and close action not symmetry with: " + engine);
        }
        if (pageUrl != null && pageTag != null) {
            String pageKey = getKey(pageUrl, pageTag);
            Integer pageCounter = countPageMap.get(pageKey);
            if (pageCounter == null) {
                throw new IllegalStateException("Open action and close action not symmetry with: " + pageKey);
            }
            // A counter of 2 becomes 1 and is stored back; a counter of 1 becomes 0, which fires
            // onLastPageFinish and removes the pair.
            pageCounter = pageCounter - 1;
            if (pageCounter == 0) {
                for (FlutterPageInterceptor pageInterceptor : mInterceptorList) {
                    if (pageInterceptor.isMe(pageUrl, pageTag)) {
                        pageInterceptor.onLastPageFinish(engine, containerDelegate);
                    }
                }
                countPageMap.remove(pageKey);
                if (countPageMap.isEmpty()) {
                    countMap.remove(engine);
                }
            } else {
                countPageMap.put(pageKey, pageCounter);
            }
        }
        for (FlutterPageInterceptor pageInterceptor : mInterceptorList) {
            pageInterceptor.onFinishPage(engine, containerDelegate, pageUrl, pageTag);
        }
    }

    public void onLaunchPage(@NonNull FlutterEngine engine, @NonNull KwaiFlutterContainerDelegate.KwaiHost containerDelegate,
                             String pageUrl, String pageTag) {
        // A null url or tag is not counted, but the interceptors are still told below.
        if (pageUrl == null || pageTag == null) {
            // ignore custom pageUrl and pageTag
        } else {
            String pageKey = getKey(pageUrl, pageTag);
            Map<String, Integer> countPageMap = countMap.get(engine);
            if (countPageMap == null) {
                countPageMap = new HashMap<>();
                countMap.put(engine, countPageMap);
            }
            Integer pageCounter = countPageMap.get(pageKey);
            if (pageCounter == null) {
                // A pair seen for the first time starts at 0 and becomes 1 below, so a later
                // single finish brings it back to zero.
                pageCounter = 0;
                for (FlutterPageInterceptor pageInterceptor : mInterceptorList) {
                    if (pageInterceptor.isMe(pageUrl, pageTag)) {
                        pageInterceptor.onFirstPageLaunch(engine, containerDelegate);
                    }
                }
            }
            pageCounter = pageCounter + 1;
            countPageMap.put(pageKey, pageCounter);
        }
        for (FlutterPageInterceptor pageInterceptor : mInterceptorList) {
            pageInterceptor.onLaunchPage(engine, containerDelegate, pageUrl, pageTag);
        }
    }
}
