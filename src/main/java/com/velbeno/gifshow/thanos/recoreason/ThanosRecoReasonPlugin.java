/*
 * Declares what a reco reason plugin supplies. It builds presenters and a detail params object
 * from an Intent, and checks whether an Intent enters the detail page. It also provides a
 * container fragment with its layout, and reports loaded photos through
 * ThanosRecoReasonSlideDataCallback.
 */
package com.velbeno.gifshow.thanos.recoreason;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

public interface ThanosRecoReasonPlugin extends Plugin {

    @NonNull
    public PresenterV2 createRecoReasonPresenters();

    public ThanosRecoReasonDetailParams buildRecoReasonDetailParams(@NonNull Intent intent);

    public boolean isEnterRecoReasonDetailUri(Intent intent);

    public Fragment newContainerFragment();

    public int detailContainerLayoutRes();

    public void handleLoadPhotoCallback(
            final PageList photoList, ThanosRecoReasonSlideDataCallback callback);
}
