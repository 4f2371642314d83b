/*
 * Fills a VideoDecorationTimelinePresenter's injected fields from a provider, one string key per
 * field. A field is written only when the provider has its key, so missing keys leave it
 * unchanged. The three ValueProvider fields are taken without a null check, while the subjects,
 * contract, fragment and page tag reject null with IllegalArgumentException. reset nulls all eight
 * fields.
 */
package com.velbeno.gifshow.v3.editor.decoration.presenter;

import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class VideoDecorationTimelinePresenterInjector implements Injector<VideoDecorationTimelinePresenter> {
    /**
     * Both sets are built lazily on first request and reused afterwards.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    public VideoDecorationTimelinePresenterInjector() {
    }

    @Override
    public final Set<String> allNames() {
        if (this.mInjectNames == null) {
            this.namesInit();
        }

        return this.mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        if (this.mInjectTypes == null) {
            this.typesInit();
        }

        return this.mInjectTypes;
    }

    /**
     * These names are exactly the keys inject reads.
     */
    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("DECORATION_IMPL");
        this.mInjectNames.add("DECORATION_THUMBNAIL_UPDATE");
        this.mInjectNames.add("DECORATION_TIMELINE_UPDATE");
        this.mInjectNames.add("DECORATION_EDITING_ACTION");
        this.mInjectNames.add("EDITOR_HELPER_CONTRACT");
        this.mInjectNames.add("FRAGMENT");
        this.mInjectNames.add("PAGE_TAG");
        this.mInjectNames.add("TIMELINE_RANGE_HANDLER_LISTENER");
    }

    /**
     * Left empty, so no field is matched by type alone.
     */
    private void typesInit() {
        this.mInjectTypes = new HashSet();
    }

    @Override
    public final void inject(VideoDecorationTimelinePresenter target, Object provider) {
        // One subject local serves both the thumbnail subject and the timeline subject.
        PublishSubject subject;
        EditorHelperContract contract;
        BaseEditorFragment fragment;
        String pageTag;
        // The ValueProvider fields may end up null here, while the keys below fail fast on null.
        if (InjectHelper.has(provider, "DECORATION_IMPL")) {
            target.mDecorationImpl = (ValueProvider) InjectHelper.fetchTyped(provider, "DECORATION_IMPL", ValueProvider.class);
        }

        if (InjectHelper.has(provider, "DECORATION_THUMBNAIL_UPDATE")) {
            subject = (PublishSubject) InjectHelper.fetch(provider, "DECORATION_THUMBNAIL_UPDATE");
            if (subject == null) {
                throw new IllegalArgumentException("mDecorationThumbnailUpdate 不能为空");
            }

            target.mDecorationThumbnailUpdate = subject;
        }

        if (InjectHelper.has(provider, "DECORATION_TIMELINE_UPDATE")) {
            subject = (PublishSubject) InjectHelper.fetch(provider, "DECORATION_TIMELINE_UPDATE");
            if (subject == null) {
                throw new IllegalArgumentException("mDecorationTimelineUpdate 不能为空");
            }

            target.mDecorationTimelineUpdate = subject;
        }

        if (InjectHelper.has(provider, "DECORATION_EDITING_ACTION")) {
            target.mEditingActionReference = (ValueProvider) InjectHelper.fetchTyped(provider, "DECORATION_EDITING_ACTION", ValueProvider.class);
        }

        if (InjectHelper.has(provider, "EDITOR_HELPER_CONTRACT")) {
            contract = (EditorHelperContract) InjectHelper.fetch(provider, "EDITOR_HELPER_CONTRACT");
            if (contract == null) {
                throw new IllegalArgumentException("mEditorHelperContract 不能为空");
            }

            target.mEditorHelperContract = contract;
        }

        if (InjectHelper.has(provider, "FRAGMENT")) {
            fragment = (BaseEditorFragment) InjectHelper.fetch(provider, "FRAGMENT");
            if (fragment == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            }

            target.mFragment = fragment;
        }

        if (InjectHelper.has(provider, "PAGE_TAG")) {
            pageTag = (String) InjectHelper.fetch(provider, "PAGE_TAG");
            if (pageTag == null) {
                throw new IllegalArgumentException("mPageTag 不能为空");
            }

            target.mPageTag = pageTag;
        }

        if (InjectHelper.has(provider, "TIMELINE_RANGE_HANDLER_LISTENER")) {
            target.mTimelineRangeViewHandlerListener = (ValueProvider) InjectHelper.fetchTyped(provider, "TIMELINE_RANGE_HANDLER_LISTENER", ValueProvider.class);
        }
    }

    /**
     * Clears every field inject can set, so an unbound presenter keeps no references from the
     * provider.
     */
    @Override
    public final void reset(VideoDecorationTimelinePresenter target) {
        target.mDecorationImpl = null;
        target.mDecorationThumbnailUpdate = null;
        target.mDecorationTimelineUpdate = null;
        target.mEditingActionReference = null;
        target.mEditorHelperContract = null;
        target.mFragment = null;
        target.mPageTag = null;
        target.mTimelineRangeViewHandlerListener = null;
    }
}
