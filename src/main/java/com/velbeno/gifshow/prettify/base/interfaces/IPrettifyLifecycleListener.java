package com.velbeno.gifshow.prettify.base.interfaces;

import android.os.Bundle;
import android.view.View;

/**
 * The lifecycle of a prettify panel fragment, handed to the controller or presenter that the
 * panel's option names (its setIPrettifyLifecycleListener). Each callback does nothing unless
 * overridden.
 */
public interface IPrettifyLifecycleListener {
    default void onPFragmentCreate() {}

    default void onPFragmentCreateView() {}

    default void onPFragmentViewCreated(View view, Bundle bundle) {}

    default void onPFragmentStart() {}

    default void onPFragmentResume() {}

    default void onPFragmentPause() {}

    default void onPFragmentStop() {}

    default void onPFragmentHiddenChanged(boolean hidden) {}

    default void onPFragmentDestroyView() {}

    default void onPFragmentDestroy() {}
}
