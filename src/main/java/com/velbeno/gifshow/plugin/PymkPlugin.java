/*
 * Provides recommend-user presenter factories, a status upload, follow-state updating on three
 * views, and add and remove calls for PymkFollowReporter objects, which pair with
 * reportUserFollow.
 */
package com.velbeno.gifshow.plugin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwai.framework.model.user.User;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public interface PymkPlugin extends Plugin {

    PresenterV2 newRecommendUserClickPresenter();

    PresenterV2 newRecommendUserInfoPresenter();

    PresenterV2 newRecommendUserAvatarPresenter();

    Observable<Response<ActionResponse>> uploadRecommendStatus(String source);

    /**
     * Takes the same PymkFollowReporter type as removePymkFollowReporter, so the object passed
     * here is the one to pass when removing it.
     */
    void addPymkFollowReporter(PymkFollowReporter pymkDataUpdate);

    void reportUserFollow(User user);

    void removePymkFollowReporter(PymkFollowReporter pymkDataUpdate);

    /**
     * Answers for a fragment passed from outside; PymkFragmentInterface below lets a fragment
     * answer the same question itself, with no argument.
     */
    boolean isPymkFragmentAvailable(BaseFragment baseFragment);

    /**
     * All three views must be non-null; user carries no such mark.
     */
    void updateFollowState(User user, @NonNull View contentView, @NonNull ImageView followButtonIcon, @NonNull TextView followButtonText);

    interface PymkFragmentInterface {
        boolean isPymkFragmentAvailable();
    }

    /**
     * findPymkUserIndex returns an int for a User, the same kind of int that reportPymk takes as
     * position.
     */
    interface PymkFollowReporter {
        int findPymkUserIndex(User user);

        void reportPymk(User user, int position);
    }
}
