/*
 * Keeps a registry of FilterWrapper entries and resolves a URI to the first entry whose
 * IntentFilter accepts it. addMapping adds entries until the first getMappings call freezes them
 * into a priority-sorted list, after which further additions fail. Each lookup builds a fresh
 * invoker from the matched wrapper and returns it as is, or binds it to the caller's Context and
 * Intent when it is an IntentInvoker.
 */
package com.velbeno.page.router.filter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.velbeno.page.router.invokers.IntentInvoker;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IntentFilters {

    public static final String INVOKER_ID = "IntentFilters";
    /**
     * Null until getMappings runs; once set, it is the frozen sorted list that addMapping checks
     * against.
     */
    public static ImmutableList<FilterWrapper> sFinalFilters;

    public static final List<FilterWrapper> sIntentFilters = new ArrayList<>();

    /**
     * Matches with a null MIME type, so filters that declare types are skipped; buildInvoker must
     * not return null here, because Optional.transform throws NullPointerException on a null
     * result.
     */
    public static SchemeInvoker methodInvokerFromUri(@NonNull Uri uri) {
        return Optional.fromNullable(findWrapper(uri, null))
                .transform(FilterWrapper::buildInvoker).orNull();
    }

    public static Intent fromUri(@NonNull Context from, @NonNull Intent fromIntent) {
        if (fromIntent.getData() == null) {
            return null;
        }
        return Optional.fromNullable(activityInvokerFromUri(from, fromIntent))
                .transform(IntentInvoker::getIntent).orNull();
    }

    /**
     * Yields null both when nothing matches and when the matched wrapper builds something other
     * than an IntentInvoker.
     */
    public static IntentInvoker activityInvokerFromUri(@NonNull Context from,
                                                       @NonNull Intent fromIntent) {
        Uri uri = fromIntent.getData();
        if (uri == null) {
            return null;
        }
        FilterWrapper wrapper = findWrapper(uri, fromIntent.getType());
        if (wrapper != null) {
            SchemeInvoker invoker = wrapper.buildInvoker();
            if (invoker instanceof IntentInvoker) {
                IntentInvoker intentInvoker = (IntentInvoker) invoker;
                intentInvoker.setData(from, fromIntent);
                return intentInvoker;
            }
        }
        return null;
    }

    public static void addMapping(FilterWrapper wrapper) {
        // Throws IllegalStateException once getMappings has frozen the list.
        Preconditions.checkState(sFinalFilters == null, "初始化成功后不能再插入数据");
        sIntentFilters.add(wrapper);
    }

    public static void doRegister() {

    }

    public static ImmutableList<FilterWrapper> getMappings() {
        if (sFinalFilters == null) {
            doRegister();
            // Sorted ascending by priority, and equal priorities keep insertion order because the
            // sort is stable; a null wrapper would throw NullPointerException here.
            final ImmutableList<FilterWrapper> intentMapList = ImmutableList.sortedCopyOf(sIntentFilters);
            sFinalFilters = intentMapList;
        }
        return sFinalFilters;
    }

    public static FilterWrapper findWrapper(Uri uri, String type) {
        if (uri == null) {
            return null;
        }
        Iterator<FilterWrapper> iterator = getMappings().iterator();
        while (iterator.hasNext()) {
            FilterWrapper wrapper = iterator.next();
            // Any result other than the NO_MATCH codes counts as a hit, so the first wrapper in
            // priority order wins rather than the closest match.
            int match = wrapper.mIntentFilter.matchData(type, uri.getScheme(), uri);
            switch (match) {
                case IntentFilter.NO_MATCH_DATA:
                case IntentFilter.NO_MATCH_ACTION:
                case IntentFilter.NO_MATCH_CATEGORY:
                case IntentFilter.NO_MATCH_TYPE:
                    continue;
            }
            return wrapper;
        }
        return null;
    }
}
