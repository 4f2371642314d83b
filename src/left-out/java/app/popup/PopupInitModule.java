/*
 * Sets up popups at application start. It gives PopupInitializer the shared popup manager and a
 * visibility source for SelectablePage hosts, then installs a default toast builder. When
 * BuildFlags.enabled is set, it restores the last saved dialog and bubble configs on a background
 * thread. Visibility comes from PageSelectSubscription, which follows the page's select stream
 * only while an observer is attached. Restored configs go through PopupManagerHolder with an empty
 * prefix and isForce false, so they are skipped when the queues already report options for that
 * prefix.
 */
package app.popup;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.app.framework.base.BuildFlags;
import app.init.InitModule;
import app.init.ThreadPools;
import com.app.library.widget.popup.common.PopupInitializer;
import app.popup.util.PopupUtils;
import app.popup.util.function.VisibilityObservable;
import app.popup.util.function.VisibilityProvider;
import g.u.s.a.j.toast.ToastPopup;
import com.kwai.framework.ui.popupmanager.bubble.BubbleConfigItem;
import com.kwai.framework.ui.popupmanager.dialog.DialogConfigItem;
import com.velbeno.gifshow.fragment.SelectablePage;
import com.velbeno.gifshow.util.ToastTopFragmentExcludedList;
import com.velbeno.utility.SystemUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.List;
import java.util.Locale;

/**
 * Sets up the popup framework and the default toast layout when the application starts.
 */
public class PopupInitModule extends InitModule {

    /**
     * Adjusts each toast view by its text length. Short text with an icon in a Chinese locale gets
     * a square layout, and text longer than seven characters loses its icon.
     */
    private static class ToastViewBinder implements ToastPopup.ShowCallback {
        @Override
        public void onShow(@NonNull View toastView, @NonNull ToastPopup.Builder toastBuilder) {
            // Example: an icon with a five-character message in a Chinese locale gives a view at
            // least 110dp by 110dp, with 10dp side padding and 20dp top and bottom padding. An
            // eight-character message skips this block.
            if (toastBuilder.getIcon() != null && toastBuilder.getContent().length() <= 7) {
                Locale locale = PopupUtils.getAppResources().getConfiguration().locale;
                if (SystemUtil.isChinaLanguage(locale)) {
                    int minHeight = PopupUtils.dpToPx(110.0F);
                    toastView.setMinimumWidth(minHeight);
                    toastView.setMinimumHeight(minHeight);

                    int paddingH = PopupUtils.dpToPx(10.0F);
                    int paddingV = PopupUtils.dpToPx(20.0F);
                    toastView.setPadding(paddingH, paddingV, paddingH, paddingV);
                }
            }

            // The icon is looked up by id, so a toast layout without R.id.toast_icon is left
            // unchanged here.
            ImageView imageView = toastView.findViewById(R.id.toast_icon);

            if (imageView != null) {
                if (toastBuilder.getContent().length() > 7) {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Installs a builder carrying ToastViewBinder as ToastPopup's default, and
     * ToastTopFragmentExcludedList as its default host.
     */
    public final void registerToastBinder() {
        ToastPopup.Builder toastBuilder = new ToastPopup.Builder();
        toastBuilder.setEnterAnimation(new ToastViewBinder());
        ToastPopup.setDefaultBuilder(toastBuilder);
        ToastPopup.setDefaultHost(ToastTopFragmentExcludedList.getInstance());
    }

    /**
     * Registered for SelectablePage in onApplicationCreate. Each call builds a fresh
     * PageSelectSubscription seeded with the page's current selection state.
     */
    private static class PageSelectSubscriptionFactory
            implements VisibilityProvider<SelectablePage> {
        @Override
        public VisibilityObservable getObservable(SelectablePage selectablePage) {
            return new PageSelectSubscription(
                    selectablePage.isPageSelect(), selectablePage.observePageSelectChanged()
            );
        }
    }
    /**
     * Starts visible or hidden from the constructor flag, then mirrors each value from
     * pageSelectObservable, but only between onObserverAdded and onObserverRemoved.
     */
    public static class PageSelectSubscription extends VisibilityObservable {
        public Disposable subscription;
        public Observable<Boolean> pageSelectObservable;
        public PageSelectSubscription(
                boolean visible, Observable<Boolean> pageSelectObservable) {
            super(visible);
            this.pageSelectObservable = pageSelectObservable;
        }

        @Override
        public void onObserverRemoved() {
            // Disposes only a live subscription and then clears the field, so a removal before any
            // add, or a second removal, does nothing.
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
            subscription = null;
        }

        @Override
        public void onObserverAdded() {
            // Each emitted Boolean goes straight to setVisible, and errors go to Functions.d().
            subscription = pageSelectObservable.subscribe(PageSelectSubscription.this::setVisible, Functions.d());
        }
    }

    @Override
    public int getFT() {
        return 6;
    }

    @Override
    public void onApplicationCreate(Application context) {
        PopupInitializer.Builder builder = new PopupInitializer.Builder();
        builder.setPopupManager(PopupManagerHolder.getPopupManager());
        builder.putSubscriptionFactory(
                SelectablePage.class, new PageSelectSubscriptionFactory());
        PopupInitializer.initAndSet(context, builder);

        registerToastBinder();

        if (BuildFlags.enabled) {
            // Preference reads and JSON parsing run off the calling thread. If nothing was saved,
            // the store returns null and that null list is passed to the add calls.
            ThreadPools.submitBackground(() -> {
                List<DialogConfigItem> dialogConfigData =
                        PopupConfigStore.getDialogConfig(
                                new DialogConfigTypeToken(PopupInitModule.this).getType());
                List<BubbleConfigItem> bubbleConfigData =
                        PopupConfigStore.getBubbleConfig(
                                new BubbleConfigTypeToken(PopupInitModule.this).getType());
                PopupManagerHolder.addDialogs("", dialogConfigData, false);
                PopupManagerHolder.addBubbles("", bubbleConfigData, false);
            });
        }
    }
}
