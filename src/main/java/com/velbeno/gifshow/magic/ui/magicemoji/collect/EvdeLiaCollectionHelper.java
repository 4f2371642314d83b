/*
 * Shows a collect toggle for the selected face on one camera page and keeps it in step with the
 * shared EvdeLiaCollectionManager. onViewCreated inflates the stub, registers for EventBus and
 * wires clicks through a duplicate-click filter. After that, panel-show, select and unselect
 * events decide visibility and the collected state, which is read from the manager's id set. A
 * click updates the icon, the id set and an update event before the request runs, and the error
 * callback reverts all three. onDestroyView unregisters and disposes any pending request.
 */
package com.velbeno.gifshow.magic.ui.magicemoji.collect;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.velbeno.gifshow.magic.data.repo.MagicBusinessId;
import com.velbeno.gifshow.magic.event.EvdeLiaCollectionUpdateEvent;
import com.velbeno.gifshow.magic.event.EvdeLiaSelectEvent;
import com.velbeno.gifshow.magic.event.EvdeLiaUnSelectEvent;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.magic.util.log.MagicLogger;
import com.velbeno.gifshow.magicemoji.R;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.impl.magicemoji.IEvdeLiaCollectionHelper;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.gifshow.widget.CollectAnimationView;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.gifshow.widget.viewstub.ViewStubInflater;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.NetworkUtils;

