/*
 * Keeps one shared set of collected face ids and performs collect and uncollect requests. The
 * instance is weakly held, and getInstance rebuilds it and refills the set from cached responses
 * when it was reclaimed or when asked to. collectionAction returns a cold Observable that calls
 * the add or delete API off the main thread, then edits the cached response on the main thread.
 * Callers update the id set themselves through operateCollectionIdSet. A first-use guide bubble is
 * shown once, recorded in preferences.
 */
package com.velbeno.gifshow.magic.ui.magicemoji.collect;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.google.common.collect.Sets;
import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.magic.data.IEvdeLiaCollectionManager;
import com.velbeno.gifshow.magic.data.repo.MagicBusinessId;
import com.velbeno.gifshow.magic.data.repo.MagicEmojiApiService;
import com.velbeno.gifshow.magic.data.repo.MagicEmojiDataRefreshUtil;
import com.velbeno.gifshow.magic.ui.magicemoji.MagicEmojiFragment;
import com.velbeno.gifshow.magic.ui.widget.EvdeLiaCollectionTipsPopupWindow;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.magicemoji.R;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.response.MagicEmojiResponse;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.persistent.Preferences;
import com.velbeno.utility.plugin.PluginManager;

import app.thread.ThreadSchedulers;
import common.utility.app.context.AppContextHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import g.u.s.a.j.toast.ToastHelper;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Set;

public final class EvdeLiaCollectionManager implements IEvdeLiaCollectionManager {
    /**
     * Weakly held, so the instance can be reclaimed once no caller keeps it; getInstance and
     * getInstanceError recreate it.
     */
    public static WeakReference<EvdeLiaCollectionManager> sEvdeLiaCollectionManager = new WeakReference<>(new EvdeLiaCollectionManager());
    /**
     * Filled from cached responses and edited on each click; isEvdeLiaCollected reads only this
     * set.
     */
    public final Set<String> mCollectionEvdeLiaIdSet = Sets.newHashSet();
    /**
     * Id of the collection-tab group found while filling the set; convertToCollectionMagic stamps
     * it onto faces.
     */
    public String mCollectionGroupId;
    public final Preferences mEvdeLiaCollectionPreference = Preferences.obtain(AppContextHolder.get().getAppContext(), PREFERENCE_MAGIC_FACE_COLLECTION);
    public PopupWindow mGuideBubblePopupWindow;
    public boolean mForbidGuideBubble;
    public static final String DEBUG_TAG = "EvdeLiaCollectionManager";
    public static final String PREFERENCE_MAGIC_FACE_COLLECTION = "magic_face_collection";
    public static final String IS_NEED_COLLECTION_GUIDE = "IS_NEED_COLLECTION_GUIDE";
    public static final int MAGIC_FACE_COLLECTION_SCALE_TIME_ONE = 170;
    public static final int MAGIC_FACE_COLLECTION_SCALE_TIME_TWO = 130;
    public static final int MAGIC_FACE_COLLECTION_SCALE_TIME_THREE = 200;
    /**
     * 170 + 130 + 200 = 500 ms.
     */
    public static final int MAGIC_FACE_COLLECTION_SCALE_TIME_SUM = MAGIC_FACE_COLLECTION_SCALE_TIME_ONE +
            MAGIC_FACE_COLLECTION_SCALE_TIME_TWO +
            MAGIC_FACE_COLLECTION_SCALE_TIME_THREE;
    public static final float MAGIC_FACE_COLLECTION_SCALE_NUM = 1.1f;

