/*
 * Serves as a greenrobot EventBus subscriber index. It maps eight subscriber classes to
 * descriptions of their event handler methods, so EventBus can look them up from this table. The
 * table is filled lazily on the first getSubscriberInfo call, under a class-level lock and an
 * AtomicBoolean flag, so init runs once. Every registered method is an overload named
 * onEventMainThread, delivered on the main thread, and distinguished only by its event type.
 * Adding a handler to one of these classes means adding a matching SubscriberMethodInfo entry
 * here.
 */
package com.velbeno.gifshow.magicemoji;

import com.velbeno.gifshow.magic.event.KmojiHomepageFragmentBackEvent;
import com.velbeno.gifshow.magic.event.MagicEditonBtnChangeEvent;
import com.velbeno.gifshow.magic.event.EvdeLiaAutoCleanEvent;
import com.velbeno.gifshow.magic.event.EvdeLiaCollectionUpdateEvent;
import com.velbeno.gifshow.magic.event.EvdeLiaSelectEvent;
import com.velbeno.gifshow.magic.event.EvdeLiaUnSelectEvent;
import com.velbeno.gifshow.magic.ui.magicemoji.MagicEmojiFragment;
import com.velbeno.gifshow.magic.ui.magicemoji.EvdeLiaFragment;
import com.velbeno.gifshow.magic.ui.magicemoji.collect.EvdeLiaCollectionHelper;
import com.velbeno.gifshow.magic.ui.magicemoji.edition.MagicEditionPresenter;
import com.velbeno.gifshow.magic.ui.evdelia.presenter.EvdeLiaCollectPresenter;
import com.velbeno.gifshow.magic.ui.evdelia.presenter.EvdeLiaDownloadPresenter;
import com.velbeno.gifshow.magic.ui.evdelia.presenter.EvdeLiaPresenter;
import com.velbeno.gifshow.magic.ui.evdelia.presenter.ShowExclusiveKmojiPresenter;
import com.velbeno.gifshow.record.event.PanelShowEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MagicEmojiEventBusIndex implements SubscriberInfoIndex {
    /**
     * A plain HashMap, written only inside init while the class lock is held. Lookups after init
     * read it without the lock.
     */
    public static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX = new HashMap();
    public static final AtomicBoolean mIsInit = new AtomicBoolean(false);

    public static void putIndex(SubscriberInfo info) {
        // Entries are keyed by subscriber class, so registering the same class again replaces its
        // earlier entry.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    public static void init() {
        // Each entry lists one method per event type. The true flag is SimpleSubscriberInfo's
        // shouldCheckSuperclass, which lets EventBus also consult the superclass's index entry.
        putIndex(new SimpleSubscriberInfo(EvdeLiaFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", PanelShowEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", KmojiHomepageFragmentBackEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", EvdeLiaCollectionUpdateEvent.class, ThreadMode.MAIN)}));
        putIndex(new SimpleSubscriberInfo(EvdeLiaCollectPresenter.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", EvdeLiaCollectionUpdateEvent.class, ThreadMode.MAIN)}));
        putIndex(new SimpleSubscriberInfo(EvdeLiaPresenter.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", EvdeLiaUnSelectEvent.class, ThreadMode.MAIN)}));
        putIndex(new SimpleSubscriberInfo(ShowExclusiveKmojiPresenter.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", EvdeLiaUnSelectEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", EvdeLiaAutoCleanEvent.class, ThreadMode.MAIN)}));
        putIndex(new SimpleSubscriberInfo(EvdeLiaCollectionHelper.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", PanelShowEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", EvdeLiaUnSelectEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", EvdeLiaSelectEvent.class, ThreadMode.MAIN)}));
        putIndex(new SimpleSubscriberInfo(MagicEditionPresenter.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", MagicEditonBtnChangeEvent.class, ThreadMode.MAIN)}));
        // MagicEmojiFragment has four handlers, the most of any class here.
        putIndex(new SimpleSubscriberInfo(MagicEmojiFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", EvdeLiaCollectionUpdateEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", EvdeLiaSelectEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", EvdeLiaUnSelectEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", KmojiHomepageFragmentBackEvent.class, ThreadMode.MAIN)}));
        putIndex(new SimpleSubscriberInfo(EvdeLiaDownloadPresenter.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", EvdeLiaAutoCleanEvent.class, ThreadMode.MAIN)}));
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        synchronized (MagicEmojiEventBusIndex.class) {
            // getAndSet flips the flag before init runs. Because the whole block holds the class
            // lock, a concurrent caller waits until the map is fully filled instead of reading it
            // half-built.
            if (!mIsInit.getAndSet(true)) {
                init();
            }
        }
        // A class missing from the table yields null, which EventBus reads as having no index
        // entry for that class.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        }
        return null;
    }
}
