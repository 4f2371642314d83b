/*
 * Runs the clip editing tab. When started, it shows a ClipFragment over the preview and raises the
 * editor container. When finished, it hides the fragment, lowers the container and pushes the
 * saved cut ranges into the video context. onCreated must run first, since it captures the project
 * and player view and builds a hidden shadow view sized to the video's on-screen frame. The
 * fragment is obtained once and then reused on later starts.
 */
package com.velbeno.gifshow.v3.editor.clip;

import android.view.View;
import android.view.ViewGroup;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.BaseEditor;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.RevertableEditor;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;

import androidx.fragment.app.FragmentTransaction;

public class ClipEditor extends RevertableEditor {

    public static final String TAG = "clipV3";

    public EditorSdk2.VideoEditorProject mEditorProject;
    public View mFrameDeleteShadowView;
    public VideoSDKPlayerView mPlayerView;

    /**
     * Builds a hidden overlay covering the area the video fills inside the player view after
     * fitting by aspect ratio. The larger of the two project-to-view ratios decides which side
     * fills the view. For example, a 1080x1920 project in a 540x800 view gives ratios 2.0 and 2.4,
     * so height is 800 and width is (int)(1080/2.4)=450. The player view must already be measured:
     * at 0x0 both ratios are infinite and the overlay ends up 0x0. The overlay is added to the
     * preview view's parent, which must be a ViewGroup.
     */
    private void initFrameDeleteShadowView() {
        mFrameDeleteShadowView = new View(mDelegate.getContext());
        mFrameDeleteShadowView.setBackgroundColor(0xcc525252);
        mFrameDeleteShadowView.setVisibility(View.GONE);
        int projectComputedWidth = PostEditorSdkUtil.getProjectComputedWidthForPreview(mEditorProject);
        int projectComputedHeight = PostEditorSdkUtil.getProjectComputedHeightForPreview(mEditorProject);
        double ratioWidth = (double) projectComputedWidth / mPlayerView.getWidth();
        double ratioHeight = (double) projectComputedHeight / mPlayerView.getHeight();
        int width;
        int height;
        if (ratioWidth > ratioHeight) {
            width = mPlayerView.getWidth();
            height = (int) (projectComputedHeight / ratioWidth);
        } else {
            height = mPlayerView.getHeight();
            width = (int) (projectComputedWidth / ratioHeight);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(width, height);
        ViewGroup parent = (ViewGroup) mDelegate.getPreviewView().getParent();
        parent.addView(mFrameDeleteShadowView, marginLayoutParams);
    }

    @Override
    public BaseEditor.EditorLoggerParam createEditorLoggerParam() {
        return new BaseEditor.EditorLoggerParam(1, mSubType);
    }

    /**
     * Returns a dimension resource id, not a pixel size; adjustEditorContainer receives it in both
     * onStart and onFinish.
     */
    @Override
    public int getTabHeight() {
        return R.dimen.editor_push_up_height_clip;
    }

    /**
     * The project and player view are read before initFrameDeleteShadowView, which uses both.
     */
    @Override
    public void onCreated(EditorDelegate delegate, String subType) {
        super.onCreated(delegate, subType);
        mEditorProject = mDelegate.getEditorContext().getVideoEditorProject();
        mPlayerView = EditUtils.getPlayerView(getDelegate());
        initFrameDeleteShadowView();
    }

    @Override
    public void onRelease() {
    }

    /**
     * Cut ranges are copied only when both the editor context and its timeline saved data exist;
     * otherwise the video context keeps its previous ranges.
     */
    @Override
    public void onFinish(boolean apply) {
        hideFragment(apply);
        adjustEditorContainer(getTabHeight(), false);
        if (!(mDelegate.getEditorContext() == null || mDelegate.getEditorContext().getTimelineSavedData() == null)) {
            mDelegate.getEditorContext().getVideoContext().setCutRanges(mDelegate.getEditorContext().getTimelineSavedData().getCutRangesJson());
        }
    }

    @Override
    public void onEditorContextUpdated(EditorContext editorContext) {
    }

    /**
     * A cached fragment is reused. Failing that, one is looked up by TAG in the preview fragment's
     * child manager, and only then is a new one created. setEditorParam runs only when the
     * fragment is first obtained, while the helper contract is set again on every start.
     */
    @Override
    public void onStart() {
        if (mFragment == null) {
            mFragment = findFragmentByTag(getDelegate().getPreviewFragment().getChildFragmentManager(), TAG, ClipFragment.class);
            if (mFragment == null) {
                mFragment = new ClipFragment();
            }
            mFragment.setEditorParam(mDelegate, mSubType);
        }
        snapEditorStatusThenReplace(getDelegate().getEditorContext(), getDelegate().getEditorPlayer());
        ((ClipFragment) mFragment).setEditorHelperContract(mEditorHelperContract);
        EditUtils.getPlayerView(getDelegate()).setVisibility(View.VISIBLE);
        FragmentTransaction fragmentTransaction = getDelegate().getPreviewFragment().getChildFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        addFragment(TAG, fragmentTransaction);
        adjustEditorContainer(getTabHeight(), true);
        ClipV2Logger.logClickEditorItem(getTrackAssetCount());
    }

    @Override
    public ClipFragment getFragment() {
        return (ClipFragment) mFragment;
    }
}