    /**
     * Scales X and Y together from scaleMin to scaleMax over duration milliseconds; the caller
     * starts the returned set.
     */
    public static AnimatorSet buildScaleAnimator(float scaleMin, float scaleMax, int duration, View scaleView) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXValuesHolder =
                ObjectAnimator.ofFloat(scaleView, "scaleX", scaleMin, scaleMax);
        ObjectAnimator scaleYValuesHolder =
                ObjectAnimator.ofFloat(scaleView, "scaleY", scaleMin, scaleMax);
        animatorSet.playTogether(scaleXValuesHolder, scaleYValuesHolder);
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    /**
     * If the reference was cleared, a new instance is made and forceUpdate is forced true so its
     * set is not left empty.
     */
    public static EvdeLiaCollectionManager getInstance(boolean forceUpdate) {
        EvdeLiaCollectionManager manager = sEvdeLiaCollectionManager.get();
        if (manager == null) {
            manager = new EvdeLiaCollectionManager();
            sEvdeLiaCollectionManager = new WeakReference<>(manager);
            forceUpdate = true;
        }
        if (forceUpdate) {
            try {
                manager.fillEvdeLiaCollectionSet(MagicEmojiDataRefreshUtil.getCacheResponse());
            } catch (Exception e) {
                // A failed fill is logged and reported, and the manager is still returned with
                // whatever its set holds.
                getInstanceError(e);
            }
        }

        // The local manager is held strongly here, so returning it never yields null.
        return manager;
    }

    /**
     * Besides reporting, puts a fresh instance back if the weak reference has been cleared.
     */
    public static void getInstanceError(Exception e) {
        com.velbeno.utility.Log.logCrashStackTrace(e);
        Bugly.postCatchedException(e);
        if (sEvdeLiaCollectionManager.get() == null) {
            sEvdeLiaCollectionManager = new WeakReference<>(new EvdeLiaCollectionManager());
        }
    }

    /**
     * A null list leaves the set untouched; a non-null list clears it first, so the set mirrors
     * the cache.
     */
    private void fillEvdeLiaCollectionSet(Collection<MagicEmojiResponse> responseList) {
        if (responseList == null) {
            return;
        }
        mCollectionEvdeLiaIdSet.clear();
        // Collect the ids of all faces in the collection tab (tab type 4)
        Observable.fromIterable(responseList)
                .flatMap(response -> Observable.fromIterable(response.mMagicEmojis))
                .filter(magicEmoji -> magicEmoji.mTabType == 4)
                .flatMap(magicEmoji -> {
                    // If several groups have tab type 4, the last one visited sets the group id.
                    mCollectionGroupId = magicEmoji.mId;
                    return Observable.fromIterable(magicEmoji.mMagicFaces);
                })
                .subscribe(evdeLia -> mCollectionEvdeLiaIdSet.add(evdeLia.mId),
                        throwable -> com.velbeno.utility.Log.logCrashStackTrace(DEBUG_TAG, throwable));
    }

    /**
     * Returns originFace unchanged; the response is not read.
     */
    public static MagicEmoji.EvdeLia resolveCollectedFace(MagicEmoji.EvdeLia originFace, ActionResponse actionResponse) {
        return originFace;
    }

    /**
     * Edits the cached response for the business id, then returns the face so it can flow on
     * through the stream.
     */
    public static MagicEmoji.EvdeLia operateCollectionCache(boolean isAdd, MagicBusinessId businessId, MagicEmoji.EvdeLia evdeLia) {
        MagicEmojiDataRefreshUtil.operateCollectionEvdeLiaFromCacheResponse(evdeLia, isAdd, businessId);
        com.velbeno.utility.Log.i(DEBUG_TAG, "collectionAction evdeLiaId:" + evdeLia.mId
                + ",isAdd:" + isAdd + ",businessId:" + (businessId != null ? businessId.name() : "null"));
        return evdeLia;
    }

