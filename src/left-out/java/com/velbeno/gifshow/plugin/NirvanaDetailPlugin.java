/*
 * Supplies the pieces a Nirvana detail page is built from: extend parameters for global, page and
 * experiment context, two presenter factories and two ways to build a PageList of QPhoto. The
 * create* methods each return a new DetailExtendParam, while initExpendContextIfNeed works on one
 * the caller already holds.
 */
package com.velbeno.gifshow.plugin;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.detail.DetailExtendParam;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import java.util.List;

public interface NirvanaDetailPlugin extends Plugin {

    /**
     * The global and page parameters need a non-null GifshowActivity; the experiment-context form
     * takes a BaseFragment instead.
     */
    DetailExtendParam createNirvanaDetailGlobalParam(@NonNull GifshowActivity activity);

    DetailExtendParam createNirvanaDetailPageParam(@NonNull GifshowActivity activity);

    DetailExtendParam createNirvanaDetailPageExpContext(BaseFragment fragment);

    PresenterV2 createNirvanaDetailPresenter();

    PageList<?, QPhoto> createNirvanaDetailPageList(QPhoto photo, int startIndex);

    /**
     * Starts from a list the caller supplies plus a base photo, rather than a single photo; both
     * forms take startIndex.
     */
    PageList<?, QPhoto> createNirvanaDetailPageList(List<QPhoto> photos, QPhoto basePhoto, int startIndex);

    /**
     * Takes an existing DetailExtendParam and a fragment and returns a boolean.
     */
    boolean initExpendContextIfNeed(DetailExtendParam param, BaseFragment fragment);

    PresenterV2 createNirvanaStyleDetailPresenter();
}
