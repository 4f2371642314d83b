/*
 * Shows or hides a tag-entrance button for the bound Music and, when it is shown, opens that
 * music's tag page on click. The injector returned for the "injector" tag fills mMusic, and onBind
 * reads it to choose the button's visibility.
 */
package com.velbeno.gifshow.music.cloudmusic.common.presenters;

import android.view.View;
import android.widget.ImageView;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.UploadedMusicAuditStatus;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.utils.MusicLoggerHelper;
import com.velbeno.gifshow.plugin.impl.tag.TagPlugin;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class TagEntrancePresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public Music mMusic;

    /**
     * onBind does nothing while this is null, so the button's visibility is left unchanged.
     */
    public ImageView mTagBtn;

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        mTagBtn = ViewBindUtils.bindWidget(view, R.id.tag_btn);
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new TagEntrancePresenterInjector();
        }
        return null;
    }

    /**
     * Unlike getObjectByTag, this always returns a one-entry map keyed by this class; for any tag
     * other than "injector" the value is null.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectMap.put(TagEntrancePresenter.class, new TagEntrancePresenterInjector());
        } else {
            objectMap.put(TagEntrancePresenter.class, null);
        }
        return objectMap;
    }

    @Override
    public void onBind() {
        super.onBind();

        if (mTagBtn == null) {
            return;
        }

        // Because && binds tighter than ||, the button is hidden when the music is offline, or
        // when it has a status other than PASSED. A null status on its own keeps it visible:
        // status null and online shows the button, while PASSED and offline hides it.
        if ((mMusic.mAuditStatus == null || mMusic.mAuditStatus != UploadedMusicAuditStatus.PASSED || mMusic.isOffline())
                && mMusic.mAuditStatus != null || mMusic.isOffline()) {
            mTagBtn.setVisibility(View.GONE);
            return;
        }

        mTagBtn.setVisibility(View.VISIBLE);
        // Each tap logs the click first, then hands the activity found from the tapped view and
        // the music to the tag plugin.
        mTagBtn.setOnClickListener(v -> {
            MusicLoggerHelper.logMusicTagButtonClick(mMusic);
            PluginManager.get(TagPlugin.class).goToMusicTag(ViewUtil.getActivity(v), mMusic, 5, 1001);
        });
    }
}
