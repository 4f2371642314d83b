/*
 * Adapts the sticker editor to photo editing, with a PhotosDecorationTimelinePresenter added as a
 * child. On bind it installs a showing delegate, switches the safe area off, saves the player
 * position into mCurrentProgress and subscribes to the size-adjust publisher. The
 * enter-animation-finish callback feeds that saved progress into the publisher, so the resize runs
 * only once the editor is fully in. Drawers count as visible at a moment only when they are
 * sticker drawers whose rounded start time equals the player position.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import com.velbeno.gifshow.decoration.widget.DecorationSafeAreaHelper;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.decoration.DecorationViewUtils;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationBaseDrawer;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData;
import com.velbeno.gifshow.v3.editor.decoration.presenter.PhotosDecorationTimelinePresenter;
import com.velbeno.gifshow.v3.editor.sticker.drawer.EditStickerBaseDrawer;
import com.velbeno.gifshow.widget.PicturesContainer;

import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class StickerPhotosEditorPresenter extends StickerEditorPresenter implements BindingCallback {

    public ValueProvider<Integer> mCurrentProgress;
    /**
     * Starts at Integer.MIN_VALUE and is passed as the same mutable holder to
     * adjustPulledDecorationViewSize on every resize event.
     */
    public AtomicInteger mInitialTopMargin = new AtomicInteger(Integer.MIN_VALUE);
    public PublishSubject<Integer> mAdjustDecorationViewSizePublisher;

    public StickerPhotosEditorPresenter() {
        super();
        // The child presenter is added in the constructor, before any binding takes place.
        add(new PhotosDecorationTimelinePresenter());
    }

    @Override
    public void confirmAndStickerFilePrepared() {
        super.confirmAndStickerFilePrepared();
        // The player is refreshed only after the superclass handling has completed.
        mDecorationPlayer.updateAnimatedSubAsset();
    }


    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new StickerPhotosEditorPresenterInjector();
        } else {
            return null;
        }
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Extends the superclass map, so the parent's injector entry stays next to this class's,
        // unlike getObjectByTag, which returns only this class's injector.
        Map<Class, Object> objects = super.getObjectsByTag(tag);
        if (tag.equals("injector")) {
            objects.put(StickerPhotosEditorPresenter.class, new StickerPhotosEditorPresenterInjector());
        } else {
            objects.put(StickerPhotosEditorPresenter.class, null);
        }
        return objects;
    }

    @Override
    public void onBind() {
        super.onBind();
        mEditDecorationContainerView.setDelegate(mShowingDelegate);
        mEditDecorationContainerView.updateSafeAreaInfo(new DecorationSafeAreaHelper.SafeAreaInfo()
                .setEnableSafeArea(false)
                .setCanShowSafeArea(false),
            () -> EditorV3Logger.logDecorationSafeAreaShow("bubble"));
        // The player position is truncated to int; onEnterAnimationFinish later resends this saved
        // value.
        mCurrentProgress.set((int) mDecorationPlayer.getCurrentPos());
        mViewListeners.add(mViewListener);
        // Errors go to DebugUtil.logError instead of RxJava's default error handler, which would
        // otherwise raise OnErrorNotImplementedException.
        addToAutoDisposes(mAdjustDecorationViewSizePublisher.subscribe(totalDuration -> {
            DecorationViewUtils.adjustPulledDecorationViewSize(mTimelineSavedData,
                totalDuration,
                mEditDecorationContainerView,
                (PicturesContainer) mEditorDelegate.getPreviewView()
                    .findViewById(R.id.pictures_container), mInitialTopMargin,
                () -> mEditDecorationContainerView.changeDrawersVisible(), // 贴纸动态位置变化，更新显示
                getActivity());
        }, DebugUtil::logError));
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        mViewListeners.remove(mViewListener);
    }

    public EditorViewListener mViewListener = new EditorViewListener() {
        @Override
        public void discardEditChanges() {
            // Discarding changes drops the reference to the action being edited.
            mEditingActionReference.set(null);
        }

        @Override
        public void onEnterAnimationFinish() {
            mAdjustDecorationViewSizePublisher.onNext(mCurrentProgress.get());
        }
    };

    /**
     * Returns 0 for every length, whatever is passed in.
     */
    @Override
    public double getValidElementLen(double length) {
        return 0.0;
    }

    public EditDecorationContainerView.ShowingDelegate mShowingDelegate = new EditDecorationContainerView.ShowingDelegate() {
        @Override
        public boolean needShowByView(EditDecorationBaseDrawer<? extends EditBaseDrawerData> drawer) {
            return true;
        }

        @Override
        public boolean isDrawerNeedShowNow(EditDecorationBaseDrawer<? extends EditBaseDrawerData> drawer) {
            // Start times are rounded before comparing: a drawer starting at 2.6 is shown only
            // when the position is 3. Non-sticker drawers are never shown now, even though
            // needShowByView accepts every drawer.
            return Math.round(drawer.getStartTime()) == mDecorationPlayer.getCurrentPos()
                && drawer instanceof EditStickerBaseDrawer;
        }
    };

}
