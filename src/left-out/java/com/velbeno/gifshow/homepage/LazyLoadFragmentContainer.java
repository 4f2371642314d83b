/*
 * Holds a placeholder fragment in a home tab and swaps the real BaseFragment into its
 * content_fragment slot only when needed. The real fragment comes either from the constructor or
 * from a class name in the arguments. It is created early but added to the child FragmentManager
 * only by replaceActualFragment. That can be triggered by the page being selected at or after view
 * creation, by loadActualFragmentIfNeeded, or by a cold or warm launch callback that waits for the
 * main thread to go idle. Whichever fires first sets mLoaded and cancels the others, and from then
 * on page and visibility events are forwarded to the real fragment.
 */
package com.velbeno.gifshow.homepage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.LaunchTracker;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.JsonStringBuilder;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;
import com.velbeno.utility.singleton.Singleton;

import androidx.fragment.app.FragmentTransaction;
import d.o.a.q_2;

import io.reactivex.internal.functions.Functions;

import java.lang.reflect.InvocationTargetException;

public class LazyLoadFragmentContainer extends BaseFragment {
    /**
     * Argument flag; when true, onViewCreated skips the launch callback, so loading waits for
     * selection or an explicit call.
     */
    public static final String KEY_DISABLE_LAUNCH_LOAD = "key_disable_launch_load";
    /**
     * Argument holding the real fragment's class name; setArguments strips it before passing the
     * bundle on.
     */
    public static final String KEY_FRAGMENT_CLASS = "key_fragment_class";
    public static final String TAG = "LazyLoadFragContainer";
    /**
     * Real fragment; stays null if creation failed, and then no trigger loads anything and the
     * page getters fall back to this class's own values.
     */
    public BaseFragment mActual;
    public io.reactivex.disposables.Disposable mActualFragmentEventDisposable;
    /**
     * Set once the real fragment emits CREATE_VIEW, which comes later than mLoaded, which is set
     * at commit time.
     */
    public boolean mCompleteLoaded;
    public boolean mDisableLaunchLoad;
    /**
     * Set in onCreateView; every cost in mLogInfo is elapsed realtime since then, e.g. view
     * created at 1000 ms and idle load at 1350 ms gives actualLoadCost 350.
     */
    public long mLazyLoadStartTime;
    /**
     * Set only in replaceActualFragment after its null check, so while true mActual is non-null;
     * it is never reset.
     */
    public boolean mLoaded;
    /**
     * Subscription to page-select changes, made only if the page was unselected in onViewCreated.
     */
    public io.reactivex.disposables.Disposable mSelectDisposable;
    public LogInfo mLogInfo = new LogInfo();
    public final LaunchTracker.LaunchStateCallback mLaunchStateCallback = new LaunchTracker.LaunchStateCallback() {
        private void loadWhenLaunchFinish() {
            // The launch cost is recorded even when the fragment is already loaded, so the report
            // still shows how long launch took.
            LazyLoadFragmentContainer.this.mLogInfo.mLaunchFinishCost = SystemClock.elapsedRealtime() - LazyLoadFragmentContainer.this.mLazyLoadStartTime;
            LazyLoadFragmentContainer.this.mLogInfo.mLaunchFinished = true;
            if (LazyLoadFragmentContainer.this.mLoaded) {
                return;
            }
            Log.i("LazyLoadFragContainer", "loadWhenLaunchFinish");
            // Defer the actual load until the main thread is idle
            Utils.runOnUiThread(() -> {
                // Checked again because selection may have loaded the fragment after the post; the
                // queue is taken here on the UI thread because Looper.myQueue returns the calling
                // thread's queue.
                if (!LazyLoadFragmentContainer.this.mLoaded) {
                    Looper.getMainLooper().myQueue().addIdleHandler(LazyLoadFragmentContainer.this.mLoadActualHandler);
                }
            });
        }

        @Override
        public void onColdLaunch(Activity activity) {
            loadWhenLaunchFinish();
        }

        // A hot launch schedules nothing, so loading then depends on selection or an explicit
        // call.
        @Override
        public void onHotLaunch(Activity activity) {
        }

        @Override
        public void onWarmLaunch(Activity activity) {
            loadWhenLaunchFinish();
        }
    };
    /**
     * Runs when the main thread has no pending messages, so the load does not compete with launch
     * work.
     */
    public final MessageQueue.IdleHandler mLoadActualHandler = new MessageQueue.IdleHandler() {
        @Override
        public boolean queueIdle() {
            if (!LazyLoadFragmentContainer.this.mLoaded) {
                Log.i("LazyLoadFragContainer", "replaceActualFragment when idel handler: " + LazyLoadFragmentContainer.this.mActual);
                LazyLoadFragmentContainer.this.mLogInfo.mActualLoadReason = "idle";
                // Releases the select subscription and launch callback once this trigger has won.
                LazyLoadFragmentContainer.this.removeCallBacks();
                LazyLoadFragmentContainer.this.replaceActualFragment();
            }
            // Returning false removes the handler from the queue after this single run.
            return false;
        }
    };

