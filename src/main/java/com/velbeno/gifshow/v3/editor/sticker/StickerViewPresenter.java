/*
 * Binds the horizontal sticker row. doBindView finds the RecyclerView, and then onBind builds a
 * fresh adapter over the outer sticker list. The adapter gets the injected listener set, through
 * which ready stickers are added, and a select callback that marks the tapped sticker and
 * publishes it. Both injected fields must be set before onBind.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.adapter.AdvEditStickerAdapter;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;
import com.velbeno.utility.ViewBindUtils;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.view.binding.CaptureListener;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The panel's row of stickers beside the library entrance: the vote, new, used and still-new
 * stickers (StickersInfoHelper.getOuterStickerList); a tap selects one and a ready one is added
 * through the panel's sticker listeners.
 */
public class StickerViewPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public Set<AdvEditStickerAdapter.StickerListener> mStickerListeners;
    public PublishSubject<StickerDetailInfo> mSelectStickerPublisher;

    public RecyclerView mStickerRecyclerView;
    public AdvEditStickerAdapter mAdapter;

    @Override
    public void doBindView(View rootView) {
        // This must run before onBind, which sets the layout manager and adapter on this view.
        mStickerRecyclerView = ViewBindUtils.bindWidget(rootView, R.id.decoration_recyclerview);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Only "injector" is answered; there is no provider for this presenter.
        return tag.equals("injector") ? new StickerViewPresenterInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objects = new HashMap<>();
        // Tags other than "injector" still map the class to null.
        objects.put(StickerViewPresenter.class, tag.equals("injector") ? new StickerViewPresenterInjector() : null);
        return objects;
    }

    @Override
    public void onBind() {
        super.onBind();
        // A new adapter is created on each bind, over the list as it stands at that moment.
        mAdapter = new AdvEditStickerAdapter(StickersInfoHelper.getInstance().getOuterStickerList(false), -1);
        mAdapter.setStickerListeners(mStickerListeners);
        mAdapter.setStickerSelectListener(info -> {
            // The adapter marks the sticker before it is published, so the row shows the selection
            // when subscribers react.
            mAdapter.setSelectSticker(info);
            mSelectStickerPublisher.onNext(info);
        });
        // The row is horizontal and not reversed.
        mStickerRecyclerView.setLayoutManager(
                new LinearLayoutManager(mStickerRecyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        mStickerRecyclerView.setAdapter(mAdapter);
    }
}
