/*
 * Sizes and positions the video preview so that it fills the screen for full-screen editing.
 * getPlayerViewOriginSize fits the aspect ratio of the first asset's final size inside the
 * display. It matches the display height for content narrower than the screen and the display
 * width for wider content. getPlayerViewTopMargin then takes its margin from EditNewLayoutUtils,
 * based on mPlayerViewOriginHeight, except for photo movies. The getObjectByTag and
 * getObjectsByTag methods hand out the injector that fills mWorkspaceDraft.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import android.app.Activity;
import android.view.View;

import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.EditNewLayoutUtils;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.ViewUtil;

import app.resources.strings.inject.core.BindingCallback;

import java.util.Map;

public class EditFullScreenVideoFrameAdjustPresenter extends VideoEditPreviewFrameAdjustPresenter
        implements BindingCallback {

    public WorkspaceDraft mWorkspaceDraft;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
    }

    @Override
    public int getPlayerViewLayoutType(Asset.ShootInfo.Resolution ratio, VideoSDKPlayerView playerView,
                                       Activity activity, float ratioValue) {
        // Returns the same layout type whatever the resolution, view, activity or ratio value.
        return 3;
    }

    @Override
    public Size getPlayerViewOriginSize() {
        Size playerSize = super.getPlayerViewOriginSize();
        if (getActivity() == null) {
            // Without an activity the display size can't be read, so the parent's size is returned
            // unchanged.
            return playerSize;
        }

        Size projectSize = mEditorContext.getTimelineSavedData().getFinalAssetSize(0);

        final float widthRatio = projectSize.width * 1.0f / projectSize.height;

        int displayHeight = ViewUtil.getDisplayHeight(getActivity());
        int displayWidth = ViewUtil.getDisplayWidth(getActivity());

        float ratio1 = displayWidth * 1.0f / displayHeight;

        // Example: a 1080x1920 display has a ratio of 0.5625. A 720x1280 project has the same
        // ratio, takes this branch and becomes 1080x1920. A square project (ratio 1) takes the
        // else branch and becomes 1080x1080.
        if (widthRatio <= ratio1) {
            //高度贴合屏幕，宽度按比例缩放
            playerSize.height = displayHeight;
            playerSize.width = (int) (displayHeight * widthRatio);
        } else {
            //宽度贴合，高度不完全贴合
            playerSize.width = displayWidth;
            // The int cast truncates, so the height can come out one pixel short of the exact
            // ratio.
            playerSize.height = (int) (displayWidth / widthRatio);
        }
        return playerSize;
    }

    @Override
    public int getPlayerViewTopMargin(Asset.ShootInfo.Resolution ratio) {
        int topMargin = super.getPlayerViewTopMargin(ratio);
        if (getActivity() == null) {
            return topMargin;
        }
        if (getType() != Workspace.Type.PHOTO_MOVIE) {
            // This margin is computed from mPlayerViewOriginHeight, so the value that field holds
            // at this call decides the result.
            topMargin = EditNewLayoutUtils.getFullScreenPreviewTopMargin(mPlayerViewOriginHeight.get(), getActivity());
        }
        return topMargin;
    }

    @Override
    public void onBind() {
        super.onBind();
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EditFullScreenVideoFrameAdjustPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = super.getObjectsByTag(tag);
        // Only the "injector" tag gets a new injector instance; any other tag maps this class to
        // null.
        if (tag.equals("injector")) {
            objectMap.put(EditFullScreenVideoFrameAdjustPresenter.class, new EditFullScreenVideoFrameAdjustPresenterInjector());
        } else {
            objectMap.put(EditFullScreenVideoFrameAdjustPresenter.class, null);
        }
        return objectMap;
    }
}
