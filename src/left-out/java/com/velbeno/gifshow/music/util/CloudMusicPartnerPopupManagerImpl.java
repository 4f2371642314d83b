/*
 * Shows a short-lived partner banner at the bottom of music pages and limits how often it appears.
 * Each banner is inflated into a FrameLayout, removed by a main-thread Handler after REMAIN_MILLS
 * or by its close button, and logged when shown and when closed. Two stacks of page hash codes,
 * kept in step with activity lifecycles, decide whether a banner may show. Music hall pages must
 * be registered through recordPageInMusicHall, and they share one flag that allows a single banner
 * until all registered pages are destroyed. A tag page shows a banner only when no earlier tag
 * page that showed one is still alive.
 */
package com.velbeno.gifshow.music.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicPartners;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.lsjwzh.widget.text.FastTextView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.utils.CloudMusicPartnerPopupManager;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.Stack;
import java.util.concurrent.TimeUnit;

public class CloudMusicPartnerPopupManagerImpl implements CloudMusicPartnerPopupManager {
    /**
     * Banner lifetime of 3 seconds, added as 3000 ms to uptimeMillis when the removal is
     * scheduled.
     */
    public static final long REMAIN_MILLS = TimeUnit.SECONDS.toMillis(3);
    /**
     * Fixed banner height in pixels, converted from 50 dp using the device density.
     */
    public static final int POPUP_HEIGHT = CommonUtil.dip2px(50.0f);

    // hash codes of the pages still alive, popped when the page is destroyed
    public Stack<Integer> mMusicHallStack = new Stack<>();
    /**
     * Uses the same scheme for tag pages, but an entry is pushed only after a banner was shown, so
     * a non-empty stack blocks further tag-page banners.
     */
    public Stack<Integer> mTagStack = new Stack<>();

    /**
     * Bound to the main looper, so the delayed removal runs on the UI thread that owns the views.
     */
    public Handler mHandler;
    /**
     * True while a music hall banner may still be shown. It is cleared once a banner is requested
     * and set back only when the music hall stack drains.
     */
    public boolean mMusicHallFlag;

    public CloudMusicPartnerPopupManagerImpl() {
        mHandler = new Handler(Looper.getMainLooper());
        mMusicHallFlag = true;
    }

    private void logCloseClick() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 1488;
        Logger.logClickEvent(1, elementPackage, null);
    }

    private void logPopupShow() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 30997;
        Logger.logShowEvent(10, elementPackage, null);
    }

    /**
     * Observes a lifecycle stream already filtered to DESTROY. The first event pops one entry from
     * the given stack and then disposes the observer's own subscription, so each registration
     * removes one entry.
     */
    private Observer<ActivityEvent> getLifecycleObserver(Stack<Integer> stack) {
        return new Observer<ActivityEvent>() {
            public Disposable mDisposable;

            @Override
            public void onSubscribe(Disposable disposable) {
                mDisposable = disposable;
            }

            @Override
            public void onNext(ActivityEvent activityEvent) {
                // The pop comes before dispose so that the doOnDispose check in
                // recordPageInMusicHall already sees the smaller stack.
                stack.pop();
                mDisposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Logger.logCustomEvent("CloudMusicPartnerPopupManager", Log.getStackTraceString(e));
            }

            @Override
            public void onComplete() {
            }
        };
    }

    private void showPartnerPopup(GifshowActivity activity, String text) {
        FrameLayout rootContainer = (FrameLayout) activity.findViewById(android.R.id.content);
        showPartnerPopupInner(activity, rootContainer, text, activity.hashCode());
    }

    private void showPartnerPopup(BaseFragment fragment, String text) {
        // Without a fragment view there is no container to attach to, so nothing is shown.
        if (fragment.getView() == null) {
            return;
        }
        ViewGroup rootContainer = (ViewGroup) fragment.getView().findViewById(R.id.cloud_music_list_container);
        // A missing id gives null, which also fails this instanceof test and skips the banner.
        if (!(rootContainer instanceof FrameLayout)) {
            return;
        }
        showPartnerPopupInner(fragment.getActivity(), (FrameLayout) rootContainer, text, fragment.hashCode());
    }

    private void showPartnerPopupInner(Context context, FrameLayout rootContainer, String text, Object token) {
        View view = KwaiLayoutInflater.inflate(context, R.layout.music_partner_layout, rootContainer, false);
        // An empty listener makes the banner clickable, so taps on it are consumed instead of
        // reaching the views underneath.
        view.setOnClickListener(v -> {
        });
        ((FastTextView) view.findViewById(R.id.music_partner_text)).setText(text);
        view.findViewById(R.id.music_partner_close).setOnClickListener(v -> {
            // Cancels the pending auto-removal posted under the same token before removing the
            // view by hand.
            mHandler.removeCallbacksAndMessages(token);
            rootContainer.removeView(view);
            logCloseClick();
        });
        // A width of -1 is MATCH_PARENT, and the gravity pins the banner to the bottom of the
        // container.
        rootContainer.addView(view, new FrameLayout.LayoutParams(-1, POPUP_HEIGHT, Gravity.BOTTOM));
        // The removal is posted with the page's token so that the close button can cancel exactly
        // this pending runnable.
        mHandler.postAtTime(() -> {
            rootContainer.removeView(view);
        }, token, SystemClock.uptimeMillis() + REMAIN_MILLS);
        logPopupShow();
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    @Override
    public void recordPageInMusicHall(GifshowActivity activity) {
        // Each music hall page pushes its hash code, and its DESTROY event later pops one entry.
        mMusicHallStack.push(activity.hashCode());
        activity.lifecycle().filter(activityEvent -> activityEvent.equals(ActivityEvent.DESTROY))
                .doOnDispose(() -> {
                    if (mMusicHallStack.isEmpty()) {
                        mMusicHallFlag = true;
                    }
                })
                .subscribe(getLifecycleObserver(mMusicHallStack));
    }

    @Override
    public void showMusicPartnerPopupInMusicHall(BaseFragment fragment, Music music) {
        // Requires an attached fragment hosted by a GifshowActivity and a non-null music.
        if (!fragment.isAdded() || !(fragment.getActivity() instanceof GifshowActivity) || music == null) {
            return;
        }
        MusicPartners musicPartners = music.mMusicPartners;
        if (musicPartners != null && mMusicHallFlag) {
            showPartnerPopup(fragment, musicPartners.mText);
            // Cleared even when the fragment overload returned without adding a view, for example
            // when the list container is missing.
            mMusicHallFlag = false;
        }
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    @Override
    public void showMusicPartnerPopupInTagPage(GifshowActivity activity, Music music) {
        // For example, opening a second tag page while the first one is still alive shows nothing
        // until the first page is destroyed and its entry is popped.
        if (music == null || music.mMusicPartners == null || !mTagStack.isEmpty()) {
            return;
        }
        showPartnerPopup(activity, music.mMusicPartners.mText);
        mTagStack.push(activity.hashCode());
        activity.lifecycle().filter(activityEvent -> activityEvent.equals(ActivityEvent.DESTROY))
                .subscribe(getLifecycleObserver(mTagStack));
    }
}
