/*
 * Click listener that sends each click through its own filter proxy, so doClick runs only for
 * clicks spaced beyond the proxy's interval.
 */
package com.velbeno.gifshow.widget;

import android.view.View;

public abstract class MutableDuplicatedClickFilter implements View.OnClickListener {

    public MutableDuplicatedClickFilterProxy mMutableDuplicatedClickFilterProxy =
            new MutableDuplicatedClickFilterProxy();

    @Override
    public final void onClick(View v) {
        mMutableDuplicatedClickFilterProxy.filterClick(v, this::doClick);
    }

    public abstract void doClick(View v);

}
