/*
 * Gives each cover panel one CoverCallerContext, which subclasses bind into their presenters. For
 * the "provider" tag the context hands out a CoverCallerContextAccessor that exposes its fields by
 * name. prepareCallerContext must run before binding, so that the drafts and the report type come
 * from the delegate's workspace. The providers set and the publisher start as an empty set and a
 * fresh subject made with the context.
 */
package com.velbeno.gifshow.v3.editor.cover;

import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.text.ReEditCoverPresenter;

import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Base of the cover panels: the cover context their presenters share (the cover and theme drafts,
 * the cover info providers, the cover's save/discard events and the report type).
 */
public abstract class CoverEditorFragment extends BaseEditorFragment {

    public CoverCallerContext mCoverCallerContext = new CoverCallerContext();

    /**
     * An inner (non-static) class, so each context keeps a reference to its fragment.
     */
    public class CoverCallerContext implements BindingCallback {
        public CoverDraft mCoverDraft;
        public ThemeDraft mThemeDraft;
        /**
         * A HashSet, so the order of its providers is not defined; PhotosCoverEditorV3Fragment
         * uses whichever one iteration meets first.
         */
        public Set<CoverInfoProvider> mCoverInfoProviders = new HashSet<>();
        public PublishSubject<ReEditCoverPresenter.Action> mCoverOutPutFilePublisher = PublishSubject.create();
        public int mReportType;

        @Override
        public Object getObjectByTag(String tag) {
            if (tag.equals("provider")) {
                return new CoverCallerContextAccessor();
            }
            return null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            // The map always has one entry, keyed by the context class: an accessor for the
            // "provider" tag, and null for any other tag.
            Map<Class, Object> infoMap = new HashMap<>();
            if (tag.equals("provider")) {
                infoMap.put(CoverCallerContext.class, new CoverCallerContextAccessor());
            } else {
                infoMap.put(CoverCallerContext.class, null);
            }
            return infoMap;
        }
    }

    /** Fills the cover context from the workspace; mEditorDelegate must be set. */
    public void prepareCallerContext() {
        WorkspaceDraft workspaceDraft = mEditorDelegate.getWorkspaceDraft();
        mCoverCallerContext.mCoverDraft = workspaceDraft.getCoverDraft();
        mCoverCallerContext.mThemeDraft = workspaceDraft.getThemeDraft();
        // The report type is copied once here, so a later change needs another call.
        mCoverCallerContext.mReportType = getReportType();
    }
}
