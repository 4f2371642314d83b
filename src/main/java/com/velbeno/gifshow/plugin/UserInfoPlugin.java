/*
 * Declares a plugin contract for user-related features: presenter registration, listing a photo's
 * likers, changing user settings, block-list entry and presenter creation, follow referral text
 * and relation updates. changeUserSettings is the only method that returns an Observable, so its
 * result arrives asynchronously.
 */
package com.velbeno.gifshow.plugin;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.kwai.framework.model.user.User;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.RecyclerPresenter;
import com.velbeno.gifshow.settings.holder.entries.BaseEntryHolder;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public interface UserInfoPlugin extends Plugin {
    void addUserPresenters(PresenterV2 presenterV2);

    /**
     * Both the argument and the result are marked NonNull, so callers need no null check on the
     * returned Uri.
     */
    @NonNull
    Uri buildPhotoLikerUsersUri(@NonNull QPhoto qPhoto);

    Observable<Response<ActionResponse>> changeUserSettings(String key, int value);

    BaseEntryHolder createBlackListEntryHolder(GifshowActivity gifshowActivity);

    RecyclerPresenter createBlockUserPresenter();

    String getFollowActRef(Fragment fragment, User user);

    boolean isUserListActivity(Activity activity);

    void startPhotoLikeUsersActivity(@NonNull Context context, @NonNull QPhoto qPhoto);

    void updateUserRelation(User user);
}
