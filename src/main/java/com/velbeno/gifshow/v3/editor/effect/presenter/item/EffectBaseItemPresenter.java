/*
 * Binds one effect item in the editor's effect list. doBindView looks up the name label, the
 * preview image and two selection overlays. onBind shows the current effect's display name, and
 * updateSelect switches the item between its selected and unselected look. mCurrentAdvEffect and
 * mSelectedAdvEffect are filled in by EffectBaseItemPresenterInjector, which getObjectByTag and
 * getObjectsByTag hand out under the "injector" tag. Subclasses add their own views and injectors
 * on top of this and call updateSelect from their own onBind.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter.item;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;
import com.velbeno.utility.AnimationUtils;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class EffectBaseItemPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * Effect shown by this item; it must be injected before onBind, which reads its display name
     * without a null check.
     */
    public AdvEffect mCurrentAdvEffect;
    public TextView mEffectNameView;
    public KwaiImageView mPreviewImageView;
    public View mPreviewSelectedView;

    public View mPreviewSelectedViewInner;

    /**
     * Effect currently chosen in the list, injected by name; it may be null, so subclasses check
     * it before comparing ids.
     */
    public AdvEffect mSelectedAdvEffect;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mEffectNameView = ViewBindUtils.bindWidget(rootView, R.id.name);
        mPreviewImageView = ViewBindUtils.bindWidget(rootView, R.id.preview);
        mPreviewSelectedViewInner = ViewBindUtils.bindWidget(rootView, R.id.preview_select_inner);
        mPreviewSelectedView = ViewBindUtils.bindWidget(rootView, R.id.preview_select);
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EffectBaseItemPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objects = new HashMap<>();
        if (tag.equals("injector")) {
            objects.put(EffectBaseItemPresenter.class, new EffectBaseItemPresenterInjector());
        } else {
            objects.put(EffectBaseItemPresenter.class, null);
        }
        return objects;
    }

    @Override
    public void onBind() {
        super.onBind();
        mEffectNameView.setText(mCurrentAdvEffect.mDisplayName);
    }

    public void updateSelect(boolean selected) {
        // The selected branch shows both overlays, bolds the name and plays the select animation
        // on the root; the unselected branch reverses each step and clears the animation so one
        // started earlier does not keep running on a deselected item.
        if (selected) {
            getRootView().setSelected(true);
            mPreviewSelectedView.setVisibility(View.VISIBLE);
            mPreviewSelectedViewInner.setVisibility(View.VISIBLE);
            mEffectNameView.setTypeface(Typeface.DEFAULT_BOLD);
            AnimationUtils.playSelectAnimation(getRootView());
        } else {
            mPreviewSelectedView.setVisibility(View.INVISIBLE);
            mPreviewSelectedViewInner.setVisibility(View.INVISIBLE);
            mEffectNameView.setTypeface(Typeface.DEFAULT);
            getRootView().setSelected(false);
            getRootView().clearAnimation();
        }
    }
}
