/*
 * Declares a plugin contract for a sliding detail page. It builds the global and page
 * DetailExtendParam values, maps fragments to and from integer types, creates container fragments
 * and slide page lists, and validates photos. Every method that takes a GifshowActivity marks it
 * NonNull.
 */
package com.velbeno.gifshow.plugin;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.detail.DetailExtendParam;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import java.util.List;

public interface SocialDetailSlidePlugin extends Plugin {
    DetailExtendParam createNirvanaDetailGlobalParam(@NonNull GifshowActivity gifshowActivity);

    DetailExtendParam createNirvanaDetailPageParam(@NonNull GifshowActivity gifshowActivity);

    int getDetailLayout();

    int getFragmentType(@NonNull Fragment fragment);

    Fragment getFragmentByType(int type);

    String getPageUrl(@NonNull Fragment fragment);

    boolean isValidPhoto(QPhoto qPhoto);

    /**
     * Redeclares isAvailable from Plugin without changing its signature.
     */
    @Override
    boolean isAvailable();

    Fragment newContainerFragment();

    String buildNirvanaSlidePlay(Fragment fragment, PageList pageList);

    /**
     * Builds a page list of QPhoto items from the given list, a current photo, an offset and a
     * flag.
     */
    PageList<?, QPhoto> createSlideDetailPageList(List<QPhoto> photos, QPhoto qPhoto, int offset, int flag);
}
