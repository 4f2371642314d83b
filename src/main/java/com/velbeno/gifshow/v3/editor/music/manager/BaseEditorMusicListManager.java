/*
 * Manages a selectable music list shown in a recycler adapter whose rows are laid out as a block
 * of button entries followed by the editor music list, which holds an added section before a
 * request section. Adapter positions are computed by adding the button count to an index in that
 * music list, and each insert, remove or selection change notifies the adapter at such a position.
 * Selections arrive through direct calls or through a publish subject subscribed in attach. That
 * subscription also records the collect source on the fragment's editor state, and selection
 * starts or stops play-time logging depending on the manager type. Subclasses supply loading, and
 * the accessor class exposes selection fields by key.
 */
package com.velbeno.gifshow.v3.editor.music.manager;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.velbeno.gifshow.adapter.EditorBaseListManager;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.model.response.MusicsResponse;
import com.velbeno.gifshow.music.utils.MusicPlayTimeLog;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.editor.music.MusicV3Fragment;
import com.velbeno.gifshow.v3.editor.music.model.EditorMusicButtonInfo;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import app.resources.strings.inject.core.BindingCallback;
import com.google.common.base.Objects;
import app.res.util.listener.ListenerRegistry;

import io.reactivex.subjects.PublishSubject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseEditorMusicListManager<EMusic extends BaseEditorMusicListManager.BaseEditorMusic>
    extends EditorBaseListManager implements IEditorMusicManager, BindingCallback {
  public static final int EMPTY_ITEM_ITEM_SIZE = 1;
  public static final int FAILED_ITEM_ITEM_SIZE = 1;
  public static final int LOADING_ITEM_ITEM_SIZE = 1;
  public static final int REQUEST_ALL_PAGE = 1;
  public static final int REQUEST_ONE_PAGE = 0;
  public static final int STATE_FAILED = 3;
  public static final int STATE_IDLE = 0;
  public static final int STATE_LOADING = 1;
  public static final int STATE_SUCCESS = 2;
  public static final String TAG = "BaseEditorMusicListManager";

  /**
   * Only read and written through the accessor's ATTEMPT_SELECT_BASE_EDITOR_MUSIC key in the shown
   * code.
   */
  public BaseEditorMusic mAttemptSelectMusic;
  public final ListenerRegistry<EditorMusicManagerListener> mEditorMusicManagerListeners = new ListenerRegistry<>();
  public final List<EditorMusicButtonInfo> mEditorMusicButtonList = new ArrayList<>();
  /**
   * Holds the music rows; an index into its combined list plus the button count gives the adapter
   * position.
   */
  public final EditorMusicListManager<EMusic> mEditorMusicListManager = new EditorMusicListManager<>();
  /**
   * Emits music that should become selected; attach subscribes it to
   * itemPublisherSelectEditorMusic, and a PublishSubject drops anything emitted before that
   * subscription.
   */
  public final PublishSubject<BaseEditorMusic> mEditorMusicSelectionPublisher = PublishSubject
      .create();
  /**
   * Type 0 starts play-time logging on selection, and type 1 stops it and sets collect source 2;
   * other values do no logging.
   */
  public final int mNowMusicManagerType;
  public BaseEditorMusic mNowSelectedEditorMusic;
  public MusicPlayTimeLog mMusicPlayTimeLogHelper;

  public MusicV3Fragment mMusicV3Fragment;
  /**
   * Holds one of the STATE_* values; only getState reads it here.
   */
  public int mState;

  /**
   * The constructor calls the overridable initMusicButtonList hook, and an override runs before
   * the subclass's own field initializers, so it must not rely on them.
   */
  public BaseEditorMusicListManager(int musicManagerType) {
    mNowMusicManagerType = musicManagerType;
    initMusicButtonList();
  }

  /**
   * Returns -1 for null or for a row not in the music list (indexOf compares with equals),
   * otherwise the button count plus its index; for example, 2 buttons and index 3 give 5.
   */
  private int findEditorMusicAbsolutePosition(EMusic eMusic) {
    if (eMusic == null) {
      return -1;
    }
    int i = mEditorMusicListManager.getEditorMusicList().indexOf(eMusic);
    if (i == -1) {
      return -1;
    }
    return mEditorMusicButtonList.size() + i;
  }

  /**
   * Compares by id and name only; Objects.equal treats two null fields as equal.
   */
  public static boolean isMusicEquals(@NonNull Music currentMusic, @NonNull Music music) {
    return Objects.equal(currentMusic.mId, music.mId) &&
        Objects.equal(currentMusic.mName, music.mName);
  }

  /**
   * Selection runs first, so a row that is not in the list leaves the selection unchanged but the
   * collect source is still written; mMusicV3Fragment must be set.
   */
  private void itemPublisherSelectEditorMusic(@NonNull EMusic eMusic) {
    selectEditorMusic(eMusic);
    // Type 1 gives source 2; otherwise favorited music gives 1 and unfavorited music gives 0.
    if (mNowMusicManagerType == 1) {
      mMusicV3Fragment.getMusicEditorState().setCollectMusicSource(2);
    } else {
      if (eMusic.mMusic.isFavorited()) {
        mMusicV3Fragment.getMusicEditorState().setCollectMusicSource(1);
      } else {
        mMusicV3Fragment.getMusicEditorState().setCollectMusicSource(0);
      }
    }
    Log.i(TAG, "mEditorMusicSelectionPublisher mNowMusicManagerType:" +
        mNowMusicManagerType +
        ",musicV3Fragment.getMusicEditorState():" +
        mMusicV3Fragment.getMusicEditorState());
  }

  /**
   * Maps an adapter position to an index within its own section: buttons, then added, then
   * request. With 2 buttons, 3 added and 4 request rows, position 1 gives 1, position 3 gives 1 in
   * added, position 6 gives 6-2-3=1 in request, and position 9 or more gives -1. A negative input
   * takes the first branch and comes back unchanged.
   */
  public int absolutePositionToRelativePosition(int absolutePosition) {
    int musicButtonCount = mEditorMusicButtonList.size();
    int addedMusicCount = mEditorMusicListManager.getAddedMusicList().size();
    int requestMusicCount = mEditorMusicListManager.getRequestMusicList().size();
    int relativePosition = -1;
    if (absolutePosition < musicButtonCount) {
      relativePosition = absolutePosition;
    } else {
      int total = musicButtonCount + addedMusicCount;
      if (absolutePosition < total) {
        relativePosition = absolutePosition - musicButtonCount;
      } else {
        if (absolutePosition < total + requestMusicCount) {
          relativePosition = absolutePosition - musicButtonCount - addedMusicCount;
        }
      }
    }
    Log.i(TAG, "absolutePositionToRelativePosition absolutePosition:" +
        absolutePosition +
        ",musicButtonCount:" +
        musicButtonCount +
        ",addedMusicCount:" +
        addedMusicCount +
        ",requestMusicCount:" +
        requestMusicCount +
        ",relativePosition:" +
        relativePosition);
    return relativePosition;
  }

  public void addAddedMusicToFirst(@NonNull EMusic addedMusic) {
    mEditorMusicListManager.addAddedMusic(addedMusic, 0);
    if (mRecyclerAdapter != null) {
      // The added section starts right after the buttons, so its first row sits at the button
      // count.
      mRecyclerAdapter.notifyItemInserted(mEditorMusicButtonList.size() + 0);
    }
    Log.i(TAG, "addAddedMusicToFirst addedMusic:" + addedMusic);
  }

  public void addEditorMusicManagerListener(@NonNull EditorMusicManagerListener editorMusicManagerListener) {
    mEditorMusicManagerListeners.addListener(editorMusicManagerListener);
  }

  public void addRequestMusicListToEnd(@NonNull List<EMusic> eMusicList) {
    mEditorMusicListManager.addRequestMusicList(eMusicList);
    if (mRecyclerAdapter != null) {
      mRecyclerAdapter.notifyDataSetChanged();
    }
    Log.i(TAG, "addRequestMusicListToEnd size:" + eMusicList.size());
  }

  public void addRequestMusicToFirst(@NonNull EMusic addedMusic) {
    mEditorMusicListManager.addRequestMusic(addedMusic, 0);
    if (mRecyclerAdapter != null) {
      // The request section starts after the buttons and the added rows; with 2 buttons and 3
      // added rows the new row lands at 5.
      mRecyclerAdapter.notifyItemInserted(mEditorMusicButtonList.size() + mEditorMusicListManager.getAddedMusicList().size() + 0);
    }
    Log.i(TAG, "addAddedMusicToFirst addedMusic:" + addedMusic);
  }

  @Override
  public void attach() {
    super.attach();
    // The adapter is created before subscribing, because selection notifies it without a null
    // check.
    initAdapter();
    // The subscription is registered for auto disposal; the cast to EMusic is unchecked, and
    // stream errors go to DebugUtil.logError.
    addToAutoDisposes(mEditorMusicSelectionPublisher
        .subscribe(music -> itemPublisherSelectEditorMusic((EMusic) music), DebugUtil::logError));
  }

  @Override
  public void clearSelection() {
    if (mNowSelectedEditorMusic == null) {
      return;
    }
    // The old position must be read before clearing, since getSelectedPosition returns -1 once the
    // selection is null; the adapter must already exist.
    int oldSelection = getSelectedPosition();
    mNowSelectedEditorMusic = null;
    mRecyclerAdapter.notifyItemChanged(oldSelection);
    Log.i(TAG, "clearSelection oldSelection:" + oldSelection);
  }

  public int findMusicAbsolutePosition(@NonNull Music music) {
    // Linear scan that returns the adapter position of the first row matching by id and name, or
    // -1 if none match.
    for (int i = 0; i < mEditorMusicListManager.getEditorMusicListCount(); i++) {
      if (isMusicEquals(mEditorMusicListManager.getEditorMusicList()
          .get(i).mMusic, music)) {
        return mEditorMusicButtonList.size() + i;
      }
    }
    return -1;
  }

  public List<EditorMusicButtonInfo> getEditorMusicButtonList() {
    return mEditorMusicButtonList;
  }

  public EditorMusicListManager<EMusic> getEditorMusicListManager() {
    return mEditorMusicListManager;
  }

  @Override
  public Object getObjectByTag(String tag) {
    // The tag must be non-null; "provider" returns a fresh accessor on each call, and any other
    // tag gives null.
    if (tag.equals("provider")) {
      return new BaseEditorMusicListManagerAccessor();
    }

    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // The map always has this class as its key, with a new accessor for "provider" and null
    // otherwise.
    Map<Class, Object> map = new HashMap<>();
    if (tag.equals("provider")) {
      map.put(BaseEditorMusicListManager.class, new BaseEditorMusicListManagerAccessor());
    } else {
      map.put(BaseEditorMusicListManager.class, null);
    }

    return map;
  }

  public BaseEditorMusic getSelectedEditorMusic() {
    return mNowSelectedEditorMusic;
  }

  @Override
  public Music getSelectedMusic() {
    if (mNowSelectedEditorMusic == null) {
      return null;
    }
    return mNowSelectedEditorMusic.mMusic;
  }

  @NonNull
  public com.kuaishou.edit.draft.Music.Type getSelectedMusicDraftType() {
    if (getSelectedMusic() == null) {
      return com.kuaishou.edit.draft.Music.Type.UNKNOWN;
    }
    int selectedPosition = getSelectedPosition();
    // Rows in the added section map to IMPORT for local music and ONLINE otherwise; any other
    // position maps to OPERATION. With 2 buttons and 3 added rows, only positions 2 to 4 count as
    // added.
    if (selectedPosition >= mEditorMusicButtonList.size() &&
        selectedPosition < mEditorMusicButtonList.size() + mEditorMusicListManager.getAddedMusicList().size()) {
      if (getSelectedMusic().mType == MusicType.LOCAL) {
        return com.kuaishou.edit.draft.Music.Type.IMPORT;
      } else {
        return com.kuaishou.edit.draft.Music.Type.ONLINE;
      }
    } else {
      return com.kuaishou.edit.draft.Music.Type.OPERATION;
    }
  }

  @Override
  public int getSelectedPosition() {
    if (mNowSelectedEditorMusic == null) {
      return -1;
    }
    return mEditorMusicButtonList.size() + mEditorMusicListManager.getEditorMusicList()
        .indexOf(mNowSelectedEditorMusic);
  }

  public int getState() {
    return mState;
  }

  /**
   * Empty hook: the button block stays empty unless a subclass fills it, and whatever it adds
   * shifts every music position by its size.
   */
  public void initMusicButtonList() {
  }

  public abstract void load();

  public void loadMore() {
  }

  public void reloadAllPage() {
  }

  public abstract void reloadLastPage();

  public void removeEditorMusicManagerListener(@NonNull EditorMusicManagerListener editorMusicManagerListener) {
    mEditorMusicManagerListeners.removeListener(editorMusicManagerListener);
  }

  public void replaceEditorMusicAndToFirst(@NonNull EMusic replaceMusic, int absolutePosition, boolean isAdded) {
    // This is an index into the whole music list, not the per-section index from
    // absolutePositionToRelativePosition.
    int relativePosition = absolutePosition - mEditorMusicButtonList.size();
    mEditorMusicListManager.removeMusic(relativePosition);
    //直接移动到第一个
    if (isAdded && relativePosition == 0) {
      mEditorMusicListManager.addAddedMusic(replaceMusic, 0);
      if (mRecyclerAdapter != null) {
        mRecyclerAdapter.notifyItemChanged(absolutePosition);
      }
      return;
    } else {
      if (mRecyclerAdapter != null) {
        // The removal is notified before the insert helper notifies its own insertion, so the
        // adapter sees the two steps in order.
        mRecyclerAdapter.notifyItemRemoved(absolutePosition);
      }
      if (isAdded) {
        addAddedMusicToFirst(replaceMusic);
      } else {
        addRequestMusicToFirst(replaceMusic);
      }
    }
    Log.i(TAG, "replaceEditorMusicAndToFirst replaceMusic:" +
        replaceMusic +
        ",absolutePosition:" +
        absolutePosition);
  }

  public void selectEditorMusic(@NonNull EMusic eMusic) {
    // A row that is not in the list is reported as a RuntimeException through DebugUtil, and the
    // current selection stays as it is.
    int newEditorMusicAbsolutePosition = findEditorMusicAbsolutePosition(eMusic);
    if (newEditorMusicAbsolutePosition < 0) {
      DebugUtil.logError(new RuntimeException("selectEditorMusic eMusic:" + eMusic + " not in list"));
      return;
    }
    // The old row is redrawn as well, so it can lose its selected look; -1 means nothing was
    // selected. mRecyclerAdapter must be set, and for types 0 and 1 so must
    // mMusicPlayTimeLogHelper.
    int oldEditorMusicAbsolutePosition = findEditorMusicAbsolutePosition((EMusic) mNowSelectedEditorMusic);
    if (oldEditorMusicAbsolutePosition != -1) {
      mRecyclerAdapter.notifyItemChanged(oldEditorMusicAbsolutePosition);
    }
    mRecyclerAdapter.notifyItemChanged(newEditorMusicAbsolutePosition);
    mNowSelectedEditorMusic = eMusic;
    if (mNowMusicManagerType == 0) {
      mMusicPlayTimeLogHelper.onStartMusic(mNowSelectedEditorMusic.getMusic());
    } else if (mNowMusicManagerType == 1) {
      mMusicPlayTimeLogHelper.onStopMusic();
    }
    Log.i(TAG, "selectEditorMusic eMusic:" +
        eMusic +
        ",mNowSelectedEditorMusic:" +
        mNowSelectedEditorMusic +
        ",newEditorMusicAbsolutePosition:" +
        newEditorMusicAbsolutePosition +
        ",oldEditorMusicAbsolutePosition:" +
        oldEditorMusicAbsolutePosition);
  }

  public void selectMusic(@NonNull Music music) {
    int absolutePosition = findMusicAbsolutePosition(music);
    if (absolutePosition != -1) {
      // Subtracting the button count turns the adapter position back into a music list index.
      selectEditorMusic(mEditorMusicListManager.getEditorMusicList()
          .get(absolutePosition - mEditorMusicButtonList.size()));
    } else {
      Log.e(TAG, "playSelectMusic error music:" +
          music +
          " not in list");
    }
    Log.i(TAG, "playSelectMusic music:" +
        music +
        ",absolutePosition:" +
        absolutePosition);
  }

  @Override
  public void setEditorShowLogger(EditorLogger.EditorShowLogger editorShowLogger) {
    mEditorShowLogger = editorShowLogger;
  }

  public void setMusicPlayTimeLogHelper(MusicPlayTimeLog iMusicPlayTimeLog) {
    mMusicPlayTimeLogHelper = iMusicPlayTimeLog;
  }

  public void setMusicV3Fragment(MusicV3Fragment musicV3Fragment) {
    mMusicV3Fragment = musicV3Fragment;
  }

  /**
   * Recycler context that carries the manager and the fragment's caller context; the fragment must
   * be non-null because the constructor reads its caller context.
   */
  public static class EditorMusicManagerContext extends PresenterHolder.RecyclerContext implements BindingCallback {
    public BaseEditorMusicListManager mBaseEditorMusicListManager;
    public MusicV3Fragment.CallerContext mMusicV3FragmentCallerContext;

    public EditorMusicManagerContext(PresenterHolder.RecyclerContext recyclerContext, BaseEditorMusicListManager baseEditorMusicListManager, MusicV3Fragment musicV3Fragment) {
      super(recyclerContext);
      mBaseEditorMusicListManager = baseEditorMusicListManager;
      mMusicV3FragmentCallerContext = musicV3Fragment.getCallerContext();
    }

    @Override
    public Object getObjectByTag(String tag) {
      if (tag.equals("provider")) {
        return new EditorMusicManagerContextAccessor();
      }

      return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
      // Unlike the outer class, this starts from the parent context's map, so the parent's entries
      // stay alongside this class's key.
      Map<Class, Object> map = super.getObjectsByTag(tag);
      if (tag.equals("provider")) {
        map.put(EditorMusicManagerContext.class, new EditorMusicManagerContextAccessor());
      } else {
        map.put(EditorMusicManagerContext.class, null);
      }

      return map;
    }
  }

  public interface EditorMusicManagerListener {
    /**
     * Reports a finished request with its response and request type.
     */
    void onMusicRequestComplete(@NonNull MusicsResponse tMusicsResponse, int requestType);

    /**
     * Default no-op, so a listener need only handle success.
     */
    default void onMusicRequestFailed() {
    }
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface RequestType {
  }

  public static class BaseEditorMusic implements BindingCallback {
    /**
     * New rows count as request music unless this is cleared.
     */
    public boolean mIsRequestMusic = true;
    public Music mMusic;

    /**
     * Leaves mMusic null, so setMusic must be called before getMusic.
     */
    public BaseEditorMusic() {
    }

    public BaseEditorMusic(Music music) {
      mMusic = music;
    }

    @NonNull
    public Music getMusic() {
      return mMusic;
    }

    @Override
    public Object getObjectByTag(String tag) {
      if (tag.equals("provider")) {
        return new BaseEditorMusicAccessor();
      }

      return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
      Map<Class, Object> map = new HashMap<>();
      if (tag.equals("provider")) {
        map.put(BaseEditorMusic.class, new BaseEditorMusicAccessor());
      } else {
        map.put(BaseEditorMusic.class, null);
      }

      return map;
    }

    public void setMusic(Music music) {
      mMusic = music;
    }

    @Override
    public String toString() {
      return "BaseEditorMusic{mMusic=" +
          mMusic +
          ", mIsRequestMusic=" +
          mIsRequestMusic +
          '}';
    }
  }
}
