/*
 * Shows a one-time tip bubble centred over the clip delete button while an editing action is in
 * progress. The injector fills the public fields before onBind, and doBindView looks up the two
 * views. onBind subscribes to three event streams only while the "clip tips shown" preference is
 * unset. Editing-action and selection changes both ask to show the bubble. A delete-button click
 * hides it and sets the preference, so later events and later binds never show it again.
 */
package com.velbeno.gifshow.v3.editor.clip.presenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwai.library.widget.layout.ShadowLayout;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.clip.ClipEditorController;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.view.binding.CaptureListener;
import app.preferences.AppPreferences;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ClipTipsPresenter extends PresenterV2 implements BindingCallback, CaptureListener {
    public static final int BUBBLE_PADDING = 5;
    public static final float BUBBLE_ARROW_MIN_HEIGHT = 5.5F;
    public static final int BUBBLE_SHADOW_HEIGHT = 2;
    public Observable<Boolean> mClipDeleteButtonClickedObservable;
    public ValueProvider<ClipEditorController> mController;
    public Observable<Boolean> mEditingActionChangeObservable;
    public Observable<Boolean> mSelectStatusChangeObservable;
    public View mDeleteButton;
    public View mDeleteTip;

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new ClipTipsPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always holds exactly one key, ClipTipsPresenter.class, mapped to a fresh
        // injector or to null.
        HashMap<Class, Object> objectHashMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectHashMap.put(ClipTipsPresenter.class, new ClipTipsPresenterInjector());
        } else {
            objectHashMap.put(ClipTipsPresenter.class, null);
        }
        return objectHashMap;
    }

    /**
     * 初始化气泡样式
     */
    private void initShadow() {
        TextView hintView = mDeleteTip.findViewById(R.id.bubble_hint);
        // Width and height are read as they are at call time, so they are 0 if the hint has not
        // been laid out yet.
        int hintWidth = hintView.getWidth();
        int hintHeight = hintView.getHeight();
        ShadowLayout shadowLayout = mDeleteTip.findViewById(R.id.shadow);
        if (shadowLayout == null) {
            return;
        }
        int padding = CommonUtil.dip2px(3.0F);
        int bottomPadding = CommonUtil.dip2px(8.5F);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) shadowLayout.getLayoutParams();
        int originPadding = CommonUtil.dip2px(4.0F);
        // The shadow is sized to the hint plus one padding value: if dip2px(4.0F) returned 8, a
        // 100x40 hint would give a 108x48 shadow.
        params.width = hintWidth + originPadding;
        params.height = hintHeight + originPadding;
        params.leftMargin = padding;
        params.rightMargin = padding;
        params.bottomMargin = bottomPadding;
        shadowLayout.setLayoutParams(params);
        // 设置颜色
        shadowLayout.setShadowColor(getResources().getColor(R.color.translucent_10_black));
        shadowLayout.setVisibility(View.VISIBLE);
    }

    private boolean needShowTip() {
        // True only when the controller holds an editing action and the tip has not been recorded
        // as shown; a null controller provider or value would throw here.
        return mController.get().mEditingAction != null && !AppPreferences.isHasShowEditClipTips();
    }

    private void onClipTipsStatusChanged(Boolean changed) {
        // A false argument, or a state where the tip is not needed, takes the GONE branch.
        if (changed && needShowTip()) {
            // INVISIBLE rather than GONE keeps the bubble in layout so it gets a real width before
            // the posted code runs, without showing it at its old position.
            mDeleteTip.setVisibility(View.INVISIBLE);
            // The posted runnable runs after the pending layout pass, so mDeleteTip.getWidth() is
            // measured when the margin is computed.
            mDeleteTip.post(() -> {
                // 将提示气泡水平居中对齐删除按钮
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDeleteTip.getLayoutParams();
                int mDeleteButtonX = ViewUtil.getLocationOnScreen(mDeleteButton)[0];
                // Example: a button at screen x 300 with width 60 and a tip 200 wide gives 300 -
                // 100 + 30 = 230, which lines up both centres at x 330.
                layoutParams.leftMargin = mDeleteButtonX - mDeleteTip.getWidth() / 2 + mDeleteButton.getWidth() / 2;
                mDeleteTip.setLayoutParams(layoutParams);
                // Checked again because the editing action or the preference may change between
                // post and run, for example after a delete click.
                if (needShowTip()){
                    mDeleteTip.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mDeleteTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mDeleteTip = ViewBindUtils.bindWidget(rootView, R.id.clip_tips_delete);
        mDeleteButton = ViewBindUtils.bindWidget(rootView, R.id.range_skip_delete);
    }

    @Override
    public void onBind() {
        super.onBind();
        // Starts hidden on every bind, whether or not the subscriptions below are made.
        mDeleteTip.setVisibility(View.GONE);
        // 尚未展示过裁剪提示时才初始化并监听
        if (!AppPreferences.isHasShowEditClipTips()) {
            initShadow();
            // The emitted value is ignored; both change streams always request showing, and
            // needShowTip makes the final decision.
            addToAutoDisposes(mEditingActionChangeObservable.subscribe(aBoolean -> onClipTipsStatusChanged(true)));
            addToAutoDisposes(mSelectStatusChangeObservable.subscribe(aBoolean -> onClipTipsStatusChanged(true)));
            addToAutoDisposes(mClipDeleteButtonClickedObservable.subscribe(aBoolean -> {
                // Only a true emission hides the tip and stores the flag, which makes needShowTip
                // false for all later events.
                if (aBoolean){
                    onClipTipsStatusChanged(false);
                    AppPreferences.setHasShowEditClipTips(true);
                }
            }));
        }
    }


}
