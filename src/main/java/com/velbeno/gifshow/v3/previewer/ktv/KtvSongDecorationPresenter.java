/*
 * Removes all text and sticker decorations from a karaoke editing session when an event arrives on
 * an injected PublishSubject. onBind subscribes to that subject. Each emitted value clears the
 * decorations in three places in turn: the editor project's animated sub-assets, the text and
 * sticker drafts, and the timeline range lists together with the decoration container view.
 * onDestroy disposes the subscription. KtvSongDecorationPresenterInjector fills the fields, and
 * getObjectByTag hands it out for the tag "injector".
 */
package com.velbeno.gifshow.v3.previewer.ktv;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.draft.model.sticker.StickerDraft;
import com.velbeno.gifshow.edit.draft.model.text.TextDraft;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.EditorDelegate;

import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class KtvSongDecorationPresenter extends PresenterV2 implements BindingCallback {

    public EditorContext mEditorContext;
    public EditorDelegate mEditorDelegate;
    public PublishSubject<Boolean> mRemoveDecorationPublisher;
    public Disposable mRemoveDecorationObserver;
    public StickerDraft mStickerDraft;
    public TextDraft mTextDraft;

    @Override
    public Object getObjectByTag(String tag) {
        // Any other tag returns null, and a null tag throws NullPointerException from equals.
        if (tag.equals("injector")) {
            return new KtvSongDecorationPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> fields = new HashMap<>();
        if (tag.equals("injector")) {
            fields.put(KtvSongDecorationPresenter.class, new KtvSongDecorationPresenterInjector());
        } else {
            // Other tags still get a one-entry map whose value is null, so the class key is
            // present either way.
            fields.put(KtvSongDecorationPresenter.class, null);
        }
        return fields;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Passes the current disposable together with a function that subscribes to the publisher.
        // The returned Disposable is stored so onDestroy can dispose the same subscription.
        // mRemoveDecorationPublisher must already be injected when this runs.
        mRemoveDecorationObserver = RxObservableUtils.observe(mRemoveDecorationObserver,
                v -> mRemoveDecorationPublisher.subscribe(
                        next -> doRemove(next),
                        error -> error.printStackTrace()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxObservableUtils.dispose(mRemoveDecorationObserver);
    }

    private void doRemove(boolean checkResource) {
        removeFromProject();
        removeFromDraft();
        removeFromTimelineData();
    }

    private void removeFromProject() {
        // Replaces the sub-assets with a zero-length array, not null.
        mEditorContext.getVideoEditorProject().animatedSubAssets = new EditorSdk2.AnimatedSubAsset[0];
    }

    private void removeFromDraft() {
        // Each draft is cleared inside its own startEdit/commitEdit pair, text first and then
        // sticker.
        mTextDraft.startEdit();
        mTextDraft.clear();
        mTextDraft.commitEdit();
        mStickerDraft.startEdit();
        mStickerDraft.clear();
        mStickerDraft.commitEdit();
    }

    private void removeFromTimelineData() {
        // Both range lists are cleared in place on the saved timeline data, and then the container
        // view drops its decorations through removeAllWithoutListener.
        mEditorContext.getTimelineSavedData().mTextRangeDataList.clear();
        mEditorContext.getTimelineSavedData().mStickerRangeDataList.clear();
        mEditorDelegate.getDecorationContainerView(false).removeAllWithoutListener();
    }

}