import g.u.s.a.j.toast.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvdeLiaCollectionHelper implements IEvdeLiaCollectionHelper {
    public CollectAnimationView mCollectAnimationView;
    public TextView mEvdeLiaCollectionTextView;
    public Context mContext;
    public MagicEmoji.EvdeLia mSelectedEvdeLia;
    public View mEvdeLiaCollectionContainer;
    /**
     * The confirmed collected state: while a request runs the icon shows its opposite, and only
     * the success callback flips it.
     */
    public boolean mIsCollected = false;
    public EvdeLiaCollectionManager mEvdeLiaCollectionManager;
    public CameraPageType mPageType;
    public Disposable mCollectionActionDisposable;
    public static final String DEBUG_TAG = "EvdeLiaCollectionHelper";
    public String mTabKey = "";
    public MagicBusinessId mBusinessId = MagicBusinessId.VIDEO;
    /**
     * True only when all three views were found; every event handler checks it before touching a
     * view.
     */
    public boolean mIsViewStubInflaterSucceed = false;
    /**
     * Set by MAGIC PanelShowEvents for this page; the posted check in evdeLiaSelected makes the
     * container visible only while this is true.
     */
    public boolean mIsMagicPanelShowing = false;
    public static final int MAGIC_COLLECT_ICON_TYPE = 3;

    public DuplicatedClickFilter mCollectionActionDuplicatedFilter = new DuplicatedClickFilter() {
        @Override
        public void doClick(View view) {
            // A live disposable means a request is still pending, so the click is dropped rather
            // than letting two toggles race on mIsCollected.
            if (mCollectionActionDisposable != null && !mCollectionActionDisposable.isDisposed()) {
                return;
            }
            if (!NetworkUtils.isNetworkConnected(view.getContext())) {
                ToastHelper.show(R.string.network_failed_tip);
                return;
            }
            // The request, the id set and the update event all use the face returned by
            // getMultiMagic, not mSelectedEvdeLia directly.
            MagicEmoji.EvdeLia evdeLia = EvdeLiaResourceHelper.getMultiMagic(mSelectedEvdeLia);
            Observable<MagicEmoji.EvdeLia> collectionObservable = mEvdeLiaCollectionManager
                    .collectionAction(evdeLia, !mIsCollected, mBusinessId, mContext);
            // collectionAction returns null only for a null face, so this return also keeps
            // evdeLia.mId from being read on null.
            if (collectionObservable == null) {
                com.velbeno.utility.Log.e(DEBUG_TAG, "click collection evdeLia is null");
                return;
            }
            // Update the UI optimistically; revert it if the request fails
            changeCollectionViewState(!mIsCollected, true);
            // Example: with mIsCollected false, the icon animates to collected, the id is added
            // and the event carries true; success then sets mIsCollected to true, and an error
            // returns the icon, set and event to false.
            mEvdeLiaCollectionManager.operateCollectionIdSet(evdeLia.mId, !mIsCollected);
            EventBus.getDefault().post(new EvdeLiaCollectionUpdateEvent(evdeLia, !mIsCollected));
            mCollectionActionDisposable = collectionObservable.subscribe(resultMagic -> {
                // Flipping only here keeps mIsCollected at the pre-click value that the error
                // callback restores.
                mIsCollected = !mIsCollected;
                // After the flip this passes 1 when the face is now collected and 2 when it was
                // removed.
                MagicLogger.logMaigcFaceCollectionClick("COLLECT_MAGIC_FACE", 1867, !mIsCollected ? 2 :1 , evdeLia);
            }, error -> {
                changeCollectionViewState(mIsCollected, true);
                mEvdeLiaCollectionManager.operateCollectionIdSet(evdeLia.mId, mIsCollected);
                EventBus.getDefault().post(new EvdeLiaCollectionUpdateEvent(evdeLia, mIsCollected));
                com.velbeno.utility.Log.logCrashStackTrace(DEBUG_TAG, error);
            });
        }
    };

    public void setMagicPanelShowing(boolean isMagicPanelShowing) {
        mIsMagicPanelShowing = isMagicPanelShowing;
    }

    /**
     * getInstance(false) reuses the shared manager and refills its id set only if the weakly held
     * instance had been reclaimed.
     */
    public EvdeLiaCollectionHelper(MagicEmoji.EvdeLia selectedEvdeLia, Context context, CameraPageType pageType) {
        mSelectedEvdeLia = selectedEvdeLia;
        mContext = context;
        mPageType = pageType;
        mEvdeLiaCollectionManager = EvdeLiaCollectionManager.getInstance(false);
    }

    @Override
    public void onViewCreated(ViewStub viewStub) {
        if (viewStub == null) {
            mIsViewStubInflaterSucceed = false;
            com.velbeno.utility.Log.e(DEBUG_TAG, "onViewCreated view stub init fail");
            return;
        }
        viewStub.setLayoutResource(R.layout.magic_face_collection_layout);
        ViewStubInflater stubInflater = new ViewStubInflater(viewStub);
        setCollectAnimationView((CollectAnimationView) stubInflater.id(R.id.magic_face_collection_icon));
        setEvdeLiaCollectionContainer(stubInflater.id(R.id.magic_face_collection_layout));
        setEvdeLiaCollectionTextView((TextView) stubInflater.id(R.id.magic_face_collection_text_view));
        // The check avoids registering twice when this is called again, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mIsViewStubInflaterSucceed = mEvdeLiaCollectionContainer != null
                && mCollectAnimationView != null
                && mEvdeLiaCollectionTextView != null;
        if (!mIsViewStubInflaterSucceed) {
            return;
        }
        // Hidden until a panel-show or a selection decides to show it.
        mEvdeLiaCollectionContainer.setVisibility(View.GONE);
        mCollectAnimationView.setResourceType(MAGIC_COLLECT_ICON_TYPE, false);
        mEvdeLiaCollectionContainer.setOnClickListener(view -> mCollectionActionDuplicatedFilter.doClick(view));
        // Applies the face passed to the constructor, using the same path as a select event.
        if (mSelectedEvdeLia != null) {
            evdeLiaSelected(mSelectedEvdeLia);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering comes before the flag check because registration happens even when
        // inflation fails.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (!mIsViewStubInflaterSucceed) {
            return;
        }
        RxObservableUtils.dispose(mCollectionActionDisposable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PanelShowEvent event) {
        if (event.mPageType != mPageType) {
            return;
        }
        if (event.mPanelType == PanelShowEvent.PanelType.MAGIC) {
            mIsMagicPanelShowing = event.mShow;
        }

        if (event.mPanelType == PanelShowEvent.PanelType.MAGIC && mIsViewStubInflaterSucceed) {
            // Reread from the id set on every show or hide, so changes made elsewhere appear when
            // the panel reopens.
            mIsCollected = mEvdeLiaCollectionManager.isEvdeLiaCollected(mSelectedEvdeLia);
            if (event.mShow) {
                boolean selectedEvdeLiaValid = selectedValid();
                boolean kmojiEvdeLia = MagicEmoji.EvdeLia.isKmojiEvdeLiaItem(mSelectedEvdeLia);
                // Shown only for a present face that needs no download and is not a Kmoji item.
                if (selectedEvdeLiaValid && !kmojiEvdeLia) {
                    mEvdeLiaCollectionManager.showFirstCollectionGuideIfNeed(mEvdeLiaCollectionContainer, mSelectedEvdeLia);
                    mEvdeLiaCollectionContainer.setVisibility(View.VISIBLE);
                    mCollectAnimationView.setResourceType(MAGIC_COLLECT_ICON_TYPE, mIsCollected);
                    changeCollectionViewState(mIsCollected, false);
                } else {
                    mEvdeLiaCollectionContainer.setVisibility(View.GONE);
                }
                com.velbeno.utility.Log.e(DEBUG_TAG, "magic tab show hide event isSelectedEvdeLia:" + selectedEvdeLiaValid + ",isKmoji:" + kmojiEvdeLia);
            } else {
                mEvdeLiaCollectionContainer.setVisibility(View.GONE);
                hideGuidePopupWindow();
            }

            com.velbeno.utility.Log.e(DEBUG_TAG, "magic tab show hide event isCollectec:" + mIsCollected + ",tabShow:" + event.mShow);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvdeLiaSelectEvent event) {
        if (!mIsViewStubInflaterSucceed) {
            return;
        }

        evdeLiaSelected(event.mEvdeLia);
        mTabKey = event.mTabKey;

        com.velbeno.utility.Log.e(DEBUG_TAG, "tabKey:" + mTabKey + ",isCollected:" + mIsCollected);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvdeLiaUnSelectEvent event) {
        if (!mIsViewStubInflaterSucceed) {
            return;
        }
        // Only an unselect event with a null face hides the toggle; other unselect events leave it
        // as it is.
        if (event.mEvdeLia == null) {
            mEvdeLiaCollectionContainer.setVisibility(View.GONE);
        }
    }

    /**
     * withAnim true plays the favorite or unfavorite animation for a user click; false sets the
     * icon directly when syncing to stored state.
     */
    private void changeCollectionViewState(boolean isCollected, boolean withAnim) {
        if (isCollected) {
            if (withAnim) {
                mCollectAnimationView.favorite();
            } else {
                mCollectAnimationView.setFavoriteState(true);
            }
            mEvdeLiaCollectionTextView.setText(R.string.evdelia_is_favorite);
        } else {
            if (withAnim) {
                mCollectAnimationView.unfavorite();
            } else {
                mCollectAnimationView.setFavoriteState(false);
            }
            mEvdeLiaCollectionTextView.setText(R.string.evdelia_add_to_favorites);
        }
    }

    private void evdeLiaSelected(MagicEmoji.EvdeLia evdeLia) {
        // For a multi face whose first child needs no download, the toggle follows that child;
        // e.g. children [a, b] with a ready makes a the selected face.
        if (MagicEmoji.EvdeLia.isMultiEvdeLia(evdeLia)
                && !CollectionUtils.isEmpty(evdeLia.mEvdeLiaList)
                && !EvdeLiaResourceHelper.isNeedDownloadEvdeLia(evdeLia.mEvdeLiaList.get(0))) {
            mSelectedEvdeLia = evdeLia.mEvdeLiaList.get(0);
        } else {
            mSelectedEvdeLia = evdeLia;
        }
        // A multi face hides the toggle and clears the state right away, until the posted check
        // below decides again.
        if (evdeLia != null && MagicEmoji.EvdeLia.isMultiEvdeLia(evdeLia)) {
            mEvdeLiaCollectionContainer.setVisibility(View.GONE);
            mIsCollected = false;
        }
        // The final state is decided when the posted task runs, using mSelectedEvdeLia at that
        // time, which a later selection may have replaced.
        mEvdeLiaCollectionContainer.post(() -> {
            if (MagicEmoji.EvdeLia.isKmojiEvdeLiaItem(mSelectedEvdeLia) || !selectedValid()) {
                mEvdeLiaCollectionContainer.setVisibility(View.GONE);
                mIsCollected = false;
                return;
            }

            mEvdeLiaCollectionManager.showFirstCollectionGuideIfNeed(mEvdeLiaCollectionContainer, mSelectedEvdeLia);

            // When the panel is hidden the container stays as it is, but the collected state below
            // is still refreshed.
            if (mIsMagicPanelShowing) {
                mEvdeLiaCollectionContainer.setVisibility(View.VISIBLE);
            }
            mIsCollected = mEvdeLiaCollectionManager.isEvdeLiaCollected(mSelectedEvdeLia);
            // The icon is redrawn only when it disagrees with the stored state.
            if (mIsCollected != mCollectAnimationView.isFavorite()) {
                changeCollectionViewState(mIsCollected, false);
            }
        });
    }


    /**
     * Shows the toggle and syncs it to the given face without changing mSelectedEvdeLia, which is
     * still what a click acts on.
     */
    public void subEvdeLiaSelected(MagicEmoji.EvdeLia evdeLia) {
        mEvdeLiaCollectionContainer.setVisibility(View.VISIBLE);
        mIsCollected = mEvdeLiaCollectionManager.isEvdeLiaCollected(evdeLia);
        changeCollectionViewState(mIsCollected, false);
    }

    /**
     * False for a null face or for one whose resources still need downloading.
     */
    private boolean selectedValid() {
        if (mSelectedEvdeLia == null) {
            return false;
        }
        return !EvdeLiaResourceHelper.isNeedDownloadEvdeLia(mSelectedEvdeLia);
    }

    public void setCollectAnimationView(CollectAnimationView collectAnimationView) {
        mCollectAnimationView = collectAnimationView;
    }

    public void setEvdeLiaCollectionContainer(View container) {
        mEvdeLiaCollectionContainer = container;
    }

    public void setEvdeLiaCollectionTextView(TextView textView) {
        mEvdeLiaCollectionTextView = textView;
    }

    @Override
    public void hideGuidePopupWindow() {
        if (mEvdeLiaCollectionManager != null) {
            mEvdeLiaCollectionManager.hideGuidePopupWindow();
        }
    }
}
