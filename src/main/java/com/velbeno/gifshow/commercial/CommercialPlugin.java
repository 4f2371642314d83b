package com.velbeno.gifshow.commercial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.kuaishou.android.model.ads.PhotoAdvertisement;
import com.kuaishou.android.model.feed.PhotoType;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.download.DownloadListener;
import com.velbeno.download.DownloadTask;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.commercial.jsbridge.BridgeHandlerAppender;
import com.velbeno.gifshow.commercial.model.AdDownloadCenterSource;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.photoad.AdLogWrapper;
import com.velbeno.gifshow.photoad.PhotoAdActionBarClickProcessor;
import com.velbeno.gifshow.photoad.model.AdDataWrapper;
import com.velbeno.gifshow.plugin.impl.live.LiveFloatingWindowDelegate;
import com.velbeno.gifshow.plugin.impl.live.LiveFloatingWindowSupport;
import com.velbeno.gifshow.postwork.PostWorkListener;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.utility.plugin.Plugin;

import d.b.a_2;

import g.C.a.a.b_2;

import i.c.d.g_2;
import i.c.q_2;
import i.c.z;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Extends LiveFloatingWindowSupport as well as Plugin, so an implementation must also provide that
 * interface's members.
 */
public interface CommercialPlugin extends Plugin, LiveFloatingWindowSupport {

    boolean showReducePopup(GifshowActivity activity, View view, View dropdownView, Object fragment,
                            View.OnClickListener clickListener, boolean isSlidePlay);

    /**
     * Same as the overload above, plus a PopupInterface.Callback; that one takes none.
     */
    boolean showReducePopup(GifshowActivity activity, View view, View dropdownView, Object fragment,
                            View.OnClickListener clickListener, boolean isSlidePlay,
                            PopupInterface.Callback callback);

    void addOrderedAppPresenter(@a_2 PresenterV2 presenter, boolean isSlidePlay);

    g.v.a.a_2 getAdHodorDownloader(@a_2 DownloadTask.DownloadRequest request);

    DownloadListener getSingletonDownloadListener();

    /**
     * Add and remove take the same address and listener pair, so removal must use the address the
     * listener was added with.
     */
    void addEmbeddedDownloadListener(@a_2 String address, @a_2 DownloadListener listener);

    void removeEmbeddedDownloadListener(@a_2 String address, @a_2 DownloadListener listener);

    String getDownloadRealUrl(String realUrl);

    /**
     * Listeners are varargs: callers may pass none, one or several, and with none the array is
     * empty, not null.
     */
    q_2<Integer> processDownload(Activity activity, AdDataWrapper wrapper, DownloadListener... listeners);

    /**
     * Adds a showDialog flag to the overload above; the Hodor variant below takes the same
     * arguments.
     */
    q_2<Integer> processDownload(Activity activity, AdDataWrapper wrapper, boolean showDialog, DownloadListener... listeners);

    q_2<Integer> processDownloadInHodor(Activity activity, AdDataWrapper wrapper, boolean showDialog, DownloadListener... listeners);

    void startDownloadCenterActivity(Context context, AdDownloadCenterSource source);

    Class<?> getDownloadCenterActivity();

    void wakeInstallAdApk(final Context context, File file);

    void onPackageInstallationDetected(@a_2 String packageName);

    z<List<QPhoto>> getLiveFansTopEarnCoinFeed(int feedCount);

    PhotoAdActionBarClickProcessor buildProcessor();

    boolean isAd(@a_2 BaseFeed baseFeed);

    boolean isPureHtml(PhotoAdvertisement advertisement);

    String convertMerchantUrl(String url, PhotoAdvertisement advertisement);

    Intent buildPhotoAdvertisementIntent(@a_2 GifshowActivity activity, @a_2 String url);

    void handleShareTooBarKuaiXiangJsBridge(String html);

    void startFansTopActivity(Activity activity, String llsid, String authorId, String photoId);

    void publishWorksFromFansTopBridge(Activity activity, String recoReason, String tag,
                                       int type, PostWorkListener postWorkListener);


