/*
 * Connects the text-decoration editing container to the editor panel. getObjectByTag hands out
 * TextElementPresenterInjector, which fills the public fields that onBind reads. onBind gets the
 * decoration container and the text element view model from the editor delegate, choosing each by
 * mIsCoverPanel. It adds mViewListener to the shared listener set. For picture workspaces that
 * have a size publisher, it subscribes so each emitted index first resizes the container and then
 * updates the asset index. mViewListener shows the container when the enter animation finishes,
 * hides it on save or discard, and removes itself from the set once the exit animation starts,
 * while taps outside decorations unselect the current one.
 */
package com.velbeno.gifshow.v3.editor.decoration.presenter;

import android.view.View;

import com.kuaishou.edit.draft.Workspace;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.decoration.widget.DecorationContainerView;
import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.decoration.DecorationViewUtils;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.gifshow.v3.editor.decoration.vm.TextElementViewModel;
import com.velbeno.gifshow.v3.editor.text.element.EditTextBaseElement;
import com.velbeno.gifshow.v3.editor.text.model.EditTextBaseElementData;
import com.velbeno.gifshow.v3.widget.ExpandFoldHelperView;
import com.velbeno.gifshow.widget.PicturesContainer;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;
import app.editor.widget.EditorViewListenerHelper;
import app.preview.fold.ExpandFoldHelper;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class TextElementPresenter extends PresenterV2 implements CaptureListener, BindingCallback {

    public static final String TAG = "TextElementPresenter";

    public EditorDelegate mEditorDelegate;

    public WorkspaceDraft mWorkspaceDraft;

    public EditDecorationContainerView.ShowingDelegate mShowingDelegate;
    public TimelineSavedData mTimelineSavedData;
    public Set<EditorViewListener> mViewListeners;
    /**
     * Chooses which container and view model the delegate returns, whether the pre-action listener
     * is installed, and which source getIndex reads.
     */
    public Boolean mIsCoverPanel;
    /**
     * Optional, and getIndex treats null like false; when it yields true on a picture cover panel,
     * getIndex returns -10 instead of the current position.
     */
    public ValueProvider<Boolean> mCombinedSwitcherOn;
    /**
     * Optional; getIndex reads it only on the cover panel of a picture workspace.
     */
    public ValueProvider<Integer> mCurrentPosition;
    /**
     * Optional; outside the cover panel, getIndex reads its current position for picture
     * workspaces.
     */
    public DecorationPlayer mDecorationPlayer;
    //  Picture movie and cover.
    public PublishSubject<Integer> mAdjustDecorationViewSizePublisher;

    /**
     * Bound in doBindView; onBind null-checks it and shows it only for multi-picture workspaces.
     */
    public View mPicturesTimelineFillClickView;

    public TextElementViewModel mTextElementViewModel;
    public EditDecorationContainerView<EditTextBaseElementData, EditTextBaseElement<? extends EditTextBaseElementData>>
            mEditDecorationContainerView;
    /**
     * The same holder goes to every adjustPulledDecorationViewSize call, so a value written into
     * it persists between emissions; Integer.MIN_VALUE is its starting value.
     */
    public AtomicInteger mInitialTopMargin = new AtomicInteger(Integer.MIN_VALUE);
    public ExpandFoldHelperView mExpandFoldHelperView;


    /**
     * Installed on mExpandFoldHelperView only outside the cover panel, and cleared again in
     * onUnbind.
     */
    public final ExpandFoldHelperView.PreActionListener mPreActionListener =
            new ExpandFoldHelperView.PreActionListener() {
                @Override
                public Observable<Object> onPreRightBtnClicked() {
                    // The selection is dropped first, so this happens whether or not the
                    // right-button action then has to wait.
                    mEditDecorationContainerView.unSelectDecoration();
                    if (mTextElementViewModel.getDecorationDrawerFileManager().hasTask()) {
                        Log.i(TAG, "onPreRightBtnClicked has task processing show progress");
                        // While the drawer file manager still has tasks, the right-button action
                        // waits on the view model's completion observable; otherwise a single
                        // object is emitted at once and the action goes ahead immediately.
                        return mTextElementViewModel.waitAllTaskComplete();
                    }
                    Log.i(TAG, "onPreRightBtnClicked show all AnimatedSubAsset in player");
                    return Observable.just(new Object());
                }

                @Override
                public Observable<Object> onPreLeftBtnClicked() {
                    // The left button gets whatever pre-action ExpandFoldHelper builds for this
                    // listener.
                    return ExpandFoldHelper.buildPreAction(this);
                }
            };

    public EditorViewListener mViewListener = new EditorViewListener() {
        @Override
        public void onEnterAnimationFinish() {
            // Picture workspaces with a publisher send the index through it, so the subscriber set
            // up in onBind resizes the container before it updates the asset index. Other
            // workspaces update the asset index directly.
            mEditDecorationContainerView.setVisibility(View.VISIBLE);
            if (isPictures()) {
                if (mAdjustDecorationViewSizePublisher != null) {
                    mAdjustDecorationViewSizePublisher.onNext(getIndex());
                } else {
                    mTextElementViewModel.updateAssetIndex(getIndex(), mTimelineSavedData);
                }
                // 封面
                if (mIsCoverPanel) {
                    // Hidden while the cover editor is shown; onExitAnimationStart makes it
                    // visible again.
                    mEditorDelegate.getPreviewView().findViewById(R.id.pictures_container)
                            .setVisibility(View.GONE);
                }
            } else {
                mTextElementViewModel.updateAssetIndex(getIndex(), mTimelineSavedData);
            }
        }

        @Override
        public void onExitAnimationStart() {
            // 封面
            if (isPictures() && mIsCoverPanel) {
                mEditorDelegate.getPreviewView().findViewById(R.id.pictures_container)
                        .setVisibility(View.VISIBLE);
            }
            // View.post queues the removal to run after this callback returns, so the shared set
            // is changed outside the current call; the listener is added again on the next onBind.
            mEditDecorationContainerView.post(() -> {
                mViewListeners.remove(mViewListener);
            });
        }


        @Override
        public void saveEditorChanges() {
            // Saving and discarding both only hide the container; nothing is written here.
            mEditDecorationContainerView.setVisibility(View.GONE);
        }

        @Override
        public void discardEditChanges() {
            mEditDecorationContainerView.setVisibility(View.GONE);
        }

        @Override
        public void onEditorWillShow() {
            // The remaining callbacks are forwarded unchanged to EditorViewListenerHelper.
            EditorViewListenerHelper.onEditorWillShow(this);
        }

        @Override
        public void onEnterAnimationStart() {
            EditorViewListenerHelper.onEnterAnimationStart(this);
        }

        @Override
        public void onExitAnimationFinish() {
            EditorViewListenerHelper.onExitAnimationFinish(this);
        }

        @Override
        public void onExpandFoldHelperViewExpanded() {
            EditorViewListenerHelper.onExpandFoldHelperViewExpanded(this);
        }

        @Override
        public void onExpandFoldHelperViewMoveStart() {
            EditorViewListenerHelper.onExpandFoldHelperViewMoveStart(this);
        }

        @Override
        public void onRestart() {
            EditorViewListenerHelper.onRestart(this);
        }

    };

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mExpandFoldHelperView = ViewBindUtils.bindWidget(rootView, R.id.opview);
        mPicturesTimelineFillClickView =
                ViewBindUtils.bindWidget(rootView, R.id.pictures_timeline_fill_click_view);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Only the "injector" tag yields a new injector; every other tag returns null.
        if (tag.equals("injector")) {
            return new TextElementPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Always returns a one-entry map keyed by this class; for any tag other than "injector"
        // the value is null.
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectMap.put(TextElementPresenter.class,
                    new TextElementPresenterInjector());
        } else {
            objectMap.put(TextElementPresenter.class, null);
        }
        return objectMap;
    }

    /**
     * Example: on a cover panel in a picture workspace, a current position of 2 with the combined
     * switcher off gives 2, and with the switcher on gives -10. Outside the cover panel, a picture
     * workspace uses the player's position cast to int. Non-picture workspaces, and picture ones
     * whose provider or player is null, give 0.
     */
    private int getIndex() {
        if (mIsCoverPanel) {
            if (EditUtils.isPicturesType(mWorkspaceDraft.getType()) && mCurrentPosition != null) {
                return mCombinedSwitcherOn != null && mCombinedSwitcherOn.get()
                        ? -10 : mCurrentPosition.get();
            }
        } else {
            if (EditUtils.isPicturesType(mWorkspaceDraft.getType()) && mDecorationPlayer != null) {
                return (int) mDecorationPlayer.getCurrentPos();
            }
        }
        return 0;
    }

    private boolean isPictures() {
        return EditUtils.isPicturesType(mWorkspaceDraft.getType());
    }


    @Override
    public void onBind() {
        super.onBind();
        if (!mIsCoverPanel) {
            mExpandFoldHelperView.setPreActionListener(mPreActionListener);
        }
        mViewListeners.add(mViewListener);
        // Both the container and the view model are picked by mIsCoverPanel.
        mEditDecorationContainerView = mEditorDelegate.getDecorationContainerView(mIsCoverPanel);
        mEditDecorationContainerView.setDelegate(mShowingDelegate);
        mTextElementViewModel = EditUtils.getTextElementViewModel(mEditorDelegate, mIsCoverPanel);
        // Picture movie and cover.
        if (isPictures() && mAdjustDecorationViewSizePublisher != null) {
            // Each published index resizes the pulled decoration view against the pictures
            // container, handing it the callback below. The same index, -10 included, then goes to
            // updateAssetIndex, and errors go to DebugUtil.logError.
            addToAutoDisposes(mAdjustDecorationViewSizePublisher
                    .subscribe(index -> {
                        DecorationViewUtils.adjustPulledDecorationViewSize(mTimelineSavedData, index,
                                mEditDecorationContainerView,
                                (PicturesContainer) mEditorDelegate.getPreviewView().findViewById(R.id.pictures_container),
                                mInitialTopMargin,
                                () -> {
                                    // On a visible cover panel, the top element re-derives its
                                    // painter bounds from the container and its text is pushed
                                    // back to the view model under its layer index; drawer
                                    // visibility is refreshed in every case.
                                    if (mIsCoverPanel
                                            && mEditDecorationContainerView.getVisibility() == View.VISIBLE) {
                                        if (mEditDecorationContainerView.getTopElement() != null) {
                                            EditTextBaseElement<? extends EditTextBaseElementData> topElement =
                                                    mEditDecorationContainerView.getTopElement();
                                            topElement
                                                    .initPainterMaxDimension((DecorationContainerView) mEditDecorationContainerView);
                                            mTextElementViewModel.updateTextElementShowingText(
                                                    topElement.getLayerIndex(), topElement.getText());
                                        }
                                    }
                                    mEditDecorationContainerView.changeDrawersVisible();
                                }, getActivity());
                        if (index == -10) {
                            mTextElementViewModel.updateAssetIndex(-10, mTimelineSavedData);
                        } else {
                            mTextElementViewModel.updateAssetIndex(index, mTimelineSavedData);
                        }
                    }, DebugUtil::logError));
        } else {
            // Without a publisher, drawer visibility is refreshed once at bind time.
            mEditDecorationContainerView.changeDrawersVisible();
        }

        // Picture workspaces other than SINGLE_PICTURE show the fill view over the timeline, and
        // tapping it unselects the current decoration.
        if (isPictures() && mPicturesTimelineFillClickView != null
                       && mWorkspaceDraft.getType() != Workspace.Type.SINGLE_PICTURE) {
            mPicturesTimelineFillClickView.setVisibility(View.VISIBLE);
            mPicturesTimelineFillClickView.setOnClickListener(v -> mEditDecorationContainerView.unSelectDecoration());
        }
        // A tap on the preview touch view unselects the current decoration in every workspace
        // type.
        mEditorDelegate.getTouchView().setOnClickListener(v -> mEditDecorationContainerView.unSelectDecoration());
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Only the pre-action listener and the delegate are cleared here; mViewListener leaves the
        // shared set in onExitAnimationStart.
        mExpandFoldHelperView.setPreActionListener(null);
        mEditDecorationContainerView.setDelegate(null);
    }
}
