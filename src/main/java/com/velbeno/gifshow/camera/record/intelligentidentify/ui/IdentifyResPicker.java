/*
 * setData fills mData, the list the adapter binds and that each selected position indexes. The
 * layout manager reports each selection to onItemSelected. That method either tells the listeners
 * at once or starts a download whose callbacks are posted back to the view before they touch
 * items. Binding records each face in mShownList, and the logger later takes and empties that
 * list. onExit resets the selection and empties mData but leaves mShownList for the logger.
 */
package com.velbeno.gifshow.camera.record.intelligentidentify.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.camera.record.intelligentidentify.model.recommend.RecommendResponse;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaController;
import com.velbeno.gifshow.magic.data.download.MagicDownloadListener;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.record.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The intelligent identify's row of recommended faces: a gallery whose centred item is the
 * selection. Each selection is told to the listeners; a face not yet downloaded is told first as
 * not at the centre circle (isCenterCircleView false), downloaded with its progress drawn on the
 * item, then told again as at the centre circle if still selected. A tap on the centred item goes
 * to the centre circle's click listener, a tap on another scrolls it to the centre.
 */
public class IdentifyResPicker extends RecyclerView {

  public interface ItemSelectListener {
    void onItemSelected(View view, int position, boolean isCenterCircleView);
  }

  /**
   * Its selection callback drives onItemSelected, and its current position decides whether a tap
   * goes to the centre circle's listener.
   */
  private final HGalleryLayoutManager mLayoutManager = new HGalleryLayoutManager();
  private final List<ItemSelectListener> mItemSelectListeners = new CopyOnWriteArrayList<>();
  private final List<MagicEmoji.EvdeLia> mData = new ArrayList<>();
  /**
   * Holds each bound face at most once and never the "object" item, so shown logs carry only
   * recommended faces.
   */
  private final List<MagicEmoji.EvdeLia> mShownList = new ArrayList<>();
  private View.OnClickListener mCenterCircleViewOnClickListener;
  private MagicDownloadListener mMagicDownloadListener;

  public IdentifyResPicker(@NonNull Context context) {
    this(context, null);
  }

