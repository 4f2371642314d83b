/*
 * Drives the editor's bottom tool strip and its post and next-step buttons. It reacts to two
 * events: a request to lay out the strip, which arrives through the injected view-adjust listener
 * registry, and the activity entering full-screen mode. The layout runs on the UI handler once
 * both have happened, or at once for an ALBUM_MOVIE workspace. Laying out shows the strip and
 * buttons, sizes the two buttons, hands the strip's layout params and bottom items to every item
 * listener, and starts forwarding scroll states. Button taps pass through a login check and then
 * reach the current fragment if it implements PreviewFragmentCallback. doBindView must run before
 * onBind, and the injected fields must be set before either listener fires.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.album.widget.SizeAdjustableTextView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.fragment.AttrAnimProgressFragment;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.plugin.LoginPlugin;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.PostViewUtils;
import com.velbeno.gifshow.v3.EditBubbleUtils;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorActivityListener;
import com.velbeno.gifshow.v3.EditorActivityUtils;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.editor.EditorItemListener;
import com.velbeno.gifshow.v3.model.MovePlayerViewParam;
import com.velbeno.gifshow.v3.previewer.listener.EditorViewAdjustListener;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.plugin.PluginManager;

import app.resources.view.binding.CaptureListener;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;
import app.editor.activity.EditorActivityListenerHelper;
import app.preview.viewadjust.EditorViewAdjuster;
import app.res.util.listener.ListenerRegistry;
import app.preferences.AppPreferences;
import app.popup.view.Bubble;
import app.popup.view.PopupViewFactory;

import java.util.HashMap;
import java.util.Map;

public class BottomEditorRecyclerViewPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public static final String TAG = "BottomEditorRecyclerViewPresenter";
    /**
     * Posted to mUiHandler to run adjustEditorRecyclerView. It stays null until the first layout
     * request, and onDestroy removes it from the handler's queue.
     */
    public Runnable mAdjustRecyclerViewRunnable;
    /**
     * Set to true the first time full-screen mode is entered and never reset here. Together with
     * mNeedAdjustRecyclerView it makes layout wait until both the request and full-screen mode
     * have arrived, in either order.
     */
    public boolean mCanAdjustRecyclerView = false;
    public RecyclerView mBottomRecyclerView;
    public Fragment mCurrentFragment;
    public ListenerRegistry<EditorItemListener> mEditorItemListeners;
    public ValueProvider<EditorManager> mEditorManager;
    public EditorActivityListener mEditorActivityListener = new EditorActivityListener() {

        @Override // com.velbeno.gifshow.v3.EditorActivityListener
        public void onEditorFirstFrameShown() {
            EditorActivityListenerHelper.onEditorShown(this);
        }

        @Override // com.velbeno.gifshow.v3.EditorActivityListener
        public void onEnterFullScreenMode() {
            Log.i(BottomEditorRecyclerViewPresenter.TAG, "mEditorActivityListener mNeedAdjustRecyclerView:" + BottomEditorRecyclerViewPresenter.this.mNeedAdjustRecyclerView + ",mCanAdjustRecyclerView:" + BottomEditorRecyclerViewPresenter.this.mCanAdjustRecyclerView);
            BottomEditorRecyclerViewPresenter.this.mCanAdjustRecyclerView = true;
            // Posts a request that came in before full screen. Clearing the flag stops the same
            // request from being posted a second time.
            if (BottomEditorRecyclerViewPresenter.this.mNeedAdjustRecyclerView) {
                BottomEditorRecyclerViewPresenter.this.mUiHandler.post(BottomEditorRecyclerViewPresenter.this.mAdjustRecyclerViewRunnable);
                BottomEditorRecyclerViewPresenter.this.mNeedAdjustRecyclerView = false;
            }
        }
    };
    public ListenerRegistry<EditorViewAdjustListener> mEditorViewAdjustListeners;
    public EditorViewAdjustListener mEditorViewAdjustListener = new EditorViewAdjustListener() {

        @Override // com.velbeno.gifshow.v3.previewer.listener.EditorViewAdjustListener
        public void adjustEditorRecyclerView() {
            Log.i(BottomEditorRecyclerViewPresenter.TAG, "mEditorViewAdjustListener mNeedAdjustRecyclerView:" + BottomEditorRecyclerViewPresenter.this.mNeedAdjustRecyclerView + ",mCanAdjustRecyclerView:" + BottomEditorRecyclerViewPresenter.this.mCanAdjustRecyclerView);
            // A fresh runnable is stored on each request, so onDestroy removes the latest one
            // posted.
            BottomEditorRecyclerViewPresenter.this.mAdjustRecyclerViewRunnable = () -> BottomEditorRecyclerViewPresenter.this.adjustEditorRecyclerView();
            BottomEditorRecyclerViewPresenter.this.mNeedAdjustRecyclerView = true;
            // Example: for a non-album workspace whose request arrives before full screen, the
            // flag stays true and onEnterFullScreenMode posts the runnable later. Once full screen
            // has been entered, or for ALBUM_MOVIE, the runnable is posted here at once.
            if (BottomEditorRecyclerViewPresenter.this.mCanAdjustRecyclerView || BottomEditorRecyclerViewPresenter.this.mWorkspaceDraft.getType() == Workspace.Type.ALBUM_MOVIE) {
                BottomEditorRecyclerViewPresenter.this.mUiHandler.post(BottomEditorRecyclerViewPresenter.this.mAdjustRecyclerViewRunnable);
                BottomEditorRecyclerViewPresenter.this.mNeedAdjustRecyclerView = false;
            }
        }

        // The remaining callbacks do no work in this presenter beyond handing this listener and
        // their arguments to EditorViewAdjuster.
        @Override // com.velbeno.gifshow.v3.previewer.listener.EditorViewAdjustListener
        public void adjustInPictureButtons() {
            EditorViewAdjuster.resetAdjust(this);
        }

        @Override // com.velbeno.gifshow.v3.previewer.listener.EditorViewAdjustListener
        public void adjustVideoEditorMainView(boolean z, int i, boolean z2, Size size, boolean z3) {
            EditorViewAdjuster.adjustView(this, z, i, z2, size, z3);
        }

        @Override // com.velbeno.gifshow.v3.previewer.listener.EditorViewAdjustListener
        public void movePlayerView(MovePlayerViewParam movePlayerViewParam) {
            EditorViewAdjuster.moveToPlayer(this, movePlayerViewParam);
        }

        @Override // com.velbeno.gifshow.v3.previewer.listener.EditorViewAdjustListener
        public void movePlayerView(MovePlayerViewParam movePlayerViewParam, Runnable runnable, Runnable runnable2) {
            EditorViewAdjuster.moveWithCallbacks(this, movePlayerViewParam, runnable, runnable2);
        }

        @Override // com.velbeno.gifshow.v3.previewer.listener.EditorViewAdjustListener
        public void onChangeTitleBarVisibility(boolean z) {
            EditorViewAdjuster.setAdjustEnabled(this, z);
        }

        @Override // com.velbeno.gifshow.v3.previewer.listener.EditorViewAdjustListener
        public void updateAndShowProgressBar(boolean z, boolean z2, boolean z3) {
            EditorViewAdjuster.setAdjustFlags(this, z, z2, z3);
        }

        @Override // com.velbeno.gifshow.v3.previewer.listener.EditorViewAdjustListener
        public void updateMusic() {
            EditorViewAdjuster.releaseAdjust(this);
        }
    };
    public ValueProvider<Integer> mPlayerViewOriginHeight;
    public SizeAdjustableTextView mPostBtn;
    /**
     * Tapping post runs the same login-gated path as next step, but with direct-post set to true,
     * and then logs the tap.
     */
    public final DuplicatedClickFilter mPostBtnDuplicatedClickFilter = new DuplicatedClickFilter() {

        @Override // com.velbeno.gifshow.widget.DuplicatedClickFilter
        public void doClick(View view) {
            BottomEditorRecyclerViewPresenter.this.directPost();
            EditorLogger.logPostEditorBtnClick("EDIT_PUBLISH_PHOTO");
        }
    };
    /**
     * Registered by adjustEditorRecyclerView. It forwards every scroll-state change of the strip,
     * unchanged, to each item listener.
     */
    public RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
            super.onScrollStateChanged(recyclerView, i);
            BottomEditorRecyclerViewPresenter.this.mEditorItemListeners.notifyListeners(listener -> listener.onBottomEditorLayoutScrolled(i));
        }
    };
    public AttrAnimProgressFragment mProgressFragment;
    /**
     * Next-step tap follows the same path as post with direct-post set to false, so
     * performNextStepClick also logs click_next.
     */
    public final DuplicatedClickFilter mRightBtnDuplicatedClickFilter = new DuplicatedClickFilter() {

        @Override // com.velbeno.gifshow.widget.DuplicatedClickFilter
        public void doClick(View view) {
            BottomEditorRecyclerViewPresenter.this.nextStep(false);
        }
    };
    public boolean mNeedAdjustRecyclerView = false;
    public RelativeLayout mMergeEditPostLayout;
    public SizeAdjustableTextView mNextStepBtn;
    /**
     * Created with the no-argument constructor, so it is tied to the looper of the thread that
     * builds the presenter, and posted layouts run there.
     */
    public Handler mUiHandler = new Handler();

    public WorkspaceDraft mWorkspaceDraft;

    /**
     * Sizes the post and next-step buttons side by side inside mMergeEditPostLayout, which must
     * already be measured. 50dp of its width is set aside, and the post button gets 1/2.56 of the
     * rest.
     */
    private void adjustPostNextButtonSize() {
        // The tip bubble needs both the check on the first message and a live activity. It
        // dismisses itself after 3000 ms, and the shown state is then written to preferences.
        if (EditBubbleUtils.canShowDirectlyPostTip(this.mWorkspaceDraft.getMessage(0)) && getActivity() != null) {
            String string = CommonUtil.string(R.string.post_directly_tip);
            PopupViewFactory.show((Bubble.BubbleBuilder) new Bubble.BubbleBuilder(getActivity()).setAutoDismiss(true).setText(string).setAnchorView(this.mPostBtn).setPenetrateOutsideTouchEvent(true).setShowDuration(3000L));
            AppPreferences.setDirectlyPostTipShown(true);
        }
        this.mPostBtn.getPaint().setFakeBoldText(true);
        this.mNextStepBtn.getPaint().setFakeBoldText(true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mPostBtn.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.mNextStepBtn.getLayoutParams();
        // Rule 1 is RelativeLayout.RIGHT_OF, which places next-step to the right of the post
        // button with a 12dp gap and 44dp height.
        layoutParams2.addRule(1, R.id.post_button);
        layoutParams2.leftMargin = CommonUtil.dip2px(12.0f);
        layoutParams2.height = CommonUtil.dip2px(44.0f);
        int dip2px = CommonUtil.dip2px(50.0f);
        // Worked example: if the layout measures 1230 px and dip2px(50) is 150, the post button
        // gets (1230 - 150) / 2.56 = 421 px after truncation, and next-step gets the remaining 659
        // px.
        int measuredWidth = (int) ((this.mMergeEditPostLayout.getMeasuredWidth() - dip2px) / 2.56d);
        int measuredWidth2 = (this.mMergeEditPostLayout.getMeasuredWidth() - dip2px) - measuredWidth;
        layoutParams.width = measuredWidth;
        layoutParams2.width = measuredWidth2;
        // Equal side padding leaves about 57dp of inner width for post and 58dp for next-step. If
        // dip2px(57) is 171, post gets (421 - 171) / 2 = 125 px on each side.
        int dip2px2 = (measuredWidth - CommonUtil.dip2px(57.0f)) / 2;
        this.mPostBtn.setPadding(dip2px2, 0, dip2px2, 0);
        int dip2px3 = (measuredWidth2 - CommonUtil.dip2px(58.0f)) / 2;
        this.mNextStepBtn.setPadding(dip2px3, 0, dip2px3, 0);
    }

    private EditorActivity getEditorActivity() {
        return (EditorActivity) getActivity();
    }

    /**
     * Reports a click_next element with fixed type and action codes. The features-status package
     * stays empty unless the current fragment implements PreviewFragmentCallback and fills it.
     */
    private void logRightBtnClick() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = "click_next";
        elementPackage.type = 1;
        elementPackage.action = 404;
        ClientContent.VideoEditFeaturesStatusPackage videoEditFeaturesStatusPackage = new ClientContent.VideoEditFeaturesStatusPackage();
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.videoEditFeaturesStatusPackage = videoEditFeaturesStatusPackage;
        Fragment fragment = this.mCurrentFragment;
        if (fragment instanceof EditorActivity.PreviewFragmentCallback) {
            ((EditorActivity.PreviewFragmentCallback) fragment).fillVideoEditFeaturesStatusPackage(contentPackage.videoEditFeaturesStatusPackage);
        }
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    /**
     * z is true for direct post and false for next step. A logged-out user is sent to login first.
     * The step continues only if the result code is -1 (Activity.RESULT_OK) and the user is logged
     * in afterwards; otherwise the tap is dropped.
     */
    private void nextStep(boolean z) {
        if (!QCurrentUser.ME.isLogined()) {
            PluginManager.get(LoginPlugin.class).buildLoginLauncher(getContext(), getEditorActivity().getUrl(), getEditorActivity().getUrl(), 0, getContext().getString(R.string.login_prompt_post), null, null, null, (i, i2, intent) -> {
                Log.d(TAG, "onActivityCallback() called with: requestCode = [" + i + "], resultCode = [" + i2 + "], data = [" + intent + "]");
                if (i2 == -1 && QCurrentUser.ME.isLogined()) {
                    performNextStepClick(z);
                }
            }).launch();
        } else {
            performNextStepClick(z);
        }
    }

    /**
     * Does nothing unless the current fragment implements PreviewFragmentCallback. Only the
     * next-step path (z false) is logged here, because the post tap logs itself.
     */
    private void performNextStepClick(boolean z) {
        Fragment fragment = this.mCurrentFragment;
        if (fragment instanceof EditorActivity.PreviewFragmentCallback) {
            ((EditorActivity.PreviewFragmentCallback) fragment).onNextStepClick(z);
            if (!z) {
                logRightBtnClick();
            }
        }
    }

    /**
     * runAfterActivityHeightValid is given this method itself as its callback, and the body runs
     * only when it returns true. Without an activity the method only logs a warning. A null
     * EditorManager value makes the rest a no-op.
     */
    public void adjustEditorRecyclerView() {
        if (getActivity() == null) {
            Log.w(TAG, "adjustEditorRecyclerView activity is null");
        } else if (PostViewUtils.runAfterActivityHeightValid(getRootView(), getActivity(), this::adjustEditorRecyclerView)) {
            // The params handed to item listeners copy the strip's current size plus only its
            // bottom and left margins, not its layout rules.
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.mBottomRecyclerView.getWidth(), this.mBottomRecyclerView.getHeight());
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.mBottomRecyclerView.getLayoutParams();
            layoutParams.bottomMargin = layoutParams2.bottomMargin;
            layoutParams.leftMargin = layoutParams2.leftMargin;
            if (this.mEditorManager.get() != null) {
                final EditorManager editorManager = this.mEditorManager.get();
                // For a re-edit the strip and buttons keep their visibility, but listeners are
                // still notified and the scroll listener is still attached.
                if (!editorManager.isReEdit()) {
                    editorManager.showRecyclerView();
                    // 0 is View.VISIBLE. When direct publish is allowed, both buttons show and are
                    // resized; otherwise only next-step shows.
                    if (EditorActivityUtils.canShowDirectlyPublishBtn(getActivity())) {
                        this.mPostBtn.setVisibility(0);
                        this.mNextStepBtn.setVisibility(0);
                        adjustPostNextButtonSize();
                    } else {
                        this.mNextStepBtn.setVisibility(0);
                    }
                }
                this.mEditorItemListeners.notifyListeners(listener -> listener.onBottomEditorLayoutPrepared(layoutParams, editorManager.getBottomItems()));
                // Removing before adding keeps a single registration of this listener when the
                // method runs again, so each scroll state reaches the listeners once.
                this.mBottomRecyclerView.removeOnScrollListener(this.mOnScrollListener);
                this.mBottomRecyclerView.addOnScrollListener(this.mOnScrollListener);
            }
        }
    }

    private void directPost() {
        nextStep(true);
    }

    /**
     * Binds the four views by id. onBind and the layout code use them, so this must run first.
     */
    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void doBindView(View view) {
        super.doBindView(view);
        this.mBottomRecyclerView = (RecyclerView) ViewBindUtils.bindWidget(view, R.id.action_recycler_view);
        this.mMergeEditPostLayout = (RelativeLayout) ViewBindUtils.bindWidget(view, R.id.merge_edit_post_layout);
        this.mNextStepBtn = (SizeAdjustableTextView) ViewBindUtils.bindWidget(view, R.id.next_step_button);
        this.mPostBtn = (SizeAdjustableTextView) ViewBindUtils.bindWidget(view, R.id.post_button);
    }

    /**
     * Any tag other than injector yields null. A null tag throws NullPointerException from equals.
     */
    @Override
    public Object getObjectByTag(String str) {
        return str.equals("injector") ? new BottomEditorRecyclerViewPresenterInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String str) {
        // The map always holds one entry keyed by this class: a fresh injector for the injector
        // tag, and null for any other tag.
        HashMap hashMap = new HashMap();
        if (str.equals("injector")) {
            hashMap.put(BottomEditorRecyclerViewPresenter.class, new BottomEditorRecyclerViewPresenterInjector());
        } else {
            hashMap.put(BottomEditorRecyclerViewPresenter.class, null);
        }
        return hashMap;
    }

    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void onBind() {
        super.onBind();
        this.mEditorViewAdjustListeners.addListener(this.mEditorViewAdjustListener);
        this.mPostBtn.setOnClickListener(this.mPostBtnDuplicatedClickFilter);
        this.mNextStepBtn.setOnClickListener(this.mRightBtnDuplicatedClickFilter);
        if (getActivity() != null) {
            ((EditorActivity) getActivity()).getEditorActivityListeners().addListener(this.mEditorActivityListener);
        }
    }

    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void onDestroy() {
        super.onDestroy();
        // Removing the posted runnable keeps a pending layout from running after destroy.
        this.mEditorViewAdjustListeners.removeListener(this.mEditorViewAdjustListener);
        this.mUiHandler.removeCallbacks(this.mAdjustRecyclerViewRunnable);
        if (getActivity() != null) {
            ((EditorActivity) getActivity()).getEditorActivityListeners().removeListener(this.mEditorActivityListener);
        }
    }
}
