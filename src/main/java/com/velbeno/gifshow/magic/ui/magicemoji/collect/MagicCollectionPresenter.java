/*
 * Keeps the magic panel's collection button in line with the selected face. Injection supplies a
 * page config and two publishers of face pairs. onBind then sends the face already selected, and
 * after that the first element of every pair published on either stream, to updateBtnLayout. The
 * ViewStub found in doBindView is what the helper inflates, so it has to be bound before the first
 * update. Tag lookups return a MagicCollectionPresenterInjector for the tag "injector".
 */
package com.velbeno.gifshow.magic.ui.magicemoji.collect;

import android.util.Pair;
import android.view.View;
import android.view.ViewStub;

import com.velbeno.gifshow.magic.data.datahub.EvdeLiaDataHolder;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.magicemoji.R;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.magicemoji.MagicEmojiPageConfig;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the collection button in step with the selected magic face. The EvdeLiaCollectionHelper
 * is created on the first update and reused after that.
 */
public class MagicCollectionPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public static final String TAG = "MagicCollectionPresenter";

    /**
     * Gives the page key for reading the selected face and the page type passed to the helper.
     */
    public MagicEmojiPageConfig mMagicEmojiPageConfig;

    /**
     * Both publishers emit pairs of faces, and only pair.first is read from either one.
     */
    public PublishSubject<Pair<MagicEmoji.EvdeLia, MagicEmoji.EvdeLia>> mSelectedPublisher;

    public PublishSubject<Pair<MagicEmoji.EvdeLia, MagicEmoji.EvdeLia>> mSubMagicSelectedPublisher;

    public ViewStub mEvdeLiaCollectionViewStub;
    public EvdeLiaCollectionHelper mEvdeLiaCollectionHelper;


    @Override
    public void onBind() {
        super.onBind();
        Log.i(TAG, "onBind");
        // Syncs with the face selected before binding, since a PublishSubject does not replay
        // earlier emissions to new subscribers.
        updateBtnLayout(EvdeLiaDataHolder.getSelectedEvdeLia(mMagicEmojiPageConfig));

        //主道具更换的时候更新收藏状态
        addToAutoDisposes(
                mSelectedPublisher.subscribe(evdeLiaPair -> {
                    updateBtnLayout(evdeLiaPair.first);
                }, DebugUtil::logError)
        );
        //子道具更换频道的时候处理收藏
        addToAutoDisposes(
                mSubMagicSelectedPublisher.subscribe(evdeLiaPair -> {
                    updateBtnLayout(evdeLiaPair.first);
                }, DebugUtil::logError)
        );
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // The first updateBtnLayout call in onBind creates the helper, so it is null here only
        // when no bind has happened.
        if (mEvdeLiaCollectionHelper != null) {
            mEvdeLiaCollectionHelper.onDestroyView();
        }
    }

    private void updateBtnLayout(final MagicEmoji.EvdeLia selectedEvdeLia) {
        Log.i(TAG, "updateBtnLayout");
        // Created only once, because the helper inflates mEvdeLiaCollectionViewStub and a
        // ViewStub can be inflated only once. The first face passed, which may be null, goes to
        // its constructor.
        if (mEvdeLiaCollectionHelper == null) {
            mEvdeLiaCollectionHelper = new EvdeLiaCollectionHelper(selectedEvdeLia,
                    getContext(), mMagicEmojiPageConfig.mPageType);
            mEvdeLiaCollectionHelper.setMagicPanelShowing(true);
            mEvdeLiaCollectionHelper.onViewCreated(mEvdeLiaCollectionViewStub);
        }
        // Only a non-null, non-multi face that has multiple sub magics reaches
        // subEvdeLiaSelected. Any other face leaves the helper's state as it was.
        if (selectedEvdeLia != null
                && mEvdeLiaCollectionHelper != null
                && !MagicEmoji.EvdeLia.isMultiEvdeLia(selectedEvdeLia)) {
            if (EvdeLiaResourceHelper.isMultiSubMagic(selectedEvdeLia)) {
                mEvdeLiaCollectionHelper.subEvdeLiaSelected(selectedEvdeLia);
            }
        }
    }

    @Override
    public void doBindView(View rootView) {
        // Only finds the stub here; it is inflated later through the helper's onViewCreated.
        mEvdeLiaCollectionViewStub = (ViewStub) ViewBindUtils.bindWidget(rootView, R.id.magic_face_collection_view_stub);
    }

    /**
     * For "injector" this maps the class to a new MagicCollectionPresenterInjector. For any other
     * tag the map still contains the class, with a null value, rather than being empty.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectsByTag = new HashMap<>();
        if (tag.equals("injector")) {
            objectsByTag.put(MagicCollectionPresenter.class, new MagicCollectionPresenterInjector());
        } else {
            objectsByTag.put(MagicCollectionPresenter.class, null);
        }

        return objectsByTag;
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Follows the same rule as getObjectsByTag, creating a new injector on each matching call.
        return tag.equals("injector") ? new MagicCollectionPresenterInjector() : null;
    }
}
