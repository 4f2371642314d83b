package com.velbeno.gifshow.settings.holder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.resources.strings.annotation.provider.accessor.AccessorWrapper;
import lib.mvps.core.base.EntryPresenter;

/**
 * A settings page: a title over the rows of its entry holders, in order. Each available holder's
 * layout is inflated, its presenter created on the row and bound with the holder's model under
 * "entry_model"; a tap on a row goes to the holder.
 */
public class EntryListFragment extends BaseFragment {

  private final List<EntryHolder> mEntries = new ArrayList<>();
  private String mTitle;

  public void setEntries(List<EntryHolder> entries) {
    mEntries.clear();
    mEntries.addAll(entries);
  }

  public void setTitle(String title) {
    mTitle = title;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout page = new LinearLayout(inflater.getContext());
    page.setOrientation(LinearLayout.VERTICAL);
    TextView title = new TextView(inflater.getContext());
    title.setText(mTitle);
    page.addView(title);
    ScrollView scroll = new ScrollView(inflater.getContext());
    LinearLayout rows = new LinearLayout(inflater.getContext());
    rows.setOrientation(LinearLayout.VERTICAL);
    scroll.addView(rows);
    page.addView(scroll);
    for (EntryHolder holder : mEntries) {
      if (holder.isAvailable()) {
        rows.addView(buildRow(inflater, rows, holder));
      }
    }
    return page;
  }

  private View buildRow(LayoutInflater inflater, ViewGroup parent, EntryHolder holder) {
    View row = inflater.inflate(holder.getLayout(), parent, false);
    EntryPresenter presenter = holder.getPresenter();
    if (presenter != null) {
      presenter.create(row);
      AccessorWrapper values = new AccessorWrapper();
      if (holder.getModel() != null) {
        values.putByName("entry_model", (Object) holder.getModel());
      }
      presenter.bind(values);
    }
    row.setOnClickListener(holder::onEntryClick);
    return row;
  }
}
