package app.widget.adapter;

import android.widget.BaseAdapter;

/** Base of the app's ListView adapters. */
public abstract class BaseListAdapter extends BaseAdapter {
}
