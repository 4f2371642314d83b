/*
 * Hosts a content fragment inside a bottom-sheet dialog. onCreateView inflates the container
 * layout, gets the content fragment from the FragmentCreator and commits it as a child.
 * onActivityCreated then styles the dialog window: no title, a transparent background, full width
 * with the chosen height, and an optional dim amount. Key events go to the content fragment, and
 * the dialog closes once that child's view is destroyed. The creator and the dim amount are read
 * only in those lifecycle steps, so they must be set beforehand; the height setter also resizes a
 * window that already exists.
 */
package com.velbeno.gifshow.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.util.IfNotNull;
import com.velbeno.utility.VendorUtils;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import common.utility.app.context.AppContextHolder;

import app.resources.strings4.IdRes;
import com.zensarel.hlg.R;

public class DialogContainerFragment extends BottomSheetFragment {

    public static final String SENSITIVE_WORDS_TAG = "sensitive_words";

    public FragmentCreator mFragmentCreator;
    public View mViewRoot;
    public boolean mEnableSlideWindowAnimations = true;
    /**
     * A negative value means no height was chosen yet, and onActivityCreated then picks one from
     * VendorUtils.hasHoles.
     */
    public int mHeightPixel = -1;
    public Fragment mContentFragment;

    public static final float DIM_AMOUNT_NOT_SET = -1;

    /**
     * Applied only when greater than -1, so 0.6 sets the window's dimAmount to 0.6, while the
     * default leaves the window's own value untouched.
     */
    public float mDimAmount = DIM_AMOUNT_NOT_SET;

    @Override
    public boolean enableSlideWindowAnimations() {
        return mEnableSlideWindowAnimations;
    }

    public int getLayoutResId() {
        return R.layout.fragment_container;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }
        // Window.requestFeature only works before the window has content, so it runs ahead of the
        // super call.
        IfNotNull.then(window, w -> {
            w.requestFeature(Window.FEATURE_NO_TITLE);
        });

        super.onActivityCreated(savedInstanceState);
        IfNotNull.then(window, w -> {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // An explicit height of zero or more is kept; otherwise WRAP_CONTENT is used when the
            // device reports holes, and MATCH_PARENT when it does not.
            if (mHeightPixel < 0 && getTag() != SENSITIVE_WORDS_TAG) {
                boolean hasHole = VendorUtils.hasHoles(AppContextHolder.get().getAppContext());
                mHeightPixel = hasHole ? WindowManager.LayoutParams.WRAP_CONTENT : WindowManager.LayoutParams.MATCH_PARENT;
            }
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, mHeightPixel);
            if (mDimAmount > DIM_AMOUNT_NOT_SET) {
                WindowManager.LayoutParams params = w.getAttributes();
                params.dimAmount = mDimAmount;
                w.setAttributes(params);
            }
        });
        IfNotNull.then(dialog, d -> {
            // Returning false when the content fragment is not an OnKeyListener lets the dialog
            // handle the key itself, for example back dismissing it.
            d.setOnKeyListener((DialogInterface di, int i, KeyEvent ke) -> {
                if (mContentFragment instanceof DialogInterface.OnKeyListener) {
                    return ((DialogInterface.OnKeyListener) mContentFragment).onKey(di, i, ke);
                }
                return false;
            });
        });
    }

    private void updateHeight() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, mHeightPixel);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewRoot = KwaiLayoutInflater.inflate(inflater, getLayoutResId(), container, false);
        if (mFragmentCreator != null) {
            mContentFragment = mFragmentCreator.createContentFragment();
            // Dismiss the dialog once the content fragment's view is gone
            getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                    super.onFragmentViewDestroyed(fm, f);
                    dismissAllowingStateLoss();
                }
            }, false);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(IdRes.content_fragment, mContentFragment);
            // Committed synchronously so mContentFragment is attached before the root view is
            // returned; without a creator the container stays empty.
            transaction.commitNowAllowingStateLoss();
        }
        return mViewRoot;
    }

    /**
     * Before the dialog exists updateHeight does nothing, and the stored height is applied later
     * in onActivityCreated.
     */
    public void setFragmentContainerHeight(int heightPixel) {
        mHeightPixel = heightPixel;
        updateHeight();
    }

    /**
     * Returns this so calls can be chained.
     */
    public DialogContainerFragment setEnableSlideWindowAnimations(boolean enableSlideWindowAnimations) {
        mEnableSlideWindowAnimations = enableSlideWindowAnimations;
        return this;
    }

    public void setFragmentDelegate(FragmentCreator fragmentCreator) {
        mFragmentCreator = fragmentCreator;
    }

    public void setFragmentDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
    }

    public interface FragmentCreator {
        Fragment createContentFragment();
    }
}
