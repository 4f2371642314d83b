/*
 * Base class for modules with a home-activity create hook; its instance initializer sets
 * mHasOverrideActivityCreateMethod to true before any subclass constructor body runs.
 */
package app.init;

import android.app.Activity;
import android.os.Bundle;

public abstract class HomeActivityModule extends InitModule {


    {
        mHasOverrideActivityCreateMethod = true;
    }

    public abstract void onHomeActivityCreate(Activity activity, Bundle savedInstanceState);
}
