package com.velbeno.gifshow.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.recycler.RecyclerAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the editor's horizontal item lists (music, effects): holds the list's adapter, the
 * subscriptions that live while the list is attached, and the positions of the items the user has
 * seen since the last report.
 */
public abstract class EditorBaseListManager {

  public RecyclerAdapter<Object> mRecyclerAdapter;
  public EditorLogger.EditorShowLogger mEditorShowLogger;
  private CompositeDisposable mAutoDisposes = new CompositeDisposable();
  private final List<Integer> mShowedItemPositionList = new ArrayList<>();

  private final RecyclerView.OnScrollListener mCollectItemShowedScrollListener =
      new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
          collectRecyclerViewInitShowedItem(recyclerView);
        }
      };

  /** Creates mRecyclerAdapter over the list's items. */
  public abstract void initAdapter();

  public void attach() {
  }

  /** Drops the subscriptions made while attached. */
  public void detach() {
    mAutoDisposes.dispose();
    mAutoDisposes = new CompositeDisposable();
  }

  public void destroy() {
    detach();
    mShowedItemPositionList.clear();
  }

  public void addToAutoDisposes(@NonNull Disposable disposable) {
    mAutoDisposes.add(disposable);
  }

  @NonNull
  public RecyclerAdapter<Object> getRecyclerAdapter() {
    return mRecyclerAdapter;
  }

  public void setEditorShowLogger(EditorLogger.EditorShowLogger editorShowLogger) {
    mEditorShowLogger = editorShowLogger;
  }

  /** Records, on each scroll, the items now visible in the list. */
  @NonNull
  public RecyclerView.OnScrollListener getCollectItemShowedScrollListener() {
    return mCollectItemShowedScrollListener;
  }

  /** Records the positions the list shows now (each position once until cleared). */
  public void collectRecyclerViewInitShowedItem(@NonNull RecyclerView recyclerView) {
    if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
      return;
    }
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    int first = layoutManager.findFirstVisibleItemPosition();
    int last = layoutManager.findLastVisibleItemPosition();
    if (first < 0 || last < 0) {
      return;
    }
    for (int position = first; position <= last; position++) {
      if (!mShowedItemPositionList.contains(position)) {
        mShowedItemPositionList.add(position);
      }
    }
  }

  @NonNull
  public List<Integer> getShowedItemPositionList() {
    return mShowedItemPositionList;
  }

  public void clearShowedItemPosition() {
    mShowedItemPositionList.clear();
  }
}