    void startPhotoAdvertisementWebActivity(Activity activity, BaseFeed feed, @a_2 String url, String title);

    /**
     * Keyed by the page, source and tabId triple, so a check must use the values passed to
     * startCacheAwardVideo.
     */
    boolean hasAwardVideoCache(int page, int source, int tabId);

    void startCacheAwardVideo(int page, int source, int tabId, long timeBudget);

    /**
     * Same as the four-argument-after-activity overload above, plus a trailing int type.
     */
    void startPhotoAdvertisementWebActivity(Activity activity, BaseFeed feed, @a_2 String url, String title, int type);

    /**
     * Takes and returns Serializable, so callers must cast the result to the type they expect.
     */
    Serializable handleBusinessJsBridgeForResult(Activity activity, WebView webView, Serializable data);

    List<Integer> getPredefinedTemplatesResId();

    void onOpenProfileOrH5(BaseFeed feed, GifshowActivity activity, int source);

    boolean isBusinessUser(int userType);

    void requestAd(g.t.a.d.a.a_2 requester, BaseFeed feed, int position, g.t.a.d.c.a_2 resolver);

    boolean isAdProfileDisabled(BaseFeed feed);

    boolean isAdProfileDisabledForLeftSlide(BaseFeed feed);

    void syncAppendCommonAdLogParams(int source, @a_2 BaseFeed feed, @a_2 AdLogWrapper wrapper);

    boolean isCommercialPage(QPhoto photo);

    /**
     * The isSinglePhoto and isShowCacheView flags also appear in appendDetailPresenter and
     * getAdDetailType; pass matching values for one detail page.
     */
    @a_2
    BaseFragment buildDetailFragment(@a_2 BaseFeed photo, boolean isSinglePhoto, boolean isShowCacheView);

    void appendDetailPresenter(b_2 holder, boolean isSinglePhoto, boolean isShowCacheView);

    void appendHomePresenter(b_2 holder, PhotoType photoType, int source, int tabId);

    void appendNasaSlideFragmentPresenter(b_2 holder);

    void appendHotFragmentPresenter(b_2 viewModelHolder);

    void addSearchResultTabPresenter(PresenterV2 presenter);

    void appendFollowFeedPresenter(@a_2 PresenterV2 presenter);

    void appendRefreshPresenter(b_2 holder);

    void appendKuaiXiangEntrancePresenter(b_2 holder, ViewStub kxEntranceViewStub, View kxNewSlidePlayView);

    PresenterV2 getBusinessThanosPresenter();

    void appendKuaiXiangDetailPresenter(b_2 holder, boolean isSinglePhoto);

    /**
     * Argument order matters: dest is the feed written, source the one read.
     */
    void setFansTopWholeArea(BaseFeed dest, BaseFeed source);

    boolean tryOpenNewFansTopWebViewActivity(Activity hostOrThemeActivity, String authorId, String photoId);

    int getAdDetailTypeByFragment(Fragment fragment);

    int getAdDetailType(@a_2 BaseFeed feed, boolean isSinglePhoto, boolean isShowCacheView);

    boolean enableResumeNetMobileLimitTask();

    void reportDiyAdLog(String ksOrderId, int logType, String extParams, List<String> urls, String dataSource);

    PresenterHolder createHomePresenterHolder(ViewGroup parent, int viewType, Object obj);

    @a_2
    LiveFloatingWindowDelegate getLiveFloatingWindowDelegate();

    void initializeGameCenterLogListener(List<String> urlPatternList);

    /**
     * Takes and returns plain Objects, so callers must cast the result themselves.
     */
    Object savePhotoLocalParams(BaseFeed baseFeed, String encodePhotoCaption, Object playerResumeOptions);

    boolean hasAdFeedNegativeReason(Object adFeedLogContext);

    /**
     * WebDialogInfo has a private constructor, so info always comes from WebDialogInfo.builder().
     */
    DialogFragment showWebViewDialog(@a_2 WebDialogInfo info, BridgeHandlerAppender bridgeHandlerAppender, BaseFeed feed, g_2<String> closeHandler);

}
