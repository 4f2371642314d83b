/*
 * Shows short messages as views added to an activity, or as a system toast when no activity is
 * available, while ToastManager decides when each one runs. create passes a builder through the
 * global interceptors, builds the popup (which inflates its view at once) and queues it.
 * ToastManager then triggers ShowDismissRunner, whose messages reach performShow and
 * dismissFromHandler on the main thread. Enter and exit animations end by reporting shown or
 * dismissed back to ToastManager. Static state tracks the current toast, the last system toast and
 * the default settings.
 */
package g.u.s.a.j.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import app.res.strings3.DimenIds;
import com.zensarel.hlg.R;
import app.popup.ids.WidgetIds;
import app.ui.shared.widget.popup.toast.compat.ToastCompat;
import app.popup.util.AppContext;
import app.popup.util.DialogFilter;
import app.popup.util.PopupUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ToastPopup {

    static final int SHOW = 0;
    static final int DISMISS = 1;

    /**
     * Applied in list order by every create call, through a read-only view of this list.
     */
    public static final List<Interceptor2> interceptors = new ArrayList<>();

    /**
     * Marks that setDefaultBuilder has accepted a builder, so later calls are ignored.
     */
    public static boolean defaultBuilderSet = false;
    public static Builder defaultBuilder;

    /**
     * Milliseconds of remaining display time a toast needs in order to be carried over to a new
     * activity by dismissOnActivityChange.
     */
    @SuppressWarnings("WeakerAccess")
    public static long durationMs = 1000L;
    public static DialogFilter globalHost = null;
    /**
     * Set by performShow and cleared by dismissFromHandler; held weakly so it does not keep a
     * finished popup alive.
     */
    public static WeakReference<ToastPopup> currentRef;
    /**
     * Previous system toast, cancelled before the next one is shown.
     */
    public static Toast lastToast = null;
    public static final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        switch (msg.what) {
            case SHOW: {
                ((ToastPopup) msg.obj).performShow();
                return true;
            }
            case DISMISS: {
                ((ToastPopup) msg.obj).dismissFromHandler();
                return true;
            }
            default:
                return false;
        }
    });

    public final Builder builder;
    public ViewGroup container;
    public View contentView;
    public long startTimeMs;
    /**
     * The identity ToastManager tracks for this popup; every manager call here passes this same
     * object.
     */
    public final ToastManager.Callback showDismissCallback;

    /**
     * Views are inflated here, before the toast is queued, so a built popup already owns its
     * container and content view.
     */
    public ToastPopup(Builder builder) {
        this.builder = builder;
        showDismissCallback = new ShowDismissRunner(this);
        initViews();
    }

    public static ToastPopup getCurrent() {
        return currentRef != null ? currentRef.get() : null;
    }

    public static void finishHide(ToastPopup toast) {
        toast.unregister();
    }

    public static void finishDismiss(ToastPopup toast) {
        toast.performDismiss();
    }

    /**
     * Creates the default lazily and returns a shallow clone. Setters on the result leave the
     * default alone, but drawables, callbacks and animations are shared.
     */
    @NonNull
    public static Builder getDefaultBuilder() {
        if (defaultBuilder == null) {
            defaultBuilder = new Builder();
        }
        return defaultBuilder.clone();
    }

    /**
     * Queues without the builder duration and without the empty-content check that scheduleShow
     * applies.
     */
    public void show() {
        ToastManager.getInstance().show(showDismissCallback);
    }

    /**
     * Clears the current reference first. It then animates out, finishing through
     * DismissAnimatorListener, or dismisses at once when there is no exit animation.
     */
    public final void dismissFromHandler() {
        currentRef = null;
        if (builder.exitAnimation != null) {
            startExitAnimation();
        } else {
            performDismiss();
        }
    }

    @NonNull
    public Builder copyBuilder() {
        return builder.clone();
    }

    /**
     * Mutates this popup's own builder, so its later dismissal skips the animation.
     */
    public void clearExitAnimation() {
        builder.exitAnimation = null;
    }

    @NonNull
    public Context getContext() {
        return contentView.getContext();
    }

    /**
     * Maps the duration codes to milliseconds: LENGTH_SHORT (-1) gives 1500, LENGTH_LONG (0) gives
     * 2000, and any other value is taken as milliseconds, so 3000 stays 3000.
     */
    @SuppressWarnings({"WeakerAccess", "ConstantConditions"})
    public long getDuration() {
        return (builder.duration == ToastPopup.Builder.LENGTH_SHORT) ? 1500L :
                (builder.duration == ToastPopup.Builder.LENGTH_LONG) ? 2000L : builder.duration;
    }

    @SuppressWarnings({"WeakerAccess", "ConstantConditions"})
    public long getElapsedTime() {
        return SystemClock.elapsedRealtime() - startTimeMs;
    }

    /**
     * attachToRoot is false, so the content gets the container's layout params but is added only
     * later, by addContent.
     */
    public final void initViews() {
        Context context = AppContext.get();
        container = new FrameLayout(context);
        contentView = LayoutInflater.from(context).inflate(builder.layoutId, container, false);
    }

    public boolean isShowing() {
        return ToastManager.getInstance().isShowing(showDismissCallback);
    }

    public boolean isAttached() {
        return ToastManager.getInstance().isCurrent(showDismissCallback);
    }

    /**
     * After the next layout, starts the enter animation, whose end reports the toast as shown, or
     * reports it shown at once. The attach listener covers a detach while the toast is still
     * current.
     */
    public final void setupListeners() {
        PopupUtils.runOnNextLayout(contentView, () -> {
            if (builder.enterAnimation != null) {
                startEnterAnimation();
            } else {
                unregister();
            }
        });
        contentView.addOnAttachStateChangeListener(new AttachStateListener(this));
    }

    /**
     * Order: ToastManager is told first, then the views are detached, then the builder's dismiss
     * callback receives the content view.
     */
    public final void performDismiss() {
        ToastManager.getInstance().onDismissed(showDismissCallback);

        removeFromParent();
        if (builder.dismissCallback != null) {
            builder.dismissCallback.onDismiss(contentView);
        }
    }

    /**
     * Reports the toast as shown to ToastManager: after the enter animation, at once when there is
     * none, or after a system toast fallback.
     */
    public final void unregister() {
        ToastManager.getInstance().onShown(showDismissCallback);
    }

    /**
     * A full-window toast is removed through the window first; if that fails, the container is
     * taken from any ViewGroup parent it has. attachedActivity is cleared on every path.
     */
    public final void removeFromParent() {
        if (builder.fullWindow) {
            if (builder.attachedActivity != null) {
                if (PopupUtils.removeViewFromWindow(builder.attachedActivity, container)) {
                    builder.attachedActivity = null;
                    return;
                }
            }
        }
        builder.attachedActivity = null;

        ViewParent parent = container.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(container);
        }
    }

    /**
     * Empty or null content is never queued here. The manager call runs on the main thread and
     * passes the raw duration code, not milliseconds.
     */
    public final <T extends ToastPopup> T scheduleShow() {
        if (!TextUtils.isEmpty(builder.content)) {
            PopupUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastManager.getInstance().show(builder.duration, showDismissCallback);
                }
            });
        }
        return (T) this;
    }

    /**
     * Runs from the handler when ToastManager starts this toast.
     */
    public final void performShow() {
        Context context = null;
        if (builder.getActivity() != null) {
            context = builder.getActivity();
        } else {
            context = AppContext.get();
        }

        // Without an activity, or when showing is suppressed, a system toast is shown instead and
        // the toast is reported as shown at once, with no views attached.
        if (!(context instanceof Activity) || builder.suppressShow) {
            showSystemToast(context.getApplicationContext());
            unregister();
            return;
        }

        startTimeMs = SystemClock.elapsedRealtime();

        currentRef = new WeakReference<>(this);
        Activity activity = (Activity) context;
        // Full-window toasts go into the activity window and are remembered for removal. Otherwise
        // the container fills the chosen parent, -1 being MATCH_PARENT for both width and height.
        if (builder.fullWindow) {
            builder.attachedActivity = activity;
            PopupUtils.addViewToWindow(activity, container, 16);
        } else {
            findContainer(activity).addView(container, -1, -1);
        }
        setupListeners();
        addContent(context);
        if (builder.announceAccessibility) {
            contentView.announceForAccessibility(builder.content);
        }
        if (builder.showCallback != null) {
            builder.showCallback.onShow(contentView, builder);
        }
    }

    /**
     * Called with a newly active activity. The current toast is carried over only if it allows it,
     * was inflated with another context and has more than durationMs left. The carried copy has no
     * enter animation or custom container and is shown for the remaining time, and the old toast
     * loses its exit animation. Example: a LENGTH_LONG toast 500 ms in has 1500 left, above 1000,
     * so it is copied for 1500 ms; at 1200 ms in, only 800 remain and nothing happens.
     */
    public static void dismissOnActivityChange(Activity activity) {
        ToastPopup current = getCurrent();
        if (current == null || !current.builder.dismissOnActivityChange) {
            return;
        }

        long remaining = current.getDuration() - current.getElapsedTime();
        if (current.getContext() != activity && remaining > durationMs) {
            Builder anotherToastBuilder = current.copyBuilder();
            anotherToastBuilder.setContainer(null);
            current.clearExitAnimation();
            anotherToastBuilder.setEnterAnimation(null);
            // With the default durationMs of 1000, remaining is above 1000 here, so it cannot be
            // mistaken for the -1 or 0 codes.
            anotherToastBuilder.setDuration((int) remaining);
            ToastPopup.create(anotherToastBuilder);
        }
    }

    /**
     * 全局 host.
     *
     * @param host 作为全局的 host，主要用于确定背后 UI 的层级
     */
    public static void setDefaultHost(@NonNull DialogFilter host) {
        globalHost = host;
    }

    /**
     * Only the first non-null builder set here sticks. A default made lazily by getDefaultBuilder
     * leaves the flag unset, so that default can still be replaced once.
     */
    public static void setDefaultBuilder(@NonNull Builder defaultBuilder) {
        if (defaultBuilderSet && ToastPopup.defaultBuilder != null) {
            return;
        }
        defaultBuilderSet = true;
        ToastPopup.defaultBuilder = defaultBuilder;
    }

    /**
     * The builder returned by the interceptors is built, which inflates the views, and is then
     * queued through scheduleShow.
     */
    @NonNull
    public static <T extends ToastPopup> T create(@NonNull Builder builder) {
        RealInterceptorChain chain = new RealInterceptorChain(Collections.unmodifiableList(interceptors), builder);
        ToastPopup popup = chain.proceed2(builder).build();
        popup.scheduleShow();
        return (T) popup;
    }

    /**
     * Only a GradientDrawable is rounded to the toast corner radius and set as the background,
     * returning true; for anything else it returns false and changes nothing.
     */
    @SuppressWarnings("UnusedReturnValue")
    public final boolean adaptRoundedBackground(Context context, Drawable backgroundDrawable, View contentView) {
        boolean result = false;
        if (contentView != null && backgroundDrawable != null) {
            Drawable.ConstantState constantState = backgroundDrawable.getConstantState();
            // mutate gives the copy its own state, so changing the radius leaves other users of
            // the same background unaffected.
            Drawable drawable = constantState.newDrawable().mutate();
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setCornerRadius(context.getResources().getDimension(
                        DimenIds.toast_corner_radius));
                contentView.setBackground(drawable);
                result = true;

                Log.d("KSToast", "adaptRoundedCornerBackground() ");
                return result;
            }
        }
        return result;
    }

    public final void addContent(Context context) {
        container.addView(ToastPopup.this.contentView);
        Drawable background = ToastPopup.this.builder.background;
        // The builder background wins; otherwise the layout's own background is reused, so it can
        // still be rounded.
        if (background == null) {
            background = ToastPopup.this.contentView.getBackground();
        }
        if (!adaptRoundedBackground(context, background, ToastPopup.this.contentView) && background != null) {
            ToastPopup.this.contentView.setBackground(background);
        }

        ImageView icon = ToastPopup.this.contentView.findViewById(WidgetIds.toast_icon);
        if (icon != null) {
            Drawable iconRes = this.builder.icon;
            if (iconRes != null) {
                icon.setImageDrawable(iconRes);
                icon.setVisibility(View.VISIBLE);
            }
        }

        TextView text = contentView.findViewById(WidgetIds.toast_text);
        if (text != null) {
            text.setText(this.builder.content);
            text.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty content shows nothing; any failure while showing is printed and swallowed.
     */
    public final void showSystemToast(Context context) {
        CharSequence toastContent = ToastPopup.this.builder.getContent();
        if (TextUtils.isEmpty(toastContent)) {
            return;
        }
        try {
            if (lastToast != null) {
                lastToast.cancel();
            }
            lastToast = ToastCompat.makeText(context, toastContent, Toast.LENGTH_SHORT);
            lastToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startExitAnimation() {
        builder.exitAnimation.startAnimation(contentView, new DismissAnimatorListener(ToastPopup.this));
    }

    /**
     * Parent order: the builder's custom container, then the parent of the top dialog fragment
     * found from the builder's host or else the global host, then the activity's decor view.
     */
    @NonNull
    public final ViewGroup findContainer(Activity activity) {
        if (builder.customContainer != null) {
            return builder.customContainer;
        }

        DialogFilter host = null;
        if (builder.host != null) {
            host = builder.host;
        } else {
            host = ToastPopup.globalHost;
        }
        DialogFragment f = PopupUtils.findTopDialogFragment(host);
        ViewGroup parent = null;
        if (f != null) {
            parent = PopupUtils.getDialogParent(f);
        }
        return parent == null ? (ViewGroup) activity.getWindow().getDecorView() : parent;
    }

    public final void startEnterAnimation() {
        builder.enterAnimation.startAnimation(contentView, new ShowAnimatorListener(ToastPopup.this));
    }

    /**
     * Setters return the builder cast to the caller's chosen type, so chains keep a subclass type;
     * a wrong choice fails with ClassCastException at the call site.
     */
    public static class Builder implements Cloneable {
        public DialogFilter host;
        public ViewGroup customContainer;
        public int layoutId = R.layout.toast_layout;
        /**
         * -1 -> {@link ToastPopup.Builder#LENGTH_SHORT}
         * 0 -> {@link ToastPopup.Builder#LENGTH_LONG}
         */
        public int duration = LENGTH_LONG;
        public CharSequence content;
        public Drawable background;
        public Activity activity;
        public boolean suppressShow = false;
        public Drawable icon;
        public ShowCallback showCallback;
        /**
         * Each builder starts with ToastHelper's default animations; null means showing or
         * dismissing without animation.
         */
        public PopupInterface.PopupAnimation enterAnimation = ToastHelper.defaultEnterAnimation();
        public PopupInterface.PopupAnimation exitAnimation = ToastHelper.defaultExitAnimation();
        public DismissCallback dismissCallback;
        public boolean fullWindow;
        public boolean dismissOnActivityChange = true;
        public boolean announceAccessibility = true;
        public Activity attachedActivity;

        /**
         * 显示的时间较短
         */
        public static final int LENGTH_SHORT = -1;
        /**
         * 显示的时间较长
         */
        public static final int LENGTH_LONG = 0;

        @SuppressWarnings({"WeakerAccess" })
        public <T extends Builder> T setDismissOnActivityChange(boolean dismissOnActivityChange) {
            this.dismissOnActivityChange = dismissOnActivityChange;
            return (T) this;
        }

        @SuppressWarnings({"WeakerAccess" })
        public <T extends Builder> T setAnnounceAccessibility(boolean announceAccessibility) {
            this.announceAccessibility = announceAccessibility;
            return (T) this;
        }

        @SuppressWarnings("WeakerAccess")
        public <T extends Builder> T setActivity(Activity activity) {
            this.activity = activity;
            return (T) this;
        }

        public Activity getActivity() {
            return activity;
        }

        @SuppressWarnings("WeakerAccess")
        public <T extends Builder> T setBackground(Drawable background) {
            this.background = background;
            return (T) this;
        }

        @SuppressWarnings({"WeakerAccess", "unused"})
        public <T extends Builder> T setBackgroundRes(int backgroundRes) {
            return setBackground(PopupUtils.getDrawable(backgroundRes));
        }

        @SuppressWarnings("WeakerAccess")
        public <T extends Builder> T setContent(@NonNull CharSequence content) {
            this.content = content;
            return (T) this;
        }

        @NonNull
        public CharSequence getContent() {
            return content;
        }

        @SuppressWarnings({"WeakerAccess", "unused"})
        public <T extends Builder> T setContentRes(int content) {
            return setContent(PopupUtils.getString(content, new Object[0]));
        }

        @SuppressWarnings("WeakerAccess")
        public <T extends Builder> T setDuration(int duration) {
            this.duration = duration;
            return (T) this;
        }

        @SuppressWarnings("WeakerAccess")
        public <T extends Builder> T setEnterAnimation(PopupInterface.PopupAnimation enterAnimation) {
            this.enterAnimation = enterAnimation;
            return (T) this;
        }

        @SuppressWarnings({"unused", "WeakerAccess"})
        public <T extends Builder> T setExitAnimation(PopupInterface.PopupAnimation exitAnimation) {
            this.exitAnimation = exitAnimation;
            return (T) this;
        }

        @SuppressWarnings("WeakerAccess")
        public <T extends Builder> T setIcon(Drawable icon) {
            this.icon = icon;
            return (T) this;
        }

        public Drawable getIcon() {
            return icon;
        }

        @SuppressWarnings("WeakerAccess")
        public <T extends Builder> T setIconRes(int iconRes) {
            return setIcon(PopupUtils.getDrawable(iconRes));
        }

        @SuppressWarnings("unused")
        public <T extends Builder> T setShowCallback(ShowCallback showCallback) {
            this.showCallback = showCallback;
            return (T) this;
        }

        @SuppressWarnings("WeakerAccess")
        public <T extends Builder> T setContainer(ViewGroup container) {
            this.customContainer = container;
            return (T) this;
        }

        @SuppressWarnings({"unused", "WeakerAccess"})
        public <T extends Builder> T setFullWindow(boolean fullWindow) {
            this.fullWindow = fullWindow;
            return (T) this;
        }

        @SuppressWarnings({"WeakerAccess", "unused"})
        public <T extends Builder> T setSuppressShow(boolean suppressShow) {
            this.suppressShow = suppressShow;
            return (T) this;
        }

        @SuppressWarnings({"WeakerAccess", "unused"})
        public <T extends Builder> T setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return (T) this;
        }

        /**
         * Every call makes a new popup with new views; nothing is queued until scheduleShow or
         * show is called.
         */
        public ToastPopup build() {
            return new ToastPopup(this);
        }

        /**
         * Shallow copy through Object.clone; a fresh default builder is returned if cloning
         * throws.
         */
        @Override
        public Builder clone() {
            try {
                return (Builder) super.clone();
            } catch (Exception ignored) {
            }
            return new Builder();
        }
    }

    public interface DismissCallback {
        void onDismiss(@NonNull View contentView);
    }

    public interface ShowCallback {
        void onShow(@NonNull View contentView, @NonNull Builder builder);
    }
}
