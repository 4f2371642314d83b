/*
 * Reports whether a Bluetooth A2DP, headset or health profile is connected, and turns wired (and
 * optionally Bluetooth) headset changes into an RxJava Observable of booleans. Each subscription
 * registers its own BroadcastReceiver on the given context, and disposing that subscription
 * unregisters it. Wired events emit true when the "state" extra equals 1. Bluetooth events ignore
 * the intent and query the adapter again through isBlueToothHeadsetOn. The stream never completes
 * or errors on its own, so callers must dispose it to release the receiver.
 */
package com.velbeno.gifshow.util.hardware;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public class HeadsetPlugMonitor {

    /**
     * 蓝牙是否已接入并开启
     */
    public static boolean isBlueToothHeadsetOn() {
        // getDefaultAdapter returns null on devices without Bluetooth, which falls through to
        // false.
        BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();
        if (blueAdapter != null && blueAdapter.isEnabled()) {
            int blueState = blueAdapter.getState();
            // Any state other than STATE_ON, such as turning on or off, yields false before any
            // profile is queried.
            if (blueState != BluetoothAdapter.STATE_ON) {
                return false;
            }
            // True if any one of the three profiles reports STATE_CONNECTED; connecting or
            // disconnecting states count as not connected.
            return blueAdapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED//可操控蓝牙设备，如带播放暂停功能的蓝牙耳机
                    || blueAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED//蓝牙头戴式耳机，支持语音输入输出
                    || blueAdapter.getProfileConnectionState(BluetoothProfile.HEALTH) == BluetoothProfile.STATE_CONNECTED;//蓝牙穿戴式设备
        }
        return false;
    }

    /**
     * 耳机热插拔监听
     */
    public static Observable<Boolean> register(final Context context) {
        // Passes watchBluetooth false, so only wired plug broadcasts are observed.
        return register(context, false);
    }

    /**
     * 耳机热插拔监听
     */
    @SuppressWarnings("deprecation")
    public static Observable<Boolean> register(final Context context, final boolean watchBluetooth) {
        // Holds the receiver so the dispose action can unregister the same instance that subscribe
        // registered. Each subscription to the returned Observable gets its own holder.
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() throws Exception {
                final AtomicReference<BroadcastReceiver> receiver = new AtomicReference<>();
                return Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Boolean> observableEmitter) throws Exception {
                        receiver.set(new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                String action = intent.getAction();
                                if (Intent.ACTION_HEADSET_PLUG.equals(action)
                                        && intent.hasExtra("state")) {
                                    // Plug intents without a "state" extra are dropped; 1 emits
                                    // true, and 0 or any other value emits false.
                                    observableEmitter.onNext(intent.getIntExtra("state", -1) == 1);
                                } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                                    // Checks all profiles again, so dropping one connection while
                                    // another profile stays connected still emits true.
                                    observableEmitter.onNext(isBlueToothHeadsetOn());
                                }
                            }
                        });
                        IntentFilter filter = new IntentFilter();
                        filter.addAction(Intent.ACTION_HEADSET_PLUG);
                        if (watchBluetooth) {
                            filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
                        }
                        // The same context is used again on dispose, so it must stay valid for the
                        // whole subscription.
                        context.registerReceiver(receiver.get(), filter);
                    }
                }).doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Unregisters the receiver that this subscription's subscribe call stored.
                        context.unregisterReceiver(receiver.get());
                    }
                });
            }
        });
    }
}
