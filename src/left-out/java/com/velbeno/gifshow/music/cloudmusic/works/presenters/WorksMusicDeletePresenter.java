/*
 * Handles the delete button on a music item. A click logs the event and opens a confirm dialog,
 * and confirming resets the shared CloudMusicHelper and then deletes the item. An item with an
 * empty mId is only removed from the fragment's list. One with an mId is first deleted through
 * MusicService and removed from the list only when that request succeeds. The fragment, helper and
 * Music come from the paired injector.
 */
package com.velbeno.gifshow.music.cloudmusic.works.presenters;

import android.text.TextUtils;
import android.view.View;

import com.kuaishou.android.model.music.Music;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.cloudmusic.works.WorksMusicFragment;
import com.velbeno.gifshow.music.network.MusicService;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.music.utils.CloudMusicHelper;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.retrofit.consumer.ErrorToastConsumer;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.popup.dialog.PopupDialogs;
import app.popup.dialog.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;

public class WorksMusicDeletePresenter extends PresenterV2 implements CaptureListener, BindingCallback {

    public CloudMusicHelper mCloudMusicHelper;

    public BaseFragment mFragment;
    public Music mMusic;

    private void deleteMusic() {
        // With an empty mId no request is sent; the fragment drops the item from its list at once.
        if (TextUtils.isEmpty(mMusic.mId)) {
            ((WorksMusicFragment) mFragment).deleteUploadedMusic(mMusic);
        } else {
            // The list changes only in the success callback, so a failed request leaves the item
            // on screen and ErrorToastConsumer handles the error; the request carries mId and the
            // numeric value of mType.
            addToAutoDisposes(MusicService
                    .api()
                    .deleteUploadedMusic(mMusic.mId, mMusic.mType.mValue)
                    .map(new ResponseFunction<>())
                    .subscribe(actionResponse -> ((WorksMusicFragment) mFragment).deleteUploadedMusic(mMusic),
                            new ErrorToastConsumer()));
        }
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        // The click path exists only once this binding has run.
        ViewBindUtils.bindClickListener(rootView, this::onDeleteImgClick, R.id.delete_btn);
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new WorksMusicDeletePresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(WorksMusicDeletePresenter.class, new WorksMusicDeletePresenterInjector());
        } else {
            map.put(WorksMusicDeletePresenter.class, null);
        }
        return map;
    }

    /**
     * The click is logged before the user decides, so a cancelled deletion is still counted; the
     * negative button does nothing more.
     */
    public void onDeleteImgClick(View view) {
        MusicLogger.logMineMusicDeleteClick(mMusic);
        PopupDialogs
                .showSimple(
                        new ConfirmDialog.Builder(getActivity())
                                .setTitleText(R.string.delete_my_music_confirm_title)
                                .setPositiveText(R.string.section_record_delete_all_ok)
                                .setNegativeText(R.string.cancel)
                                .onPositive((dialog, which) -> {
                                    // The helper is reset before the deletion starts, and both
                                    // happen only on the positive button.
                                    mCloudMusicHelper.reset();
                                    deleteMusic();
                                })
                );

    }

}
