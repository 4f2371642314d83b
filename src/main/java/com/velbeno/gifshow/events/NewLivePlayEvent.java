/*
 * Event that a live stream started playing, carrying its id and the sending fragment.
 */
package com.velbeno.gifshow.events;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.lang.ref.WeakReference;

public class NewLivePlayEvent {
    public final WeakReference<BaseFragment> mSender;
    public final String mLiveStreamId;

    public NewLivePlayEvent(BaseFragment sender, String liveStreamId) {
        mLiveStreamId = liveStreamId;
        // A weak reference keeps the event from holding the fragment alive, so get() may later
        // return null.
        mSender = new WeakReference<>(sender);
    }
}