    /**
     * Timing and reason data gathered across the triggers and sent as one JSON custom event by
     * reportLogInfo.
     */
    private static class LogInfo {
        public String mActual;
        public long mActualCompleteLoadCost;
        public long mActualLoadCost;
        public String mActualLoadReason;
        public long mLaunchFinishCost;
        public boolean mLaunchFinished = false;
    }

    public LazyLoadFragmentContainer() {
        Log.i("LazyLoadFragContainer", "newInstance");
    }

    /**
     * Builds the real fragment from class name str through q_2.d and a public no-argument
     * constructor; any failure is only logged and leaves mActual null. On success the bundle's
     * class loader is set to the fragment's, so values in it unparcel with that loader.
     */
    private void createActualFragment(String str, Bundle bundle) {
        Log.i("LazyLoadFragContainer", "createActualFragment: " + str);
        try {
            this.mActual = (BaseFragment) q_2.d(getClass().getClassLoader(), str).getConstructor().newInstance();
            bundle.setClassLoader(this.mActual.getClass().getClassLoader());
        } catch (IllegalAccessException e) {
            Log.i("LazyLoadFragContainer", "createActualFragment error", e);
        } catch (InstantiationException e) {
            Log.i("LazyLoadFragContainer", "createActualFragment error", e);
        } catch (InvocationTargetException e) {
            Log.i("LazyLoadFragContainer", "createActualFragment error", e);
        } catch (NoSuchMethodException e) {
            Log.i("LazyLoadFragContainer", "createActualFragment error", e);
        } catch (Throwable th) {
            Log.i("LazyLoadFragContainer", "createActualFragment error", th);
        }
    }

    /**
     * Cancels the other load triggers; unlike onDestroyView it leaves the lifecycle subscription
     * in place.
     */
    private void removeCallBacks() {
        RxObservableUtils.dispose(this.mSelectDisposable);
        Singleton.get(LaunchTracker.class).removeLaunchStateCallback(this.mLaunchStateCallback);
        Looper.getMainLooper().myQueue().removeIdleHandler(this.mLoadActualHandler);
    }

