/*
 * Exposes moment features through the plugin layer: image preview, publishing, location and
 * friend-moment screens, tag and aggregation pages, and draft removal. Screens open from an
 * Activity or a GifshowActivity. Profile pieces come back as a PageDelegate, a PresenterV2 or a
 * Map, which the caller attaches.
 */
package com.velbeno.gifshow.plugin;

import android.app.Activity;
import android.os.Bundle;

import com.kuaishou.android.model.mix.Location;
import com.kwai.framework.model.user.User;
import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.feed.MomentPictureInfo;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.interfaces.OnFragmentCreatedListener;
import com.velbeno.gifshow.model.PreviewModel;
import com.velbeno.gifshow.model.response.MomentTopicResponse;
import com.velbeno.gifshow.plugin.impl.profile.MomentLocateParam;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.page.router.ActivityCallback;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import framework.ui.home.page.tab.delegate.PageDelegate;

import java.util.List;
import java.util.Map;

public interface MomentPlugin extends Plugin {

    /**
     * 0x0110 is 272 in decimal.
     */
    int REQ_OPEN_MOMENT_AGGREGATION = 0x0110;

    /**
     * Two preview forms: this one takes PreviewModel items and previewImages takes plain Strings;
     * both also take the same int index and an Activity.
     */
    void preview(List<PreviewModel> photoList, int selectedPhotoIndex, Activity activity);

    void previewImages(List<String> photoList, int selectedPhotoIndex, Activity activity);

    void previewPicture(MomentPictureInfo picture, String momentId, String momentTagId, KwaiImageView imageView, GifshowActivity activity);

    /**
     * The input must be non-null; the returned String carries no nullness mark.
     */
    String parseMomentIdFromUrl(@NonNull String momentIdFromUrl);

    void startPublishActivity(GifshowActivity activity, int creativeId, int requestCode);

    void startLocation(Activity activity, Location locationId);

    void startFriendMomentActivity(GifshowActivity activity, ActivityCallback callback);

    /**
     * The locate variant takes a non-null MomentLocateParam and no ActivityCallback, unlike
     * startFriendMomentActivity.
     */
    void startFriendMomentActivityForLocate(GifshowActivity activity, @NonNull MomentLocateParam param);

    /**
     * Returns a delegate typed to a BaseFragment subclass; createdListener is passed in together
     * with the tab info and bundle.
     */
    PageDelegate<? extends BaseFragment> createProfileMomentFragment(User user, PagerSlidingTabStrip.TabInfo tabInfo,
                                                                     Bundle bundle, OnFragmentCreatedListener createdListener);

    void startMomentAggregationActivity(GifshowActivity activity, MomentTopicResponse.MomentTagModel data);

    void addFollowHeader(PresenterV2 presenter);

    void deleteDraft();

    void startTagActivity(Activity activity, MomentTopicResponse.MomentTagModel momentTagModel);

    /**
     * Takes a boolean flag and an int count; compare createProfileMomentMap, which returns a
     * Map<String, Object>.
     */
    PresenterV2 createProfilePresenter(boolean showVideo, int videoCacheCount);

    Map<String, Object> createProfileMomentMap();
}
