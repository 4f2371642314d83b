/*
 * Home card plugin contract that builds a photo-story presenter, gates photo reduction by a count,
 * and recognises the reduce-reason fragment.
 */
package com.velbeno.gifshow.plugin.impl;

import androidx.fragment.app.Fragment;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.utility.plugin.Plugin;

public interface HomeCardPlugin extends Plugin {
    PresenterV2 createPhotoStoryPresenter();

    boolean enableReducePhoto(int hidePhotoPageCountWithDoubleRowV1);

    boolean isPhotoReduceReasonFragment(Fragment fragment);
}
