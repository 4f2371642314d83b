/*
 * Registers five named accessors on the wrapper, each reading and writing one field of a
 * CoverCallerContext: "COVER", "THEME", "COVER_INFO_PROVIDERS", "COVER_OUTFILE_EVENT" and
 * "VIDEO_EDIT_OPERATION_PACKAGE". A get reads the context's field when it is called, so injectors
 * see the value at fetch time. The context hands out a new instance of this class from
 * getObjectByTag for the "provider" tag, and the untyped addToWrapper casts and forwards to the
 * typed one.
 */
package com.velbeno.gifshow.v3.editor.cover;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.v3.editor.text.ReEditCoverPresenter;

import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import io.reactivex.subjects.PublishSubject;

import java.util.Set;

/**
 * Offers a cover panel's CoverCallerContext to its presenters under the names their injectors
 * read.
 */
public final class CoverCallerContextAccessor implements AccessorProvider {
    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object accessible) {
        // The cast throws ClassCastException if anything other than a CoverCallerContext is
        // passed.
        addToWrapper(wrapper, (CoverEditorFragment.CoverCallerContext) accessible);
    }

    public final void addToWrapper(AccessorWrapper wrapper, final CoverEditorFragment.CoverCallerContext accessible) {
        // Every accessor closes over the same context object, so a set through the wrapper changes
        // the field that later get calls and the fragment itself read.
        wrapper.addByName("COVER", new Accessor<CoverDraft>() {
            public CoverDraft get() {
                return accessible.mCoverDraft;
            }

            public void set(CoverDraft value) {
                accessible.mCoverDraft = value;
            }
        });
        wrapper.addByName("THEME", new Accessor<ThemeDraft>() {
            public ThemeDraft get() {
                return accessible.mThemeDraft;
            }

            public void set(ThemeDraft value) {
                accessible.mThemeDraft = value;
            }
        });
        wrapper.addByName("COVER_INFO_PROVIDERS", new Accessor<Set<CoverInfoProvider>>() {
            public Set<CoverInfoProvider> get() {
                return accessible.mCoverInfoProviders;
            }

            public void set(Set<CoverInfoProvider> value) {
                accessible.mCoverInfoProviders = value;
            }
        });
        wrapper.addByName("COVER_OUTFILE_EVENT", new Accessor<PublishSubject<ReEditCoverPresenter.Action>>() {
            public PublishSubject<ReEditCoverPresenter.Action> get() {
                return accessible.mCoverOutPutFilePublisher;
            }

            public void set(PublishSubject<ReEditCoverPresenter.Action> value) {
                accessible.mCoverOutPutFilePublisher = value;
            }
        });
        // The report type is published under the operation package name, as the photo cover
        // injector expects. get boxes the int, and set unboxes it, so setting null throws
        // NullPointerException.
        wrapper.addByName("VIDEO_EDIT_OPERATION_PACKAGE", new Accessor<Integer>() {
            public Integer get() {
                return accessible.mReportType;
            }

            public void set(Integer value) {
                accessible.mReportType = value;
            }
        });
    }
}
