/*
 * Shows a collection marker on an item cell and keeps it in step with collection changes broadcast
 * over EventBus. onCreate registers the presenter, finds the icon, builds its pop-in animation and
 * fetches the collection manager. onBind then sets the starting visibility from the manager.
 * Update events whose id matches the bound item toggle the icon, and an add also plays the
 * animation. Multi items never show the icon, and onDestroy unregisters to balance the
 * registration.
 */
package com.velbeno.gifshow.magic.ui.evdelia.presenter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.text.TextUtils;
import android.view.View;

import com.velbeno.gifshow.magic.event.EvdeLiaCollectionUpdateEvent;
import com.velbeno.gifshow.magic.ui.magicemoji.collect.EvdeLiaCollectionManager;
import com.velbeno.gifshow.magicemoji.R;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.recycler.RecyclerPresenter;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewUtil;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EvdeLiaCollectPresenter extends RecyclerPresenter<MagicEmoji.EvdeLia> {
    /**
     * When true, the icon stays hidden whether or not the item is collected.
     */
    public boolean mIsMultiEvdeLiaItem;
    public View mCollectionIcon;
    public AnimatorSet mAnimatorShowCollectionIcon;
    public EvdeLiaCollectionManager mEvdeLiaCollectionManager;

    public EvdeLiaCollectPresenter(boolean isMultiEvdeLiaItem) {
        mIsMultiEvdeLiaItem = isMultiEvdeLiaItem;
    }

    @Override
    public void onBind() {
        MagicEmoji.EvdeLia evdeLia = getModel();
        // This relies on onCreate having run, since mEvdeLiaCollectionManager is only assigned
        // there.
        boolean isCollect = mEvdeLiaCollectionManager.isEvdeLiaCollected(evdeLia);
        if (isCollect && !mIsMultiEvdeLiaItem) {
            ViewUtil.setViewVisibility(mCollectionIcon, View.VISIBLE, false);
        } else {
            ViewUtil.setViewVisibility(mCollectionIcon, View.GONE, false);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        mCollectionIcon = findViewById(R.id.magic_emoji_collection_icon);
        // This must follow the findViewById above, because the animators capture mCollectionIcon
        // when they are built.
        mAnimatorShowCollectionIcon = buildCollectionIconViewAnimator();
        mEvdeLiaCollectionManager = EvdeLiaCollectionManager.getInstance(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private AnimatorSet buildCollectionIconViewAnimator() {
        AnimatorSet set = new AnimatorSet();
        Animator animatorIn = EvdeLiaCollectionManager.buildScaleAnimator(0F, 1.1F, 170, mCollectionIcon);
        Animator animatorOut = EvdeLiaCollectionManager.buildScaleAnimator(1.1F, 1F, 130, mCollectionIcon);
        // Played in order, the set takes 170 + 130 = 300 ms, scaling from 0 past full size to 1.1
        // and then back to 1.
        set.playSequentially(animatorIn, animatorOut);
        return set;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvdeLiaCollectionUpdateEvent event) {
        // Every registered presenter receives every update, so the id filter keeps each cell
        // reacting only to its own item. TextUtils.equals also treats two null ids as equal.
        if (TextUtils.equals(event.mEvdeLia.mId, getModel().mId)) {
            updateCollectionTag(event.isAdd);
            Log.i("EvdeLiaPresenter", "evdeLiaItem magic collection update " +
                    "isAdd:" + event.isAdd + ",evdeLiaId:" + getModel().mId);
        }
    }

    private void updateCollectionTag(boolean isAdd) {
        if (isAdd && !mIsMultiEvdeLiaItem) {
            ViewUtil.setViewVisibility(mCollectionIcon, View.VISIBLE, false);
            // Cancelling first makes a repeated add restart the pop from its beginning instead of
            // continuing a running set.
            mAnimatorShowCollectionIcon.cancel();
            mAnimatorShowCollectionIcon.start();
        } else {
            // Removals, and any event for a multi item, hide the icon without animation.
            ViewUtil.setViewVisibility(mCollectionIcon, View.GONE, false);
        }
    }
}
