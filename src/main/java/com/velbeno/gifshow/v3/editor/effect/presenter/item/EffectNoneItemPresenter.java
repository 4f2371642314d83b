/*
 * Presents the "no effect" item. On top of the base binding it replaces the preview with a fixed
 * icon and background, and it publishes the current effect to the injected selection subject when
 * the item is clicked. It marks itself selected when its id matches the selected effect's id.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter.item;

import android.widget.ImageView;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;

import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public class EffectNoneItemPresenter extends EffectBaseItemPresenter implements BindingCallback {
    public static final String TAG = "EffectNoneItemPresenter";

    public PublishSubject<AdvEffect> mSelectionPublisher;

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EffectNoneItemPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Starts from the base map, so the returned map carries the base injector alongside this
        // class's one.
        Map<Class, Object> objects = super.getObjectsByTag(tag);
        if (tag.equals("injector")) {
            objects.put(EffectNoneItemPresenter.class, new EffectNoneItemPresenterInjector());
        } else {
            objects.put(EffectNoneItemPresenter.class, null);
        }
        return objects;
    }

    @Override
    public void onBind() {
        super.onBind();

        mPreviewImageView.setImageResource(R.drawable.produce_icon_default_white_xxl_normal_v2);
        mPreviewImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mPreviewImageView.setBackgroundResource(R.drawable.edit_none_btn_bg);

        // The listener is replaced on every bind and reads mCurrentAdvEffect at click time, so a
        // recycled view publishes the effect of its latest binding.
        getRootView().setOnClickListener(v -> mSelectionPublisher.onNext(mCurrentAdvEffect));

        // The selected effect may not be set yet. Selection is decided by comparing mId.
        updateSelect(mSelectedAdvEffect != null && mCurrentAdvEffect.mId == mSelectedAdvEffect.mId);
    }
}
