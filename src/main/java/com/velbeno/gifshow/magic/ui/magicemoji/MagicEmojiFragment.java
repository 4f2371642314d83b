/*
 * Lists and picks magic faces in a grid for one camera or live page. The page config must be set,
 * by newFragment or setMagicEmojiPageConfig, before the view is created, since onViewCreated reads
 * its page identify. onViewCreated builds the adapter, binds the presenters, registers on EventBus
 * and starts loadFaces. Each result of the cache-then-network stream rebuilds the whole list.
 * selectEvdeLia is the one path a pick takes: it swaps the face kept in EvdeLiaDataHolder, posts
 * the bus events and emits on mSelectedMagicPublisher. onDestroyView undoes the registration, the
 * load and the presenters.
 */
package com.velbeno.gifshow.magic.ui.magicemoji;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaController;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaDataHolder;
import com.velbeno.gifshow.magic.data.fliter.EvdeLiaFilterDataHelper;
import com.velbeno.gifshow.magic.data.repo.MagicBusinessId;
import com.velbeno.gifshow.magic.event.EvdeLiaCollectionUpdateEvent;
import com.velbeno.gifshow.magic.event.EvdeLiaSelectEvent;
import com.velbeno.gifshow.magic.event.EvdeLiaUnSelectEvent;
import com.velbeno.gifshow.magic.ui.magicemoji.collect.MagicCollectionPresenter;
import com.velbeno.gifshow.magic.ui.magicemoji.multi.MultiMagicLayoutPresenter;
import com.velbeno.gifshow.magicemoji.R;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.response.MagicEmojiResponse;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPagePlugin;
import com.velbeno.gifshow.plugin.impl.magicemoji.RecordDurationListener;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.magicemoji.MagicEmojiPageConfig;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.utility.Log;
import com.velbeno.utility.persistent.Preferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The magic face panel. Its sources name the page it is opened on, which picks the business id of
 * the faces it lists (EvdeLiaController.getEmojiKeyBySource). It lists the faces of that business
 * id (the cached catalogue first, then the server's), with a "no face" item first; a face picked
 * in it (downloaded first by its item) is kept as the page's selected face (EvdeLiaDataHolder,
 * under the config's page identify) and announced with EvdeLiaSelectEvent, a face taken off with
 * EvdeLiaUnSelectEvent. Its presenters (the multi face row, the collect button) are bound with
 * this fragment through MagicEmojiFragmentAccessor.
 */
public class MagicEmojiFragment extends BaseFragment implements BindingCallback {
  private static final String TAG = "MagicEmojiFragment";

  /**
   * The source is passed to EvdeLiaController.getEmojiKeyBySource, which maps it to a business id,
   * and to the adapter's builder.
   */
  public enum Source {
    LIVE,
    LIVE_COVER,
    CAMERA_NO_MUSIC,
    CAMERAPHOTO_FULLSCREEN,
    STORY,
    LOCAL_CHAT
  }

  /**
   * The default until a config is set.
   */
  public Source mSource = Source.CAMERAPHOTO_FULLSCREEN;
  public MagicEmojiPageConfig mMagicEmojiPageConfig;
  public MagicEmojiPagePlugin.MagicEmojiCallBack mMagicEmojiCallBack;
  public RecordDurationListener mRecordDurationListener;
  public BaseFragment mFragment = this;
  public PublishSubject mEffectDescriptionUpdatedPublisher = PublishSubject.create();
  public PublishSubject mEffectHintUpdatedPublisher = PublishSubject.create();
  /**
   * Carries each hidden flag that onHiddenChanged receives.
   */
  public PublishSubject<Boolean> mOnHiddenChangedPublisher = PublishSubject.create();
  /** (new face, old face) of each pick in the panel. */
  public PublishSubject<Pair<MagicEmoji.EvdeLia, MagicEmoji.EvdeLia>> mSelectedMagicPublisher = PublishSubject.create();
  public PublishSubject<Pair<MagicEmoji.EvdeLia, MagicEmoji.EvdeLia>> mSelectedSubMagicPublisher = PublishSubject.create();
  public PublishSubject<MagicEmoji.EvdeLia> mUnSelectedPublisher = PublishSubject.create();
  /**
   * The adapter's pick callback; the clicked view is ignored and the face goes on to
   * selectEvdeLia.
   */
  public EvdeLiaAdapter.SelectEvdeLiaListener mSelectEvdeLiaListener = (view, evdeLia) -> selectEvdeLia(evdeLia);

  public RecyclerView mRecyclerView;
  public EvdeLiaAdapter mAdapter;
  private PresenterV2 mPresenter;
  /**
   * The current load, disposed before a new one starts and in onDestroyView, so that a late
   * emission does not reach a torn-down view.
   */
  private Disposable mLoadDisposable;

  /**
   * config must be non-null: setMagicEmojiPageConfig reads its fields at once.
   */
  public static MagicEmojiFragment newFragment(MagicEmojiPagePlugin.MagicEmojiCallBack callBack,
      @NonNull MagicEmojiPageConfig config, RecordDurationListener recordDurationListener) {
    MagicEmojiFragment fragment = new MagicEmojiFragment();
    fragment.mMagicEmojiCallBack = callBack;
    fragment.mRecordDurationListener = recordDurationListener;
    fragment.setMagicEmojiPageConfig(config);
    return fragment;
  }

  /** Takes the page's config; the source (and so the faces listed) follows from it. */
  public void setMagicEmojiPageConfig(MagicEmojiPageConfig config) {
    mMagicEmojiPageConfig = config;
    // The live check comes first, so a config with both mIsLive and mNoMusic set gives LIVE, not
    // CAMERA_NO_MUSIC.
    if (config.mIsLive || config.mPageType == CameraPageType.LIVE) {
      mSource = Source.LIVE;
    } else if (config.mPageType == CameraPageType.LOCAL_CHAT) {
      mSource = Source.LOCAL_CHAT;
    } else if (config.mNoMusic) {
      mSource = Source.CAMERA_NO_MUSIC;
    } else {
      mSource = Source.CAMERAPHOTO_FULLSCREEN;
    }
    // mAdapter is set only in onViewCreated, so before that the config is only stored and the
    // first load happens there; after it, the faces are reloaded.
    if (mAdapter != null) {
      loadFaces();
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.magic_emoji_fragment, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mRecyclerView = view.findViewById(R.id.magic_emoji_list);
    // The grid width is EvdeLiaFragment.sColumnCount, 5 unless something changes it.
    mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), EvdeLiaFragment.sColumnCount));
    // The adapter takes mSource and the page identify as they are now, so a NullPointerException
    // follows here if no config was set.
    mAdapter = EvdeLiaAdapter.newBuilder()
        .setSource(mSource)
        .setRecyclerView(mRecyclerView)
        .setPreference(Preferences.obtain(getContext(), "evdeLia"))
        .setMagicEmojiPageIdentify(mMagicEmojiPageConfig.mPageIdentify)
        .setSelectEvdeLiaListener(mSelectEvdeLiaListener)
        .setFilterEvdeLiaListener(list -> EvdeLiaFilterDataHelper.getShowMagicFaces(list, mMagicEmojiPageConfig))
        .build();
    mRecyclerView.setAdapter(mAdapter);
    mPresenter = new PresenterV2();
    mPresenter.add(new MultiMagicLayoutPresenter());
    mPresenter.add(new MagicCollectionPresenter());
    // The presenters are created on the view, then bound with this fragment; they reach it through
    // getObjectByTag.
    mPresenter.create(view);
    mPresenter.bind(this);
    // The guard avoids registering twice. onDestroyView unregisters, so a recreated view registers
    // again.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    loadFaces();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    mOnHiddenChangedPublisher.onNext(hidden);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    if (mLoadDisposable != null) {
      mLoadDisposable.dispose();
    }
    if (mPresenter != null) {
      mPresenter.destroy();
    }
    // mAdapter is non-null here because onViewCreated set it.
    mAdapter.destroyDetachedPresenter();
  }

  /** The faces of this source's business id: the cached catalogue at once, then the server's. */
  private void loadFaces() {
    MagicBusinessId businessId = EvdeLiaController.getEmojiKeyBySource(mSource);
    if (mLoadDisposable != null) {
      mLoadDisposable.dispose();
    }
    // concat subscribes to the network stream only after the cache stream completes. A cache error
    // becomes an empty stream, so the network still loads. A network error only logs and keeps the
    // list the cache gave. Example: the cache emits 12 faces, then the server emits 15; the grid
    // first shows 13 items, then 16, the "no face" item included.
    mLoadDisposable = Observable.concat(EvdeLiaController.fromCacheObservable(businessId)
            .onErrorResumeNext(Observable.empty()), EvdeLiaController.fromNetObservable(businessId))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::showFaces, error -> Log.e(TAG, "magic faces not loaded", error));
  }

  private void showFaces(MagicEmojiResponse response) {
    List<MagicEmoji.EvdeLia> faces = new ArrayList<>();
    // The "no face" item is always at index 0, so real faces sit at positions from 1 upward.
    faces.add(new EvdeLiaAdapter.NoEvdeLiaItem());
    if (response != null && response.mMagicEmojis != null) {
      for (MagicEmoji tab : response.mMagicEmojis) {
        // Each tab's faces pass the page config's filter; a null result drops the whole tab.
        List<MagicEmoji.EvdeLia> shown = EvdeLiaFilterDataHelper.getShowMagicFaces(tab.mMagicFaces, mMagicEmojiPageConfig);
        if (shown == null) {
          continue;
        }
        for (MagicEmoji.EvdeLia face : shown) {
          // A face listed in several tabs is kept once, at the place of its first tab, as decided
          // by the face's equals.
          if (!faces.contains(face)) {
            faces.add(face);
          }
        }
      }
    }
    mAdapter.setList(faces);
    mAdapter.notifyDataSetChanged();
  }

  /** A face was picked in the panel (its resources are in place), or none (null). */
  public void selectEvdeLia(MagicEmoji.EvdeLia evdeLia) {
    String pageIdentify = mMagicEmojiPageConfig.mPageIdentify;
    // The old face is read before the new one is stored, so it can be reported below.
    MagicEmoji.EvdeLia old = EvdeLiaDataHolder.getInstance().getEvdeLia(pageIdentify);
    EvdeLiaDataHolder.getInstance().setEvdeLia(pageIdentify, evdeLia);
    // An unselect event is posted only when a face was on and the id changes. Picking the same mId
    // again posts none; picking null after a face posts one whose mEvdeLia is null.
    if (old != null && (evdeLia == null || !old.mId.equals(evdeLia.mId))) {
      EventBus.getDefault().post(new EvdeLiaUnSelectEvent(evdeLia, old.mId, pageIdentify));
    }
    if (evdeLia != null) {
      EvdeLiaController.onEvdeLiaUsed(evdeLia);
      mAdapter.logEvdeLiaSelected(evdeLia);
    }
    // indexOf gives -1 for a face not in the list, and for null, since the "no face" item is a
    // real object.
    int position = mAdapter.getList() == null ? -1 : mAdapter.getList().indexOf(evdeLia);
    // Called on the main thread, ThreadMode.MAIN delivers this at once. A null pick from this
    // activity therefore makes onEventMainThread emit (null, null) before the next line emits
    // (null, old).
    EventBus.getDefault().post(new EvdeLiaSelectEvent(evdeLia, position,
        EvdeLiaController.getEmojiKeyBySource(mSource), getActivity()));
    mSelectedMagicPublisher.onNext(new Pair<>(evdeLia, old));
    mAdapter.notifyDataSetChanged();
  }

  /** The "no face" item took the page's face off: the rows and the presenters show none. */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(EvdeLiaSelectEvent event) {
    // The contexts are compared by identity, so a null pick made in another activity's panel is
    // ignored here.
    if (event.mEvdeLia == null && event.mContext == getActivity()) {
      mSelectedMagicPublisher.onNext(new Pair<>(null, null));
      mAdapter.notifyDataSetChanged();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(EvdeLiaCollectionUpdateEvent event) {
    // The rows are redrawn so that they show the changed collection.
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public Object getObjectByTag(String tag) {
    // "provider" returns a new accessor on each call; any other tag returns null.
    return tag.equals("provider") ? new MagicEmojiFragmentAccessor() : null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = new HashMap<>();
    // The map always holds the MagicEmojiFragment key; its value is null for any tag other than
    // "provider".
    map.put(MagicEmojiFragment.class, tag.equals("provider") ? new MagicEmojiFragmentAccessor() : null);
    return map;
  }
}
