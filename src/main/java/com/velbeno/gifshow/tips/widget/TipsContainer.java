package com.velbeno.gifshow.tips.widget;

import android.content.Context;
import android.view.View;

/**
 * tips容器抽象
 *
 */
public interface TipsContainer {

    /**
     * Implementations may return null. SimpleTipsHelper checks the result before using it.
     */
    Context getContext();

    /**
     * 隐藏一个 tips view，用于显示 empty, loading, error等。所有tips有且只能有一个可见。
     */
    void hideStateView();

    // a convenient method that fill layout and associate with the container.
    View inflate(int layoutRes);

    /**
     * 显示一个 tips view
     *
     * @param stateView 要显示的 view
     */
    void showStateView(View stateView);
}