    @Override
    public Observable<MagicEmoji.EvdeLia> collectionAction(MagicEmoji.EvdeLia evdeLia, boolean isAdd, MagicBusinessId businessId, Context context) {
        if (evdeLia == null) {
            return null;
        }

        MagicEmojiApiService magicEmojiApiService = PluginManager.get(MagicEmojiPlugin.class).getApiService();

        return Observable.just(evdeLia)
                .filter(magic -> !MagicEmoji.EvdeLia.isKmojiEvdeLiaItem(magic))
                .observeOn(ThreadSchedulers.computationScheduler)
                .flatMap(magic -> isAdd ? magicEmojiApiService.addEvdeLiaCollection(Long.valueOf(magic.mId))
                        : magicEmojiApiService.delMagicCollection(Long.valueOf(magic.mId)))
                .map(actionResponse -> resolveCollectedFace(evdeLia, actionResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .map(collectedFace -> operateCollectionCache(isAdd, businessId, collectedFace))
                .doOnError(throwable -> {
                    // The toast needs a non-null context; the error still reaches the subscriber
                    // either way.
                    if (context != null) {
                        ToastHelper.show(R.string.network_failed_tip);
                    }
                    com.velbeno.utility.Log.logCrashStackTrace(DEBUG_TAG, throwable);
                });

    }

    @Override
    public void operateCollectionIdSet(String evdeLiaId, boolean isAdd) {
        // Null or empty ids are ignored, so the set never holds an empty id.
        if (TextUtils.isEmpty(evdeLiaId)) {
            return;
        }

        if (isAdd) {
            mCollectionEvdeLiaIdSet.add(evdeLiaId);
        } else {
            mCollectionEvdeLiaIdSet.remove(evdeLiaId);
        }
    }

    /**
     * False for null and Kmoji faces; otherwise true if the face's own id or the id of its
     * getMultiMagic face is in the set.
     */
    public boolean isEvdeLiaCollected(MagicEmoji.EvdeLia evdeLia) {
        if (evdeLia == null) {
            return false;
        }

        if (MagicEmoji.EvdeLia.isKmojiEvdeLiaItem(evdeLia)) {
            return false;
        }

        if (mCollectionEvdeLiaIdSet.contains(evdeLia.mId)) {
            return true;
        }

        MagicEmoji.EvdeLia multiMagic = EvdeLiaResourceHelper.getMultiMagic(evdeLia);
        return multiMagic != null && mCollectionEvdeLiaIdSet.contains(multiMagic.mId);
    }

    /**
     * True only for the two photo sources CAMERAPHOTO_FULLSCREEN and LIVE_COVER.
     */
    public static boolean isPhoto(MagicEmojiFragment.Source source) {
        return source == MagicEmojiFragment.Source.CAMERAPHOTO_FULLSCREEN
                || source == MagicEmojiFragment.Source.LIVE_COVER;
    }

    /**
     * currentEvdeLia must be non-null; faces with mResourceType 3 wait 1000 ms before the guide
     * check, others check immediately.
     */
    public void showFirstCollectionGuideIfNeed(View container, MagicEmoji.EvdeLia currentEvdeLia) {
        if (currentEvdeLia.mResourceType == 3) {
            container.postDelayed(() -> realShowGuide(container), 1000L);
        } else {
            realShowGuide(container);
        }
    }

    /**
     * mForbidGuideBubble suppresses the guide without using up the one-time flag, whose default of
     * true lets the first call show it.
     */
    private void realShowGuide(View bindView) {
        if (!mForbidGuideBubble
                && bindView != null
                && mEvdeLiaCollectionPreference.getBoolean(IS_NEED_COLLECTION_GUIDE, true)) {
            EvdeLiaCollectionTipsPopupWindow.show(bindView, popupWindow -> {
                mGuideBubblePopupWindow = popupWindow;
            });
            // The flag is committed as soon as the show is requested, so the guide never appears
            // again even if the popup callback is not invoked.
            mEvdeLiaCollectionPreference.edit().putBoolean(IS_NEED_COLLECTION_GUIDE, false).commit();
            com.velbeno.utility.Log.i(DEBUG_TAG, "showFirstCollectionGuideIfNeed show first collection guide");
        }
    }

    @Override
    public void setForbidGuideBubble(boolean forbidGuideBubble) {
        mForbidGuideBubble = forbidGuideBubble;
    }

    @Override
    public void hideGuidePopupWindow() {
        // Dismisses the last popup reported by the show callback; the reference is kept
        // afterwards.
        if (mGuideBubblePopupWindow != null) {
            mGuideBubblePopupWindow.dismiss();
        }
    }

    /**
     * Sets the collection group id on a clone rather than on the passed face; returns the input
     * unchanged when it is null or no group id is known.
     */
    public MagicEmoji.EvdeLia convertToCollectionMagic(MagicEmoji.EvdeLia evdeLia) {
        if (evdeLia != null && !TextUtils.isEmpty(mCollectionGroupId)) {
            evdeLia = evdeLia.clone();
            evdeLia.mGroupId = mCollectionGroupId;
        }
        return evdeLia;
    }
}
