/*
 * Event holding its sending fragment through a weak reference, so keeping the event does not keep
 * the fragment alive; get() may return null.
 */
package com.velbeno.gifshow.events;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.lang.ref.WeakReference;

public class H5OpenLiveQuizEvent {
    public final WeakReference<BaseFragment> mSender;
    public H5OpenLiveQuizEvent(BaseFragment baseFragment) {
        mSender = new WeakReference<>(baseFragment);
    }
}
