/*
 * A FrameLayout that holds an ad template of type T. It adds a scroll-changed listener to its view
 * tree when it is attached and removes it when it is detached. It also watches for the first size
 * change from zero to non-zero, and handleSizeReady runs each time that happens. Detaching clears
 * sizeValid, so the next zero-to-non-zero resize fires the callback again. getPageId and
 * getSubPageId read their values from the bound template.
 */
package com.kwad.sdk.view;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.kwad.sdk.protocol.model.AdTemplateBase;

import g.t.a.f.CloseListener;
import g.t.a.f.TemplateHost;
import g.t.a.g.AdPresenter;
import g.t.a.h.ScrollChangeListener;
import g.t.a.h.TemplateBinder;

public abstract class AdContainerBase<T extends AdTemplateBase> extends FrameLayout implements TemplateBinder<T>, TemplateHost {
    public T template;
    public boolean sizeValid;
    public AdPresenter presenter;
    public boolean pendingShow;
    public ViewTreeObserver viewTreeObserver;
    public ViewTreeObserver.OnScrollChangedListener scrollListener;
    public CloseListener closeListener;

    /**
     * The listener is created only once, and only after a template is bound. The observer is
     * cached so that removal later uses the same observer that the listener was added to.
     */
    public final void registerScrollListener() {
        if (scrollListener == null && template != null) {
            scrollListener = new ScrollChangeListener(this);
            viewTreeObserver = getViewTreeObserver();
            if (viewTreeObserver != null)
                viewTreeObserver.addOnScrollChangedListener(scrollListener);
        }
    }

    public void handleSizeReady() {
        if (pendingShow) {
            dispatchShow();
            throw null;
        }
    }

    public final void dispatchShow() {
        checkPresenter();
        throw null;
    }

    /**
     * scrollListener is cleared only when a cached observer exists. An exception from the
     * observer, such as the IllegalStateException that a ViewTreeObserver throws once it is no
     * longer alive, is caught and printed.
     */
    public void unregisterScrollListener() {
        try {
            if (scrollListener != null) {
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnScrollChangedListener(scrollListener);
                    scrollListener = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getPageId() {
        // Returns 0 when no template is bound; getSubPageId does the same.
        return template != null ? template.pageId : 0;
    }

    public int getSubPageId() {
        return template != null ? template.subPageId : 0;
    }

    public static boolean forwardPresenter(AdContainerBase container) {
        container.checkPresenter();
        throw null;
    }

    // Always ends by throwing a NullPointerException.
    public final boolean checkPresenter() {
        presenter.checkPresenter();
        throw null;
    }

    public T getTemplate() {
        return template;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerScrollListener();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterScrollListener();
        // Resetting here lets a later resize from zero count as ready again.
        sizeValid = false;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        // True only on the first growth from zero: the old size was 0x0 and at least one new side
        // is non-zero. For example, 0x0 to 720x0 gives (0|0)==0 and (720|0)!=0, so it notifies,
        // while 720x1280 to 720x600 does not.
        boolean notifyIt = (!sizeValid && (oldW | oldH) == 0 && ((w | h) != 0));
        if (notifyIt)
            sizeValid = true;

        // sizeValid is set before the super call, and handleSizeReady runs only after the view has
        // processed its new size.
        super.onSizeChanged(w, h, oldW, oldH);
        if (notifyIt)
            handleSizeReady();
    }

    protected AdContainerBase() {
        super(null);
    }

    public void setOnCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }
}
