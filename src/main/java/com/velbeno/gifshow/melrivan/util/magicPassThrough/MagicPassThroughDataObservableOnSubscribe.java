/*
 * Turns received pass-through strings into an RxJava Observable. When subscribed, it stores the
 * emitter, emits the value the receiver already holds (if any) and then registers on the EventBus.
 * After that, each receive event is forwarded on the main thread. Disposing the subscription
 * unregisters it from the EventBus.
 */
package com.velbeno.gifshow.melrivan.util.magicPassThrough;

import com.velbeno.gifshow.util.EventBusUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class MagicPassThroughDataObservableOnSubscribe implements ObservableOnSubscribe<String> {

    public static final String TAG = "MagicPassThroughDataObservableOnSubscribe";

    /**
     * Volatile because it is written on the subscribing thread and read on the main thread by the
     * event handler; it stays null until subscribe runs.
     */
    public volatile ObservableEmitter<String> mEmitter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MagicPassThroughDataReceiveEvent event) {
        // Read once into a local so the null check and the onNext call see the same emitter.
        Emitter<String> emitter = mEmitter;
        if (emitter != null) {
            Log.d(TAG, "getMagicPassThroughDataObservable from eventBus");
            emitter.onNext(event.getMagicPassThroughData());
        }
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        mEmitter = emitter;
        // The cancellable is set before registering, so disposing always leads to unregistering
        // this object.
        emitter.setCancellable(() -> {
            Log.d(TAG, "getMagicPassThroughDataObservable unregister EventBus");
            EventBusUtils.unRegisterSafely(this);
        });
        String data = MagicPassThroughReceiver.getInstance().getMagicPassThroughData();
        if (!TextUtils.isEmpty(data)) {
            Log.d(TAG, "getMagicPassThroughDataObservable from cache");
            emitter.onNext(data);
        }
        // Registration comes after the cached emission, so the cached value is delivered before
        // any event-driven values.
        EventBusUtils.registerSafely(this);
    }
}