    /**
     * Commits the real fragment, records the load cost, then watches its lifecycle so that the
     * first CREATE_VIEW records completion and sends the report.
     */
    private void replaceActualFragment() {
        Log.i("LazyLoadFragContainer", "replaceActualFragment: " + this.mActual);
        if (this.mActual == null) {
            return;
        }
        // Set before the commit so any trigger that arrives later returns early.
        this.mLoaded = true;
        // The real fragment starts with the container's current hint, because later hints are
        // forwarded only after mLoaded.
        this.mActual.setUserVisibleHint(getUserVisibleHint());
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment, this.mActual);
        // Allowing state loss keeps a commit from the idle handler from throwing if the activity
        // state has already been saved.
        transaction.commitAllowingStateLoss();
        this.mLogInfo.mActualLoadCost = SystemClock.elapsedRealtime() - this.mLazyLoadStartTime;
        this.mActualFragmentEventDisposable = this.mActual.lifecycle().subscribe(fragmentEvent -> {
            if (fragmentEvent == FragmentEvent.CREATE_VIEW) {
                this.mCompleteLoaded = true;
                Log.i("LazyLoadFragContainer", "actualFragment onCreateView: mActual=" + this.mActual);
                this.mLogInfo.mActualCompleteLoadCost = SystemClock.elapsedRealtime() - this.mLazyLoadStartTime;
                reportLogInfo();
                // Disposes after the first CREATE_VIEW, so the report is sent once per load.
                RxObservableUtils.dispose(this.mActualFragmentEventDisposable);
            }
        });
    }

    /**
     * Fields no trigger has set keep their defaults, e.g. launchFinishCost 0 and launchFinished
     * false if launch had not finished before the real view was created.
     */
    private void reportLogInfo() {
        String build = JsonStringBuilder.newInstance().addProperty("actual", this.mLogInfo.mActual).addProperty("actualLoadReason", this.mLogInfo.mActualLoadReason).addProperty("actualLoadCost", Long.valueOf(this.mLogInfo.mActualLoadCost)).addProperty("actualCompleteLoadCost", Long.valueOf(this.mLogInfo.mActualCompleteLoadCost)).addProperty("launchFinishCost", Long.valueOf(this.mLogInfo.mLaunchFinishCost)).addProperty("launchFinished", Boolean.valueOf(this.mLogInfo.mLaunchFinished)).build();
        Log.i("LazyLoadFragContainer", "reportLogInfo: " + build);
        Logger.logCustomEvent("BottomNavLazyLoadCustomLog", build);
    }

    public BaseFragment getActualFragment() {
        return this.mActual;
    }

    @Override
    public int getCategory() {
        // This and the page getters below delegate to the real fragment as soon as it exists, even
        // before it is loaded, and otherwise use BaseFragment's own value.
        BaseFragment baseFragment = this.mActual;
        if (baseFragment == null) {
            return super.getCategory();
        }
        return baseFragment.getCategory();
    }

    @Override
    public int getPage() {
        BaseFragment baseFragment = this.mActual;
        if (baseFragment == null) {
            return super.getPage();
        }
        return baseFragment.getPage();
    }

    @Override
    public String getPage2() {
        BaseFragment baseFragment = this.mActual;
        if (baseFragment == null) {
            return super.getPage2();
        }
        return baseFragment.getPage2();
    }

    @Override
    public int getPageId() {
        BaseFragment baseFragment = this.mActual;
        if (baseFragment == null) {
            return super.getPageId();
        }
        return baseFragment.getPageId();
    }

    @Override
    public String getPageParams() {
        BaseFragment baseFragment = this.mActual;
        if (baseFragment == null) {
            return super.getPageParams();
        }
        return baseFragment.getPageParams();
    }

    @Override
    public String getSubPages() {
        BaseFragment baseFragment = this.mActual;
        if (baseFragment == null) {
            return super.getSubPages();
        }
        return baseFragment.getSubPages();
    }

    @Override
    public String getUrl() {
        BaseFragment baseFragment = this.mActual;
        if (baseFragment == null) {
            return super.getUrl();
        }
        return baseFragment.getUrl();
    }

    /**
     * True only after the real fragment has created its view, not merely been committed.
     */
    public boolean isCompleteLoaded() {
        return this.mCompleteLoaded;
    }

    @Override
    public boolean isStaticPage() {
        return false;
    }

    /**
     * Explicit trigger, reported with reason pageScrolled; does nothing once loaded.
     */
    public void loadActualFragmentIfNeeded() {
        if (this.mLoaded) {
            return;
        }
        Log.i("LazyLoadFragContainer", "replaceActualFragment when onPageScrolled: " + this.mActual);
        this.mLogInfo.mActualLoadReason = "pageScrolled";
        removeCallBacks();
        replaceActualFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments mDisableLaunchLoad stays false, so launch loading remains enabled.
            this.mDisableLaunchLoad = arguments.getBoolean("key_disable_launch_load");
        }
    }

    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Log.i("LazyLoadFragContainer", "onCreateView: mActual=" + this.mActual + ", arguments=" + getArguments());
        this.mLazyLoadStartTime = SystemClock.elapsedRealtime();
        BaseFragment baseFragment = this.mActual;
        // mActual is null here only if creation failed, which leaves the actual name null in the
        // report.
        if (baseFragment != null) {
            this.mLogInfo.mActual = baseFragment.getClass().getSimpleName();
        }
        return layoutInflater.inflate(R.layout.fragment_container, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every subscription and callback so nothing commits into a destroyed view;
        // mLoaded stays set, so a recreated view does not load again.
        RxObservableUtils.dispose(this.mSelectDisposable);
        RxObservableUtils.dispose(this.mActualFragmentEventDisposable);
        Singleton.get(LaunchTracker.class).removeLaunchStateCallback(this.mLaunchStateCallback);
        Looper.getMainLooper().myQueue().removeIdleHandler(this.mLoadActualHandler);
    }

    @Override
    public void onPageSelect() {
        super.onPageSelect();
        // Forwarded only after loading, because before that the real fragment is not attached.
        if (this.mLoaded) {
            this.mActual.onPageSelect();
        }
    }

    @Override
    public void onPageUnSelect() {
        super.onPageUnSelect();
        if (this.mLoaded) {
            this.mActual.onPageUnSelect();
        }
    }

    @Override
    @SuppressLint({"CheckResult", "RxJavaEmptyErrorConsumer"})
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Log.i("LazyLoadFragContainer", "onViewCreated: select=" + isPageSelect() + ", mActual=" + this.mActual);
        // A page that is already selected loads at once; otherwise a subscription waits for it to
        // be selected.
        if (isPageSelect()) {
            if (!this.mLoaded) {
                this.mLogInfo.mActualLoadReason = "realtime";
                replaceActualFragment();
            }
        } else {
            this.mSelectDisposable = observePageSelectChanged().subscribe(selected -> {
                if (selected && !this.mLoaded) {
                    Log.i("LazyLoadFragContainer", "replaceActualFragment when select: " + this.mActual);
                    this.mLogInfo.mActualLoadReason = "pageSelected";
                    removeCallBacks();
                    replaceActualFragment();
                }
            }, Functions.d());
        }
        // Registered only if still unloaded, e.g. the page was unselected or mActual is null.
        if (!this.mLoaded && !this.mDisableLaunchLoad) {
            Singleton.get(LaunchTracker.class).addLaunchStateCallback(this.mLaunchStateCallback);
        }
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        Log.i("LazyLoadFragContainer", "setArguments: " + bundle);
        if (bundle != null) {
            String string = bundle.getString("key_fragment_class");
            if (string != null) {
                bundle.remove("key_fragment_class");
                if (this.mActual == null) {
                    createActualFragment(string, bundle);
                }
            }
        }
        BaseFragment baseFragment = this.mActual;
        if (baseFragment != null) {
            baseFragment.setArguments(bundle);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.mLoaded) {
            this.mActual.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * Supplies the real fragment directly; setArguments then skips creating one from a class name
     * but still forwards the bundle.
     */
    public LazyLoadFragmentContainer(BaseFragment baseFragment) {
        this.mActual = baseFragment;
        Log.i("LazyLoadFragContainer", "newInstance: mActual=" + this.mActual);
    }
}
