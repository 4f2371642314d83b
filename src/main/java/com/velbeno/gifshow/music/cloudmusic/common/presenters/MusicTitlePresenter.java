/*
 * Shows the title of a music entry that stands in for a group header. The injector supplies
 * mMusic, and doBindView finds the title view. onBind writes mMusic.mTitle into that view only for
 * those header placeholders; for other items the text view keeps whatever it held before.
 */
package com.velbeno.gifshow.music.cloudmusic.common.presenters;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.android.model.music.Music;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.music.R;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class MusicTitlePresenter extends PresenterV2 implements CaptureListener, BindingCallback {

    public Music mMusic;
    public TextView mMagicTitle;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mMagicTitle = ViewBindUtils.bindWidget(rootView, R.id.music_title);
    }

    /**
     * Returns a new injector only for the tag "injector". The map variant below always holds one
     * entry keyed by this class, whose value is null for other tags.
     */
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new MusicTitlePresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(MusicTitlePresenter.class, new MusicTitlePresenterInjector());
        } else {
            map.put(MusicTitlePresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Only placeholder items that stand for a group header carry a title to show
        if (mMusic.mIsMockForGroupTitle) {
            mMagicTitle.setText(mMusic.mTitle);
        }
    }
}
