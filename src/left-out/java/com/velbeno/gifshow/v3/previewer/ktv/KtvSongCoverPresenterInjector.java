/*
 * Fills the fields of a KtvSongCoverPresenter from a source object using fourteen string keys, and
 * can clear them again. allNames lists the keys this injector accepts and builds that set once, on
 * its first call. allTypes is always an empty set, so nothing is injected by type. inject copies
 * each key that the source has and rejects a key that is present but null. reset sets all fourteen
 * fields back to null, so the presenter can later be injected from another source.
 */
package com.velbeno.gifshow.v3.previewer.ktv;

import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.edit.draft.model.frame.PreviewDraft;
import com.velbeno.gifshow.edit.draft.model.karaoke.KaraokeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.editor.EditorContext;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;
import app.res.util.listener.ListenerRegistry;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class KtvSongCoverPresenterInjector implements Injector<KtvSongCoverPresenter> {

    /**
     * Null until allNames first runs namesInit; after that, every call returns this same mutable
     * set instance.
     */
    public Set<String> mInjectNames;
    /**
     * Null until allTypes first runs typesInit; once built it stays empty.
     */
    public Set<Class> mInjectTypes;

    /**
     * Each key here matches one has/get check in inject and one field cleared in reset, fourteen
     * in all, so adding a dependency means changing all three places together.
     */
    private void namesInit() {
        this.mInjectNames = new HashSet<String>();
        this.mInjectNames.add("ASSET");
        this.mInjectNames.add("KTV_SONG_COVER_CHANGE_EVENT");
        this.mInjectNames.add("COVER");
        this.mInjectNames.add("EDITOR_CONTEXT");
        this.mInjectNames.add("EDITOR_MANAGER");
        this.mInjectNames.add("KTV_SONG_EDITOR_TOGGLE_EVENT");
        this.mInjectNames.add("FRAGMENT");
        this.mInjectNames.add("HAS_KTV_SONG_COVER");
        this.mInjectNames.add("KARAOKE");
        this.mInjectNames.add("PREVIEW");
        this.mInjectNames.add("KTV_SONG_RELOAD_COMPLETE_EVENT");
        this.mInjectNames.add("KTV_SONG_SET_COVER_EVENT");
        this.mInjectNames.add("VIDEO_EDITOR_COVER_LISTENERS");
        this.mInjectNames.add("WORKSPACE");
    }

    private void typesInit() {
        this.mInjectTypes = new HashSet<Class>();
    }

    @Override
    public final Set<String> allNames() {
        // Lazy build: the first call creates the set and later calls return it unchanged, so
        // callers that change the returned set change it for everyone.
        if (this.mInjectNames == null) {
            namesInit();
        }
        return this.mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        if (this.mInjectTypes == null) {
            typesInit();
        }
        return this.mInjectTypes;
    }

    @Override
    public final void inject(KtvSongCoverPresenter t, Object source) {
        // Each key is optional, and a key the source lacks leaves the field as it was. A key that
        // is present but maps to null throws IllegalArgumentException, with a message naming the
        // field. The checks run in this fixed order and stop at the first throw. For example, with
        // ASSET set and COVER present but null, mAssetDraft is already assigned when the exception
        // leaves.
        if (InjectHelper.has(source, "ASSET")) {
            // The cast throws ClassCastException if the stored value is not an AssetDraft; the
            // same holds for each cast below.
            AssetDraft mAssetDraft = (AssetDraft) InjectHelper.get(source, "ASSET");
            if (mAssetDraft == null) {
                throw new IllegalArgumentException("mAssetDraft 不能为空");
            }
            t.mAssetDraft = mAssetDraft;
        }
        if (InjectHelper.has(source, "KTV_SONG_COVER_CHANGE_EVENT")) {
            // Raw PublishSubject type: the element type of the subject is not checked, so a
            // subject of any item type is accepted here.
            PublishSubject mCoverChangePublisher = (PublishSubject) InjectHelper.get(source, "KTV_SONG_COVER_CHANGE_EVENT");
            if (mCoverChangePublisher == null) {
                throw new IllegalArgumentException("mCoverChangePublisher 不能为空");
            }
            t.mCoverChangePublisher = mCoverChangePublisher;
        }
        if (InjectHelper.has(source, "COVER")) {
            CoverDraft mCoverDraft = (CoverDraft) InjectHelper.get(source, "COVER");
            if (mCoverDraft == null) {
                throw new IllegalArgumentException("mCoverDraft 不能为空");
            }
            t.mCoverDraft = mCoverDraft;
        }
        if (InjectHelper.has(source, "EDITOR_CONTEXT")) {
            EditorContext mEditorContext = (EditorContext) InjectHelper.get(source, "EDITOR_CONTEXT");
            if (mEditorContext == null) {
                throw new IllegalArgumentException("mEditorContext 不能为空");
            }
            t.mEditorContext = mEditorContext;
        }
        if (InjectHelper.has(source, "EDITOR_MANAGER")) {
            // The local is named editorManager, but the field and the exception message use
            // mEditorManager.
            EditorManager editorManager = (EditorManager) InjectHelper.get(source, "EDITOR_MANAGER");
            if (editorManager == null) {
                throw new IllegalArgumentException("mEditorManager 不能为空");
            }
            t.mEditorManager = editorManager;
        }
        if (InjectHelper.has(source, "KTV_SONG_EDITOR_TOGGLE_EVENT")) {
            PublishSubject mEditorToggleEvent = (PublishSubject) InjectHelper.get(source, "KTV_SONG_EDITOR_TOGGLE_EVENT");
            if (mEditorToggleEvent == null) {
                throw new IllegalArgumentException("mEditorToggleEvent 不能为空");
            }
            t.mEditorToggleEvent = mEditorToggleEvent;
        }
        if (InjectHelper.has(source, "FRAGMENT")) {
            KtvSongEditPreviewFragment mFragment = (KtvSongEditPreviewFragment) InjectHelper.get(source, "FRAGMENT");
            if (mFragment == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
            t.mFragment = mFragment;
        }
        if (InjectHelper.has(source, "HAS_KTV_SONG_COVER")) {
            // Unlike every other key, this one is fetched through getProvider as a ValueProvider
            // and not through get. Whatever getProvider returns is assigned without a null check.
            t.mHasKtvSongCover = InjectHelper.getProvider(source, "HAS_KTV_SONG_COVER", ValueProvider.class);
        }
        if (InjectHelper.has(source, "KARAOKE")) {
            KaraokeDraft mKaraokeDraft = (KaraokeDraft) InjectHelper.get(source, "KARAOKE");
            if (mKaraokeDraft == null) {
                throw new IllegalArgumentException("mKaraokeDraft 不能为空");
            }
            t.mKaraokeDraft = mKaraokeDraft;
        }
        if (InjectHelper.has(source, "PREVIEW")) {
            PreviewDraft mPreviewDraft = (PreviewDraft) InjectHelper.get(source, "PREVIEW");
            if (mPreviewDraft == null) {
                throw new IllegalArgumentException("mPreviewDraft 不能为空");
            }
            t.mPreviewDraft = mPreviewDraft;
        }
        if (InjectHelper.has(source, "KTV_SONG_RELOAD_COMPLETE_EVENT")) {
            PublishSubject mReloadCompleteEvent = (PublishSubject) InjectHelper.get(source, "KTV_SONG_RELOAD_COMPLETE_EVENT");
            if (mReloadCompleteEvent == null) {
                throw new IllegalArgumentException("mReloadCompleteEvent 不能为空");
            }
            t.mReloadCompleteEvent = mReloadCompleteEvent;
        }
        if (InjectHelper.has(source, "KTV_SONG_SET_COVER_EVENT")) {
            PublishSubject mSetCoverPublisher = (PublishSubject) InjectHelper.get(source, "KTV_SONG_SET_COVER_EVENT");
            if (mSetCoverPublisher == null) {
                throw new IllegalArgumentException("mSetCoverPublisher 不能为空");
            }
            t.mSetCoverPublisher = mSetCoverPublisher;
        }
        if (InjectHelper.has(source, "VIDEO_EDITOR_COVER_LISTENERS")) {
            ListenerRegistry mVideoEditorCoverListeners = (ListenerRegistry) InjectHelper.get(source, "VIDEO_EDITOR_COVER_LISTENERS");
            if (mVideoEditorCoverListeners == null) {
                throw new IllegalArgumentException("mVideoEditorCoverListeners 不能为空");
            }
            t.mVideoEditorCoverListeners = mVideoEditorCoverListeners;
        }
        if (InjectHelper.has(source, "WORKSPACE")) {
            WorkspaceDraft mWorkspaceDraft = (WorkspaceDraft) InjectHelper.get(source, "WORKSPACE");
            if (mWorkspaceDraft == null) {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
            t.mWorkspaceDraft = mWorkspaceDraft;
        }
    }

    @Override
    public final void reset(KtvSongCoverPresenter t) {
        // Clears every field that inject can set, including the provider in mHasKtvSongCover, so
        // after reset the presenter holds no draft, subject, fragment or registry reference from
        // the old source.
        t.mAssetDraft = null;
        t.mCoverChangePublisher = null;
        t.mCoverDraft = null;
        t.mEditorContext = null;
        t.mEditorManager = null;
        t.mEditorToggleEvent = null;
        t.mFragment = null;
        t.mHasKtvSongCover = null;
        t.mKaraokeDraft = null;
        t.mPreviewDraft = null;
        t.mReloadCompleteEvent = null;
        t.mSetCoverPublisher = null;
        t.mVideoEditorCoverListeners = null;
        t.mWorkspaceDraft = null;
    }
}
