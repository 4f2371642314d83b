package app.album.fragment;

import com.trello.rxlifecycle3.android.FragmentEvent;

import i.c.q_2;

public interface FragmentLifecycleListener {
    /**
     * Receives an observable of FragmentEvent values; onFragmentLoadFinish is a separate callback.
     */
    void bindLifecycle(q_2<FragmentEvent> observable);

    void onFragmentLoadFinish();
}
