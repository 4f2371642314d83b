package com.velbeno.gifshow.prettify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.fragment.BottomSheetFragment;
import com.velbeno.gifshow.plugin.impl.prettify.PrettifyGestureListenerDynamicPlugin;
import com.velbeno.gifshow.prettify.base.PrettifyBaseFragment;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.zensarel.hlg.R;

/**
 * The camera page's prettify panel, shown by PrettifyController with the option its child
 * controllers filled (its arguments carry the page type, "page_key"): a sheet holding the
 * prettify fragment PrettifyFactory makes for the option. hideFragment takes it off the page.
 */
public class RecordPrettifyFragment extends BottomSheetFragment {

    public PrettifyOption mPrettifyOption;
    public PrettifyGestureListenerDynamicPlugin mPrettifyGestureListenerDynamic;

    public void setPrettifyOption(PrettifyOption prettifyOption) {
        mPrettifyOption = prettifyOption;
    }

    public void setPrettifyGestureListenerDynamic(PrettifyGestureListenerDynamicPlugin listener) {
        mPrettifyGestureListenerDynamic = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(R.id.prettify_fragment_container);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPrettifyOption == null || savedInstanceState != null) {
            return;
        }
        PrettifyBaseFragment fragment = (PrettifyBaseFragment) PrettifyFactory.generatePrettifyFragment(mPrettifyOption);
        fragment.setPrettifyGestureListenerDynamic(mPrettifyGestureListenerDynamic);
        getChildFragmentManager().beginTransaction()
                .add(R.id.prettify_fragment_container, fragment, "PrettifyBaseFragment").commitNow();
    }

    /** Takes the panel off the page it was added to. */
    @Override
    public void hideFragment() {
        if (isAdded() && !getParentFragmentManager().isStateSaved()) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
