/*
 * Receives an Observable of fragment lifecycle events and a load-finished callback.
 */
package app.album.fragment;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;

public interface FragmentLifecycleListener {
    void bindLifecycle(Observable<FragmentEvent> observable);

    void onFragmentLoadFinish();
}
