/*
 * Binds the cell that removes the current magic face: each click logs an unselect event and asks
 * the adapter to drop the selection.
 */
package com.velbeno.gifshow.magic.ui.evdelia.presenter;

import android.view.View;

import com.velbeno.gifshow.magic.ui.magicemoji.EvdeLiaAdapter;
import com.velbeno.gifshow.magic.util.log.MagicLogger;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.recycler.RecyclerPresenter;
import com.velbeno.utility.Log;

public class NoEvdeLiaPresenter extends RecyclerPresenter<MagicEmoji.EvdeLia> implements View.OnClickListener {
    public static final String DEBUG_TAG = "NoEvdeLiaPresenter";

    public EvdeLiaAdapter mAdapter;

    public NoEvdeLiaPresenter(EvdeLiaAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onBind() {
        super.onBind();
        // The listener is set on every bind because the view may be recycled.
        getView().setOnClickListener(this);
        Log.d(DEBUG_TAG, "onBind: ...");
        Log.d(DEBUG_TAG, "onBind: selectedEvdeLiaId:" + mAdapter.getSelectedEvdeLiaId());
    }

    @Override
    public void onClick(View v) {
        Log.d(DEBUG_TAG, "onClick: ...");
        MagicLogger.logClickEvent(406, "unselect_magic_face");

        // Runs on every click without checking whether any face is selected at the moment.
        mAdapter.processEvdeLiaRemove();
    }
}
