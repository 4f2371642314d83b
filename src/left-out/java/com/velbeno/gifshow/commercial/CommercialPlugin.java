/*
 * Declares one plugin contract, extending Plugin and LiveFloatingWindowSupport, through which app
 * code reaches ad features. These cover reduce popups, ad downloads and their listeners, ad web
 * pages and dialogs, award video caching, presenters appended for home, detail and feed screens,
 * and ad checks and logging on BaseFeed values. Download entry points return RxJava
 * Observable<Integer> streams and accept any number of DownloadListener arguments. Several methods
 * come in overloads that add one parameter, such as a popup callback, a showDialog flag or an int
 * type.
 */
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

import androidx.annotation.NonNull;

import g.C.a.a.b_2;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Observable;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public interface CommercialPlugin extends Plugin, LiveFloatingWindowSupport {

    /**
     * Returns a boolean. The overload below takes the same arguments plus a
     * PopupInterface.Callback, so callers that need popup callbacks use that one.
     */
    boolean showReducePopup(GifshowActivity activity, View view, View dropdownView, Object fragment,
                            View.OnClickListener clickListener, boolean isSlidePlay);

    boolean showReducePopup(GifshowActivity activity, View view, View dropdownView, Object fragment,
                            View.OnClickListener clickListener, boolean isSlidePlay,
                            PopupInterface.Callback callback);

    /**
     * The presenter must not be null. isSlidePlay is the same flag that the reduce popup methods
     * take.
     */
    void addOrderedAppPresenter(@NonNull PresenterV2 presenter, boolean isSlidePlay);

    g.v.a.a_2 getAdHodorDownloader(@NonNull DownloadTask.DownloadRequest request);

    DownloadListener getSingletonDownloadListener();

    void addEmbeddedDownloadListener(@NonNull String address, @NonNull DownloadListener listener);

    void removeEmbeddedDownloadListener(@NonNull String address, @NonNull DownloadListener listener);

    String getDownloadRealUrl(String realUrl);

    /**
     * When no listeners are passed, the varargs array is zero-length rather than null. The
     * overload below inserts a showDialog flag before the listeners, and processDownloadInHodor
     * takes the same four parameters.
     */
    Observable<Integer> processDownload(Activity activity, AdDataWrapper wrapper, DownloadListener... listeners);

    Observable<Integer> processDownload(Activity activity, AdDataWrapper wrapper, boolean showDialog, DownloadListener... listeners);

    Observable<Integer> processDownloadInHodor(Activity activity, AdDataWrapper wrapper, boolean showDialog, DownloadListener... listeners);

    void startDownloadCenterActivity(Context context, AdDownloadCenterSource source);

    Class<?> getDownloadCenterActivity();

    /**
     * The final modifier on the context parameter binds no implementation, because Java does not
     * carry it into interface method signatures.
     */
    void wakeInstallAdApk(final Context context, File file);

    void onPackageInstallationDetected(@NonNull String packageName);

    Observable<List<QPhoto>> getLiveFansTopEarnCoinFeed(int feedCount);

    PhotoAdActionBarClickProcessor buildProcessor();

    boolean isAd(@NonNull BaseFeed baseFeed);

    boolean isPureHtml(PhotoAdvertisement advertisement);

    String convertMerchantUrl(String url, PhotoAdvertisement advertisement);

    Intent buildPhotoAdvertisementIntent(@NonNull GifshowActivity activity, @NonNull String url);

    void handleShareTooBarKuaiXiangJsBridge(String html);

    void startFansTopActivity(Activity activity, String llsid, String authorId, String photoId);

    void publishWorksFromFansTopBridge(Activity activity, String recoReason, String tag,
                                       int type, PostWorkListener postWorkListener);


    /**
     * The overload below adds an int type argument. Both overloads require a non-null url.
     */
    void startPhotoAdvertisementWebActivity(Activity activity, BaseFeed feed, @NonNull String url, String title);

    /**
     * hasAwardVideoCache and startCacheAwardVideo take the same page, source and tabId triple.
     * startCacheAwardVideo adds a long timeBudget.
     */
    boolean hasAwardVideoCache(int page, int source, int tabId);

    void startCacheAwardVideo(int page, int source, int tabId, long timeBudget);

    void startPhotoAdvertisementWebActivity(Activity activity, BaseFeed feed, @NonNull String url, String title, int type);

    /**
     * Both the data argument and the result are typed Serializable, so callers cast the result to
     * the concrete type they expect.
     */
    Serializable handleBusinessJsBridgeForResult(Activity activity, WebView webView, Serializable data);

    List<Integer> getPredefinedTemplatesResId();

    void onOpenProfileOrH5(BaseFeed feed, GifshowActivity activity, int source);

    boolean isBusinessUser(int userType);

    void requestAd(g.t.a.d.a.a_2 requester, BaseFeed feed, int position, g.t.a.d.c.a_2 resolver);

    boolean isAdProfileDisabled(BaseFeed feed);

    boolean isAdProfileDisabledForLeftSlide(BaseFeed feed);

    void syncAppendCommonAdLogParams(int source, @NonNull BaseFeed feed, @NonNull AdLogWrapper wrapper);

    boolean isCommercialPage(QPhoto photo);

    /**
     * Returns a non-null fragment. getAdDetailType and appendDetailPresenter take the same
     * isSinglePhoto and isShowCacheView flags.
     */
    @NonNull
    BaseFragment buildDetailFragment(@NonNull BaseFeed photo, boolean isSinglePhoto, boolean isShowCacheView);

    void appendDetailPresenter(b_2 holder, boolean isSinglePhoto, boolean isShowCacheView);

    void appendHomePresenter(b_2 holder, PhotoType photoType, int source, int tabId);

    void appendNasaSlideFragmentPresenter(b_2 holder);

    void appendHotFragmentPresenter(b_2 viewModelHolder);

    void addSearchResultTabPresenter(PresenterV2 presenter);

    void appendFollowFeedPresenter(@NonNull PresenterV2 presenter);

    void appendRefreshPresenter(b_2 holder);

    void appendKuaiXiangEntrancePresenter(b_2 holder, ViewStub kxEntranceViewStub, View kxNewSlidePlayView);

    PresenterV2 getBusinessThanosPresenter();

    void appendKuaiXiangDetailPresenter(b_2 holder, boolean isSinglePhoto);

    /**
     * Takes the destination feed first and the source feed second.
     */
    void setFansTopWholeArea(BaseFeed dest, BaseFeed source);

    boolean tryOpenNewFansTopWebViewActivity(Activity hostOrThemeActivity, String authorId, String photoId);

    int getAdDetailTypeByFragment(Fragment fragment);

    int getAdDetailType(@NonNull BaseFeed feed, boolean isSinglePhoto, boolean isShowCacheView);

    boolean enableResumeNetMobileLimitTask();

    void reportDiyAdLog(String ksOrderId, int logType, String extParams, List<String> urls, String dataSource);

    PresenterHolder createHomePresenterHolder(ViewGroup parent, int viewType, Object obj);

    @NonNull
    LiveFloatingWindowDelegate getLiveFloatingWindowDelegate();

    void initializeGameCenterLogListener(List<String> urlPatternList);

    /**
     * Both the player options argument and the result are typed Object, so callers cast to the
     * concrete types.
     */
    Object savePhotoLocalParams(BaseFeed baseFeed, String encodePhotoCaption, Object playerResumeOptions);

    boolean hasAdFeedNegativeReason(Object adFeedLogContext);

    DialogFragment showWebViewDialog(@NonNull WebDialogInfo info, BridgeHandlerAppender bridgeHandlerAppender, BaseFeed feed, Consumer<String> closeHandler);

}
