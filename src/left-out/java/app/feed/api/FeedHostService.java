/*
 * Declares what the feed code asks of its host: profile and photo lookups returned as Observables,
 * tag-click logging, home and camera intents, the app context and the feed config manager. It also
 * takes on every member of LiveFloatingWindowSupport. CoverScale reaches it through Singleton.get
 * to read the app context.
 */
package app.feed.api;

import android.content.Context;
import android.content.Intent;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.UserInfo;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.velbeno.gifshow.homepage.HomeTab;
import com.velbeno.gifshow.plugin.impl.live.LiveFloatingWindowSupport;

import io.reactivex.Observable;

public interface FeedHostService extends LiveFloatingWindowSupport {

    Observable<UserInfo> getUserProfileV2(String userId, boolean isDetail, RequestTiming requestTiming);


    void logPhotoTagClickEvent(
            BaseFeed feed,
            String expTag,
            ClientContent.TagPackage tagPackage);


    int getChorusIcon();

    void startHomeActivity(RxFragmentActivity activity, HomeTab tab);

    @Deprecated
    boolean cursorHasMore(String cursor);

    Observable<BaseFeed> getPhotoInfos(String photoId);

    /**
     * CoverScale needs this context's resources to tell the current orientation.
     */
    Context getAppContext();

    FeedConfigManager getFeedConfigManager();

    /**
     * 首页Intent
     * */
    Intent buildHomeActivityIntent();

    /**
     * 跳转到拍照页
     * */
    Intent buildForward2CameraIntent();


    BaseFeed createMomentFeed();

}
