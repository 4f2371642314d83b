/*
 * Presents one flat list of header views, then the wrapped adapter's rows, then footer views, and
 * turns each flat position into a header index, wrapped position or footer index. An observer
 * registered on the wrapped adapter re-sends its change events shifted by the current header
 * count. Each header and footer gets a view type of its own and sits inside a FrameLayout holder
 * that bindFixed refills on every bind.
 */
package com.velbeno.gifshow.recycler.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views, then the wrapped adapter's items, then footer views (a list's loading tip
 * is a footer). The wrapped adapter's changes are passed on shifted by the header count.
 */
public class RecyclerHeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The header types run from TYPE_HEADER_BASE up and the footer types from TYPE_FOOTER_BASE up,
   * far below zero, so the two ranges stay apart and the wrapped adapter's view types must lie
   * outside them.
   */
  private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE / 2;
  private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 4;

  private final RecyclerView.Adapter mAdapter;
  private final List<View> mHeaders = new ArrayList<>();
  private final List<View> mFooters = new ArrayList<>();

  public RecyclerHeaderFooterAdapter(RecyclerView.Adapter adapter) {
    mAdapter = adapter;
    // Offsets use getHeaderCount() at the moment of the event, so with 1 header an insert at
    // wrapped position 0 reaches the RecyclerView as an insert at 1.
    mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        notifyDataSetChanged();
      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
      }

      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
      }

      @Override
      public void onItemRangeRemoved(int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
      }

      @Override
      public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // A move is sent on as a full refresh rather than as a shifted move.
        notifyDataSetChanged();
      }
    });
  }

  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  /** Header and footer rows are views of this adapter, not of an adapter of their own. */
  public RecyclerView.Adapter getHeaderAdapter() {
    return null;
  }

  public RecyclerView.Adapter getFooterAdapter() {
    return null;
  }

  public int getHeaderCount() {
    return mHeaders.size();
  }

  public int getFooterCount() {
    return mFooters.size();
  }

  /**
   * A view already in the list is ignored, and every change rebinds all rows because all later
   * positions move.
   */
  public void addHeaderView(View view) {
    if (!mHeaders.contains(view)) {
      mHeaders.add(view);
      notifyDataSetChanged();
    }
  }

  public boolean removeHeaderView(View view) {
    boolean removed = mHeaders.remove(view);
    if (removed) {
      notifyDataSetChanged();
    }
    return removed;
  }

  public void addFooterView(View view) {
    if (!mFooters.contains(view)) {
      mFooters.add(view);
      notifyDataSetChanged();
    }
  }

  public boolean removeFooterView(View view) {
    boolean removed = mFooters.remove(view);
    if (removed) {
      notifyDataSetChanged();
    }
    return removed;
  }

  @Override
  public int getItemCount() {
    return mHeaders.size() + mAdapter.getItemCount() + mFooters.size();
  }

  @Override
  public int getItemViewType(int position) {
    // With 2 headers and 10 items, position 11 maps to wrapped position 9 and position 12 to
    // TYPE_FOOTER_BASE + 0.
    int headers = mHeaders.size();
    if (position < headers) {
      return TYPE_HEADER_BASE + position;
    }
    int items = mAdapter.getItemCount();
    if (position < headers + items) {
      return mAdapter.getItemViewType(position - headers);
    }
    return TYPE_FOOTER_BASE + (position - headers - items);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Only a type inside a live header or footer range is treated as fixed; any other type is
    // built by the wrapped adapter.
    if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaders.size()) {
      return new FixedHolder(wrap(parent, mHeaders.get(viewType - TYPE_HEADER_BASE)));
    }
    if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + mFooters.size()) {
      return new FixedHolder(wrap(parent, mFooters.get(viewType - TYPE_FOOTER_BASE)));
    }
    return mAdapter.onCreateViewHolder(parent, viewType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Fixed holders are bound here and never reach the wrapped adapter, whose positions are
    // shifted back by the header count.
    if (holder instanceof FixedHolder) {
      bindFixed(holder, position);
      return;
    }
    mAdapter.onBindViewHolder(holder, position - mHeaders.size());
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
      @NonNull List<Object> payloads) {
    if (holder instanceof FixedHolder) {
      bindFixed(holder, position);
      return;
    }
    mAdapter.onBindViewHolder(holder, position - mHeaders.size(), payloads);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    // The wrapped adapter is told only of holders it created itself.
    if (!(holder instanceof FixedHolder)) {
      mAdapter.onViewRecycled(holder);
    }
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    mAdapter.onAttachedToRecyclerView(recyclerView);
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    mAdapter.onDetachedFromRecyclerView(recyclerView);
  }

  /** Puts the header or footer view of this position into a reused holder's frame. */
  private void bindFixed(RecyclerView.ViewHolder holder, int position) {
    int headers = mHeaders.size();
    // The view is looked up by position, not by view type, so after a header is removed a reused
    // frame of type base+0 can take a different view.
    View view = position < headers ? mHeaders.get(position)
        : mFooters.get(position - headers - mAdapter.getItemCount());
    FrameLayout frame = (FrameLayout) holder.itemView;
    // A frame that already holds exactly this view is left alone, which avoids detaching and
    // re-adding it on every bind.
    if (frame.getChildCount() == 1 && frame.getChildAt(0) == view) {
      return;
    }
    frame.removeAllViews();
    // Android lets a view have only one parent, so the view is taken out of its previous frame
    // before it is added here.
    if (view.getParent() instanceof ViewGroup) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    frame.addView(view);
  }

  /** A header or footer view sits in a holder of its own; a view already in a parent leaves it. */
  private static View wrap(ViewGroup parent, View view) {
    // The view is detached from any earlier parent before it goes into the new frame, which fills
    // the width and wraps its content.
    if (view.getParent() instanceof ViewGroup) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    FrameLayout frame = new FrameLayout(parent.getContext());
    frame.setLayoutParams(new RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    frame.addView(view);
    return frame;
  }

  private static class FixedHolder extends RecyclerView.ViewHolder {
    FixedHolder(View itemView) {
      super(itemView);
    }
  }
}
