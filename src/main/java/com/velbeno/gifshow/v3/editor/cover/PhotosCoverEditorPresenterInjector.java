/*
 * Reads up to fourteen names from the binding sources and assigns each one to a field of the
 * presenter. The names include those of the cover context, those of the photo panel context, and
 * "EDITOR_DELEGATE", "EDITOR_VIEW_LISTENERS", "SUB_TYPE" and "WORKSPACE". The name set is built
 * once per injector and then cached. The type set is cached empty, so nothing is injected by type.
 * reset undoes inject by clearing every field it sets.
 */
package com.velbeno.gifshow.v3.editor.cover;

import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.font.vm.FontViewModel;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Copies the photo cover panel's named values into PhotosCoverEditorPresenter's fields. A missing
 * key leaves its field as it is; a key present with a null value throws.
 */
public final class PhotosCoverEditorPresenterInjector implements Injector<PhotosCoverEditorPresenter> {
    /**
     * Created on the first allNames call and returned as is afterwards, so a caller that changes
     * the returned set changes the cache.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    @Override
    public final Set<String> allNames() {
        if (mInjectNames == null) {
            mInjectNames = new HashSet<>(Arrays.asList("ADJUST_DECORATION_VIEW_SIZE_PUBLISHER",
                    "CoverSeekChangeListener", "COVER", "COVER_FILTER_EVENT", "COVER_INFO_PROVIDERS",
                    "COVER_OUTFILE_EVENT", "EDITOR_DELEGATE", "EDITOR_VIEW_LISTENERS", "FONT_VIEW_MODEL",
                    "FRAGMENT", "PAGE_TAG", "SUB_TYPE", "VIDEO_EDIT_OPERATION_PACKAGE", "WORKSPACE"));
        }
        return mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        if (mInjectTypes == null) {
            mInjectTypes = new HashSet<>();
        }
        return mInjectTypes;
    }

    /**
     * The message names the presenter field, not the key: for example, a null value under "COVER"
     * reports "mCoverDraft".
     */
    private static <T> T notNull(T value, String field) {
        if (value == null) {
            throw new IllegalArgumentException(field + " 不能为空");
        }
        return value;
    }

    @Override
    public final void inject(PhotosCoverEditorPresenter target, Object source) {
        // The keys are checked one after another. A throw partway through leaves the fields
        // assigned before it already set.
        if (InjectHelper.has(source, "ADJUST_DECORATION_VIEW_SIZE_PUBLISHER")) {
            target.mAdjustDecorationViewSizePublisher = notNull(
                    InjectHelper.fetch(source, "ADJUST_DECORATION_VIEW_SIZE_PUBLISHER"), "mAdjustDecorationViewSizePublisher");
        }
        if (InjectHelper.has(source, "CoverSeekChangeListener")) {
            // This key alone goes through fetchProvider with ValueProvider and skips notNull, so
            // its value is taken without the null check the other keys get.
            target.coverSeekChangeListener = InjectHelper.fetchProvider(source, "CoverSeekChangeListener", ValueProvider.class);
        }
        if (InjectHelper.has(source, "COVER")) {
            target.mCoverDraft = notNull((CoverDraft) InjectHelper.fetch(source, "COVER"), "mCoverDraft");
        }
        if (InjectHelper.has(source, "COVER_FILTER_EVENT")) {
            target.mCoverFilterPublisher = notNull((PublishSubject) InjectHelper.fetch(source, "COVER_FILTER_EVENT"),
                    "mCoverFilterPublisher");
        }
        if (InjectHelper.has(source, "COVER_INFO_PROVIDERS")) {
            target.mCoverInfoProviders = notNull((Set) InjectHelper.fetch(source, "COVER_INFO_PROVIDERS"), "mCoverInfoProviders");
        }
        if (InjectHelper.has(source, "COVER_OUTFILE_EVENT")) {
            target.mCoverOutPutFilePublisher = notNull((PublishSubject) InjectHelper.fetch(source, "COVER_OUTFILE_EVENT"),
                    "mCoverOutPutFilePublisher");
        }
        if (InjectHelper.has(source, "EDITOR_DELEGATE")) {
            // Each remaining key is cast to the field's type before the null check, so a value of
            // the wrong type fails with ClassCastException rather than with the named message.
            target.mEditorDelegate = notNull((EditorDelegate) InjectHelper.fetch(source, "EDITOR_DELEGATE"), "mEditorDelegate");
        }
        if (InjectHelper.has(source, "EDITOR_VIEW_LISTENERS")) {
            target.mViewListeners = notNull((Set) InjectHelper.fetch(source, "EDITOR_VIEW_LISTENERS"), "mViewListeners");
        }
        if (InjectHelper.has(source, "FONT_VIEW_MODEL")) {
            target.mFontViewModel = notNull((FontViewModel) InjectHelper.fetch(source, "FONT_VIEW_MODEL"), "mFontViewModel");
        }
        if (InjectHelper.has(source, "FRAGMENT")) {
            target.mFragment = notNull((PhotosCoverEditorV3Fragment) InjectHelper.fetch(source, "FRAGMENT"), "mFragment");
        }
        if (InjectHelper.has(source, "PAGE_TAG")) {
            target.mPageTag = notNull((String) InjectHelper.fetch(source, "PAGE_TAG"), "mPageTag");
        }
        if (InjectHelper.has(source, "SUB_TYPE")) {
            target.mSubType = notNull((String) InjectHelper.fetch(source, "SUB_TYPE"), "mSubType");
        }
        if (InjectHelper.has(source, "VIDEO_EDIT_OPERATION_PACKAGE")) {
            // Under this name CoverCallerContextAccessor publishes the context's report type.
            target.mReportType = notNull((Integer) InjectHelper.fetch(source, "VIDEO_EDIT_OPERATION_PACKAGE"), "mReportType");
        }
        if (InjectHelper.has(source, "WORKSPACE")) {
            // Neither the cover context nor the photo panel context offers this name, so it is set
            // only when another binding source supplies it.
            target.mWorkspaceDraft = notNull((WorkspaceDraft) InjectHelper.fetch(source, "WORKSPACE"), "mWorkspaceDraft");
        }
    }

    @Override
    public final void reset(PhotosCoverEditorPresenter target) {
        target.mAdjustDecorationViewSizePublisher = null;
        target.coverSeekChangeListener = null;
        target.mCoverDraft = null;
        target.mCoverFilterPublisher = null;
        target.mCoverInfoProviders = null;
        target.mCoverOutPutFilePublisher = null;
        target.mEditorDelegate = null;
        target.mViewListeners = null;
        target.mFontViewModel = null;
        target.mFragment = null;
        target.mPageTag = null;
        target.mSubType = null;
        // The report type goes back to 0 rather than null, as its numeric default.
        target.mReportType = 0;
        target.mWorkspaceDraft = null;
    }
}
