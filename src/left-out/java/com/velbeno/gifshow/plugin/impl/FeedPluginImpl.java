/*
 * Adds device, child-lock, promotion, memory, carrier and browse-style values to outgoing request
 * parameters, and strips location from them when it may not be read. It also implements
 * FeedHostService, where some methods delegate to other plugins, singletons and utility classes.
 * The static processor acts only through UrlParamProcessors, once registerUrlParamsProcessor hands
 * it over. The class holds no instance state, so its methods need no call order.
 */
package com.velbeno.gifshow.plugin.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.UserInfo;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.velbeno.gifshow.KwaiApp;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.entity.feed.MomentFeed;
import com.velbeno.gifshow.homepage.HomeTab;
import com.velbeno.gifshow.http.response.ProfileFeedResponse;
import com.velbeno.gifshow.log.LogEncryptor;
import com.velbeno.gifshow.model.Action;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.StyleTypeInfo;
import com.velbeno.gifshow.model.response.PhotoResponse;
import com.velbeno.gifshow.model.response.UserProfileResponse;
import com.velbeno.gifshow.plugin.MessagePlugin;
import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;
import com.velbeno.gifshow.plugin.impl.childlock.ChildLockUtil;
import com.velbeno.gifshow.record.util.KtvFeedUtils;
import com.velbeno.gifshow.record.util.QuickSettingUtils;
import com.velbeno.gifshow.retrofit.tools.ApiTools;
import com.velbeno.gifshow.util.PermissionUtils;
import com.velbeno.gifshow.util.PhoneNumUtil;
import com.velbeno.gifshow.widget.IPhotoDetailMusicHelper;
import com.velbeno.page.router.ActivityCallback;
import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.function.Supplier;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import androidx.annotation.NonNull;