  public IdentifyResPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setAdapter(new PickerAdapter());
    mLayoutManager.setOnItemSelectedListener((parent, view, position) -> onItemSelected(view, position));
    mLayoutManager.attach(this, 0);
  }

  public void addItemSelectListener(ItemSelectListener listener) {
    mItemSelectListeners.add(listener);
  }

  public void removeItemSelectListener(ItemSelectListener listener) {
    mItemSelectListeners.remove(listener);
  }

  public void setCenterCircleViewOnClickListener(View.OnClickListener listener) {
    mCenterCircleViewOnClickListener = listener;
  }

  public void setMagicDownloadListener(MagicDownloadListener listener) {
    mMagicDownloadListener = listener;
  }

  /** The faces shown since the logger last took them (it clears the list). */
  public List<MagicEmoji.EvdeLia> getShownList() {
    return mShownList;
  }

  public int getCurrentSelectedPosition() {
    return mLayoutManager.getCurSelectedPosition();
  }

  /** New faces: the first recommended one (after the "object" item) is selected. */
  public void setData(List<MagicEmoji.EvdeLia> data) {
    mData.clear();
    if (data != null) {
      mData.addAll(data);
    }
    getAdapter().notifyDataSetChanged();
    // For example, [object, a, b] has size 3, so start is 1 and a is selected. A list of one item
    // or an empty list starts at 0.
    int start = mData.size() > 1 ? 1 : 0;
    mLayoutManager.reset(start);
    mLayoutManager.scrollToPosition(start);
  }

  /** Leaving the identify: no selection, nothing shown. */
  public void onExit() {
    // The selection is reset before the data goes, and mShownList is left for the logger to
    // upload.
    mLayoutManager.reset(0);
    mData.clear();
    getAdapter().notifyDataSetChanged();
  }

  private void onItemSelected(View view, int position) {
    // Ignores positions outside mData, such as a selection reported after onExit emptied it.
    if (position < 0 || position >= mData.size()) {
      return;
    }
    MagicEmoji.EvdeLia evdeLia = mData.get(position);
    // The "object" item, compared by reference, and faces already on disk are reported once as at
    // the centre circle, with no download.
    if (evdeLia == RecommendResponse.getShiwuMagicFac()
        || !EvdeLiaResourceHelper.isNeedDownloadEvdeLia(evdeLia)) {
      notifySelected(view, position, true);
      return;
    }
    notifySelected(view, position, false);
    // Each selection of a face that still needs downloading starts a download. The callbacks use
    // post so that views and listeners are touched on the view's UI thread.
    EvdeLiaController.getEvdeLiaDownloader().download(evdeLia, new MagicDownloadListener() {
      @Override
      public void onProgress(@NonNull MagicEmoji.EvdeLia face, int progress, int total) {
        post(() -> {
          // The item is looked up again by the position captured at selection, because it may have
          // scrolled away or been recycled. A missing view or one of another type is then skipped.
          View item = mLayoutManager.findViewByPosition(position);
          // The total > 0 check avoids dividing by zero. For example, progress 30 of total 120
          // draws 25.
          if (item instanceof IdentifyCircleImageView && total > 0) {
            ((IdentifyCircleImageView) item).setProgress(progress * 100f / total);
          }
          if (mMagicDownloadListener != null) {
            mMagicDownloadListener.onProgress(face, progress, total);
          }
        });
      }

      @Override
      public void onCompleted(@NonNull MagicEmoji.EvdeLia face) {
        post(() -> {
          View item = mLayoutManager.findViewByPosition(position);
          if (item instanceof IdentifyCircleImageView) {
            ((IdentifyCircleImageView) item).stopLoading();
          }
          // The second report goes out only if the same face, by reference, is still selected at
          // the same position. Scrolling on or a new setData during the download drops it.
          if (getCurrentSelectedPosition() == position && position < mData.size()
              && mData.get(position) == evdeLia) {
            notifySelected(item, position, true);
          }
          if (mMagicDownloadListener != null) {
            mMagicDownloadListener.onCompleted(face);
          }
        });
      }

      @Override
      public void onFailed(@NonNull MagicEmoji.EvdeLia face, Throwable throwable) {
        // A failure stops the loading drawing but sends no second report, so listeners keep the
        // not-at-centre-circle one.
        post(() -> {
          View item = mLayoutManager.findViewByPosition(position);
          if (item instanceof IdentifyCircleImageView) {
            ((IdentifyCircleImageView) item).stopLoading();
          }
          if (mMagicDownloadListener != null) {
            mMagicDownloadListener.onFailed(face, throwable);
          }
        });
      }
    });
  }

  /**
   * The copy-on-write list lets a listener remove itself while being told.
   */
  private void notifySelected(View view, int position, boolean isCenterCircleView) {
    for (ItemSelectListener listener : mItemSelectListeners) {
      listener.onItemSelected(view, position, isCenterCircleView);
    }
  }

  private class PickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      IdentifyCircleImageView view = new IdentifyCircleImageView(parent.getContext());
      // Each item is a square whose side is the 63dp dimension.
      int size = (int) parent.getResources().getDimension(R.dimen.dimen_63dp);
      view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
      return new RecyclerView.ViewHolder(view) {
      };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      MagicEmoji.EvdeLia evdeLia = mData.get(position);
      IdentifyCircleImageView view = (IdentifyCircleImageView) holder.itemView;
      if (evdeLia.mImages != null) {
        view.bindUrls(evdeLia.mImages);
      }
      // Records a face the first time it is bound, however often it is rebound, and never the
      // "object" item.
      if (evdeLia != RecommendResponse.getShiwuMagicFac() && !mShownList.contains(evdeLia)) {
        mShownList.add(evdeLia);
      }
      view.setOnClickListener(v -> {
        // The position is read at tap time rather than at bind time, because items may have moved
        // since. NO_POSITION means the holder is leaving the list, so the tap is ignored.
        int clicked = holder.getAdapterPosition();
        if (clicked == getCurrentSelectedPosition()) {
          if (mCenterCircleViewOnClickListener != null) {
            mCenterCircleViewOnClickListener.onClick(v);
          }
        } else if (clicked != RecyclerView.NO_POSITION) {
          smoothScrollToPosition(clicked);
        }
      });
    }

    @Override
    public int getItemCount() {
      return mData.size();
    }
  }
}
