/*
 * Copies named values from a source object into a PerformanceLoggerPresenter and clears them
 * again. inject checks each of four names with InjectHelper and sets a field only when its name is
 * present, so an absent name leaves that field untouched. reset nulls all four fields. allNames
 * and allTypes build their sets lazily on the first call, and the type set stays empty.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class PerformanceLoggerPresenterInjector implements Injector<PerformanceLoggerPresenter> {

    /**
     * Null until allNames first runs namesInit.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("BACK_TIME");
        mInjectNames.add("CREATE_TIME");
        mInjectNames.add("PLAY_TIME");
        mInjectNames.add("FRAGMENT");
    }

    private void typesInit() {
        mInjectTypes = new HashSet<>();
    }

    @Override
    public final Set<String> allNames() {
        if (mInjectNames == null) {
            namesInit();
        }
        return mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        if (mInjectTypes == null) {
            typesInit();
        }
        return mInjectTypes;
    }

    @Override
    public final void inject(PerformanceLoggerPresenter target, Object source) {
        // Each name is checked before reading, so a missing key never overwrites an existing
        // value.
        if (InjectHelper.has(source, "BACK_TIME")) {
            // The cast to ValueProvider<Long> is unchecked; the element type is not verified here.
            target.mBackStartTime = ((ValueProvider<Long>) InjectHelper.getAs(source,
                "BACK_TIME", ValueProvider.class));
        }
        if (InjectHelper.has(source, "CREATE_TIME")) {
            target.mCreateTime = ((ValueProvider<Long>) InjectHelper.getAs(source,
                "CREATE_TIME", ValueProvider.class));
        }
        if (InjectHelper.has(source, "PLAY_TIME")) {
            target.mPlayTime = ((ValueProvider<Long>) InjectHelper.getAs(source,
                "PLAY_TIME", ValueProvider.class));
        }
        // Unlike the three timing providers, which are stored without a null check, a null
        // fragment is rejected with IllegalArgumentException.
        if (InjectHelper.has(source, "FRAGMENT")) {
            VideoEditPreviewV3Fragment mVideoEditPreviewV3Fragment = ((VideoEditPreviewV3Fragment) InjectHelper.get(source,
                "FRAGMENT"));
            if (mVideoEditPreviewV3Fragment == null) {
                throw new IllegalArgumentException("mVideoEditPreviewV3Fragment 不能为空");
            }
            target.mVideoEditPreviewV3Fragment = mVideoEditPreviewV3Fragment;
        }
    }

    @Override
    public final void reset(PerformanceLoggerPresenter target) {
        // Nulls every injected field, so the presenter needs a new inject before its timings can
        // be read again.
        target.mBackStartTime = null;
        target.mCreateTime = null;
        target.mPlayTime = null;
        target.mVideoEditPreviewV3Fragment = null;
    }
}