import app.homepage.plugin.HomePagePluginProvider;
import app.feed.api.FeedConfigManager;
import app.feed.api.FeedHostService;
import app.feed.api.FeedMarker;
import app.resources3.UrlParamProcessors;
import app.player.CacheFileNames;
import app.router.config.WebNativePrefFacade;
import app.gson.config.GsonBuilderHolder;
import app.ui.strings.DidProvider;
import app.framework.base.context.AppContextHolder;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FeedPluginImpl implements FeedHostService {
    public static void registerUrlParamsProcessor() {
        UrlParamProcessors.addProcessor(FeedPluginImpl::processUrlParams);
    }

    /**
     * Changes params in place. cl, did_gt and pm_tag are added only when their conditions hold.
     * iuid, max_memory, isp and browseType are written on every call, and lat and lon may be
     * removed.
     */
    public static void processUrlParams(@NonNull Map<String, String> params) {
        // Location may be kept only while the app is in the foreground and holds
        // ACCESS_FINE_LOCATION. The flag is worked out first but acted on last, so lat and lon
        // already in the map are dropped when either check fails.
        boolean canGetLocationInfo = ActivityContext.getInstance().isAppOnForeground()
                && PermissionUtils.hasPermission(AppContextHolder.appContext, "android.permission.ACCESS_FINE_LOCATION");
        // cl is only ever set to "1" and is never cleared here, so a map that already has cl keeps
        // it when child lock is off.
        if (ChildLockUtil.getChildLockEnable()) {
            params.put("cl", "1");
        }
        // A did of 0 counts as absent and skips did_gt. Otherwise the value is read a second time
        // and written as a decimal string, so 42 becomes "42".
        if (DidProvider.getDid() != 0) {
            params.put("did_gt", String.valueOf(DidProvider.getDid()));
        }
        params.put("iuid", AppContextHolder.iuid);
        String pmTag = WebNativePrefFacade.getPromoteTag();
        // A non-empty pm_tag already in params wins. The stored promote tag fills pm_tag only when
        // the key is missing or empty, and an empty stored tag adds nothing.
        if (!TextUtils.isEmpty(pmTag) && TextUtils.isEmpty(params.get("pm_tag"))) {
            params.put("pm_tag", pmTag);
        }
        params.put("max_memory", KwaiApp.getAppMaxMemory());
        // The carrier name is read synchronously and written as returned, with no emptiness check.
        String isp = PhoneNumUtil.syncGetOperatorName(RetrofitManager.getInstance().getContext());
        params.put("isp", isp);
        // The static browse type is captured as a string at call time, so later changes reach only
        // requests processed after them.
        params.put("browseType", String.valueOf(StyleTypeInfo.sBrowseType));
        // Removal comes after every put, so nothing above can put lat or lon back.
        if (!canGetLocationInfo) {
            params.remove("lat");
            params.remove("lon");
        }
    }

    @Override
    public FeedConfigManager getFeedConfigManager() {
        return Singleton.get(FeedConfigManager.class);
    }

    public void handleAction(Activity targetActivity, Action action, Map<String, String> extraData) {
    }

    /**
     * Creating a group reuses MessagePlugin's new-conversation screen, passing requestCode and
     * callback through unchanged.
     */
    public void startCreateGroupActivity(int requestCode, ActivityCallback callback) {
        PluginManager.get(MessagePlugin.class).startNewConversationActivity(requestCode, callback);
    }

    public void onActivityDestory(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void startHomeActivity(RxFragmentActivity rxFragmentActivity, HomeTab homeTab) {
        HomePagePluginProvider.getHomePagePlugin().startActivity(rxFragmentActivity, homeTab);
    }

    public Observable<Response<ProfileFeedResponse>> profileFeed(String uid, String pcursor, int pageSize, String source, String count, String likedCount) {
        return null;
    }

    public Observable<Response<UserProfileResponse>> userProfileV2(String userId, boolean refresh, RequestTiming timing) {
        return null;
    }

    @Override
    public Observable<UserInfo> getUserProfileV2(String userId, boolean refresh, RequestTiming timing) {
        return Observable.empty();
    }

    @Override
    public Observable<BaseFeed> getPhotoInfos(String bizId) {
        return null;
    }

    public Observable<QPhoto> getPhotoInfo(String photoId, String bizId) {
        return null;
    }

    @Override
    public Set<String> getEnableLiveFloatingWindowActivitys() {
        // Builds a new empty set on every call through an anonymous HashSet subclass, so a caller
        // changing it does not affect later calls.
        return new HashSet<String>() {};
    }

    @Override
    public Intent buildHomeActivityIntent() {
        return HomePagePluginProvider.getHomePagePlugin().getLaunchIntent(AppContextHolder.getInstance().getAppContext());
    }

    public boolean enableSlidePlay() {
        return false;
    }

    @Override
    public void logPhotoTagClickEvent(BaseFeed photo, String positionUrlPackage, ClientContent.TagPackage taPackage) {
    }

    public Float getScrollOutScreenCount(Activity activity) {
        return null;
    }

    public IPhotoDetailMusicHelper createPhotoDetailMusicHelper(Fragment fragment, BaseFeed baseFeed) {
        return null;
    }

    public Observable<PhotoResponse> getPhotoInfos(@NonNull BaseFeed baseFeed) {
        return null;
    }

    public Supplier<Long> getPrefetchSize() {
        return null;
    }

    public void startArticle(Context context, BaseFeed feed, Intent intent, View coverView) {
    }

    public void doUploadToPlatformShare(GifshowActivity activity, BaseFeed photo, KwaiOp extraOperation) {
    }

    @Override
    public int getChorusIcon() {
        return KtvFeedUtils.getChorusIcon();
    }

    public String getProxyCacheKey(CDNUrl imageUrl, String suffix) {
        // The key is the file name that CacheFileNames derives from the CDN URL plus the suffix.
        return CacheFileNames.fileNameFromCdnUrl(imageUrl, suffix);
    }

    @Override
    public Intent buildForward2CameraIntent() {
        return QuickSettingUtils.getForward2CameraIntent(AppContextHolder.getInstance().getAppContext());
    }

    @Override
    public Context getAppContext() {
        return AppContextHolder.appContext;
    }

    /**
     * Device IDs become a Gson JSON array, then bytes in the platform default charset (UTF-8 on
     * Android), then LogEncryptor AES output, then Base64. Flag 0 is Base64.DEFAULT, which wraps
     * long output and ends with a newline, so callers comparing or embedding the string must allow
     * for that.
     */
    public String getEncryptedImeisInBase64(Context context) {
        List<String> ids = SystemUtil.getDeviceIds(context);
        return Base64.encodeToString(LogEncryptor.INSTANCE.aesEncrypt(GsonBuilderHolder.GSON.toJson(ids).getBytes()), 0);
    }

    public String getEncryptedImsisInBase64(Context context) {
        return null;
    }

    @Override
    public boolean cursorHasMore(String pcursor) {
        // Whether more pages exist is decided by ApiTools.hasMore from the cursor string alone.
        return ApiTools.hasMore(pcursor);
    }

    public boolean isArticle(BaseFeed mEntity) {
        return false;
    }

    public FeedMarker getFunctionsForLive() {
        return Singleton.get(FeedMarker.class);
    }

    @Override
    public BaseFeed createMomentFeed() {
        // Each call returns a new MomentFeed typed as BaseFeed.
        return new MomentFeed();
    }

    public long increaseFeedListRequestTimes() {
        return 0;
    }

    public void saveRequestTimes() {
    }

    public int getImageTagResourceId(BaseFeed feed) {
        return 0;
    }

    public void prepareRecoExtInfoAsync(Context context) {
    }
}
