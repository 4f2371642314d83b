package com.velbeno.gifshow.thanos.recoreason;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.utility.plugin.Plugin;

import d.b.a_2;

public interface ThanosRecoReasonPlugin extends Plugin {

    @a_2
    public PresenterV2 createRecoReasonPresenters();

    public ThanosRecoReasonDetailParams buildRecoReasonDetailParams(@a_2 Intent intent);

    /**
     * Tells whether the intent opens the reco reason detail page.
     */
    public boolean isEnterRecoReasonDetailUri(Intent intent);

    public Fragment newContainerFragment();

    public int detailContainerLayoutRes();

    /**
     * Results come back through callback.onFinish with a photo and a tab tag.
     */
    public void handleLoadPhotoCallback(
            final PageList photoList, ThanosRecoReasonSlideDataCallback callback);
}
