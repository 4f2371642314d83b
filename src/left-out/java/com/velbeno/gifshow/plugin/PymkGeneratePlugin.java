/*
 * Provides factories built around RecyclerFragment: a RecyclerAdapter of RecoUser, a fragment from
 * getExposeFragment, and PymkInsertDelegate builders for follow list, notice, home follow, news
 * and profile bottom. Each builder takes the fragment it inserts into, and some also take extra
 * state.
 */
package com.velbeno.gifshow.plugin;

import com.kwai.framework.model.user.RecoUser;
import com.kwai.framework.model.user.User;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.interfaces.PymkEventWrapper;
import com.velbeno.gifshow.interfaces.PymkInsertDelegate;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.utility.plugin.Plugin;

import framework.common.base.util.CommonProto;
import framework.common.base.util.NotificationDrawableIds;

import java.util.concurrent.atomic.AtomicBoolean;

public interface PymkGeneratePlugin extends Plugin {

    void addFollowHeader(PresenterV2 presenter);

    /**
     * The adapter shares the RecoUser element type with its fragment; showContactCard is an int
     * here but a boolean in getExposeFragment.
     */
    RecyclerAdapter<RecoUser> createAggregateAdapter(RecyclerFragment<RecoUser> fragment,
                                                     boolean showReason, String logPageName, int showContactCard, PymkEventWrapper wrapper);

    /**
     * isLoadingMore is an AtomicBoolean, a single mutable flag object, so a change made by either
     * the caller or the delegate is seen by the other.
     */
    PymkInsertDelegate createFollowListPymk(RecyclerFragment fragment, AtomicBoolean isLoadingMore);

    PymkInsertDelegate createNoticePymkDelegate(RecyclerFragment fragment);

    PymkInsertDelegate createHomeFollowPymkDelegate(RecyclerFragment fragment);

    RecyclerFragment getExposeFragment(int viewInfo, boolean showReason, boolean needUserAuth, boolean showContactCard, String logPageName);

    /**
     * Insert position, follow-only flag and delay arrive wrapped in CommonProto and
     * NotificationDrawableIds objects, while mAddNum and isFeedsModeEnabled are plain values.
     */
    PymkInsertDelegate bindNewsPymk(RecyclerFragment recyclerView,
                                    int mAddNum, CommonProto<Integer> mInsertPos, CommonProto<Boolean> mIsFollowUsersOnly,
                                    NotificationDrawableIds<Object, Long> mDelayMS, boolean isFeedsModeEnabled);

    PymkInsertDelegate bindProfileBottomPymk(User user, RecyclerFragment fragment);
}
