/*
 * Fills the five dependencies of a KtvSongDecorationPresenter from a source object by string key,
 * and can clear them again. allNames gives the five keys and builds that set once, on its first
 * call; allTypes is always empty. inject assigns each key the source has and throws for a key that
 * is present but null. reset nulls the same five fields and leaves the presenter's
 * mRemoveDecorationObserver alone, which the presenter disposes itself in onDestroy.
 */
package com.velbeno.gifshow.v3.previewer.ktv;

import com.velbeno.gifshow.edit.draft.model.sticker.StickerDraft;
import com.velbeno.gifshow.edit.draft.model.text.TextDraft;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.EditorDelegate;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class KtvSongDecorationPresenterInjector implements Injector<KtvSongDecorationPresenter> {

    /**
     * Null until the first allNames call; after that, one shared set is returned on every call.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    /**
     * The five keys here line up one to one with the checks in inject and the fields cleared in
     * reset.
     */
    private void namesInit() {
        this.mInjectNames = new HashSet<String>();
        this.mInjectNames.add("EDITOR_CONTEXT");
        this.mInjectNames.add("KTV_SONG_EDITOR_DELEGATE");
        this.mInjectNames.add("KTV_SONG_REMOVE_DECORATION_EVENT");
        this.mInjectNames.add("STICKER");
        this.mInjectNames.add("TEXT");
    }

    /**
     * No injection by type: this set stays empty.
     */
    private void typesInit() {
        this.mInjectTypes = new HashSet<Class>();
    }

    @Override
    public final Set<String> allNames() {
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
    public final void inject(KtvSongDecorationPresenter t, Object source) {
        // A missing key leaves its field untouched. For example, a source holding only TEXT and
        // STICKER sets those two fields and keeps whatever editor context and delegate were there
        // before. The checks run in order and stop at the first null, so fields set before it stay
        // set.
        if (InjectHelper.has(source, "EDITOR_CONTEXT")) {
            EditorContext mEditorContext = (EditorContext) InjectHelper.get(source, "EDITOR_CONTEXT");
            if (mEditorContext == null) {
                throw new IllegalArgumentException("mEditorContext 不能为空");
            }
            t.mEditorContext = mEditorContext;
        }
        if (InjectHelper.has(source, "KTV_SONG_EDITOR_DELEGATE")) {
            EditorDelegate mEditorDelegate = (EditorDelegate) InjectHelper.get(source, "KTV_SONG_EDITOR_DELEGATE");
            if (mEditorDelegate == null) {
                throw new IllegalArgumentException("mEditorDelegate 不能为空");
            }
            t.mEditorDelegate = mEditorDelegate;
        }
        if (InjectHelper.has(source, "KTV_SONG_REMOVE_DECORATION_EVENT")) {
            // Unchecked cast: the Boolean element type is erased at runtime, so it is not verified
            // here.
            PublishSubject<Boolean> mRemoveDecorationPublisher = (PublishSubject<Boolean>) InjectHelper.get(source, "KTV_SONG_REMOVE_DECORATION_EVENT");
            if (mRemoveDecorationPublisher == null) {
                throw new IllegalArgumentException("mRemoveDecorationPublisher 不能为空");
            }
            t.mRemoveDecorationPublisher = mRemoveDecorationPublisher;
        }
        if (InjectHelper.has(source, "STICKER")) {
            StickerDraft mStickerDraft = (StickerDraft) InjectHelper.get(source, "STICKER");
            if (mStickerDraft == null) {
                throw new IllegalArgumentException("mStickerDraft 不能为空");
            }
            t.mStickerDraft = mStickerDraft;
        }
        if (InjectHelper.has(source, "TEXT")) {
            TextDraft mTextDraft = (TextDraft) InjectHelper.get(source, "TEXT");
            if (mTextDraft == null) {
                throw new IllegalArgumentException("mTextDraft 不能为空");
            }
            t.mTextDraft = mTextDraft;
        }
    }

    @Override
    public final void reset(KtvSongDecorationPresenter t) {
        // Nulls exactly the five fields that inject can set.
        t.mEditorContext = null;
        t.mEditorDelegate = null;
        t.mRemoveDecorationPublisher = null;
        t.mStickerDraft = null;
        t.mTextDraft = null;
    }
}
