/*
 * Delegates loading to a LoadingAdapter: v() passes this object and the Bundle given at
 * construction to the adapter's loadDataInBackground and returns the collection it produces.
 */
package app.widget.adapter;

import android.content.Context;
import android.os.Bundle;

import java.util.Collection;

import d.s.b.a_2;

/**
 * A helper class to use the Loader API
 */
public class DataLoader extends a_2 {

    private final Bundle args;
    private final LoadingAdapter owner;

    public DataLoader(LoadingAdapter adapter, Context context, Bundle args) {
        super(context);
        this.owner = adapter;
        this.args = args;
    }

    @Override
    public Collection v() {
        return owner.loadDataInBackground(this, args);
    }

    @Override
    public void m() {
        e();
    }
}
