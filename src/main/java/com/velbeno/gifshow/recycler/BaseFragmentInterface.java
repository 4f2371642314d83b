package com.velbeno.gifshow.recycler;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;

/**
 * What presenters and helpers need from the fragment that hosts them: the fragment itself and
 * its lifecycle events, to end work when it is destroyed.
 */
public interface BaseFragmentInterface<F extends Fragment> {
    F asFragment();

    @NonNull
    Observable<FragmentEvent> lifecycle();
}
