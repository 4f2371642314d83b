/*
 * Calls init(false) on Injectors and Accessors, then installs a new ObjectProviderImpl as the
 * object provider of InjectHelper. run() repeats these same three calls with the app context from
 * AppContextHolder, which the setup never reads.
 */
package app.modules;

import android.content.Context;

import com.smile.gifshow.annotation.inject.Injectors;
import com.smile.gifshow.annotation.provider.v2.Accessors;
import com.velbeno.gifshow.util.mvp.ObjectProviderImpl;

import common.utility.app.context.AppContextHolder;
import app.init.InitModule;
import app.resources.strings.inject.core.InjectHelper;

public class InjectorModule extends InitModule {

    @Override
    public void onApplicationAttachBaseContext(Context context) {
        //Injectors
        Injectors.init(false);
        //Accessors
        Accessors.init(false);
        //Object Provider implementation
        InjectHelper.setObjectProvider(new ObjectProviderImpl());
    }

    @Override
    public void run() {
        onApplicationAttachBaseContext(AppContextHolder.get().getAppContext());
    }

    @Override
    public int getFT() {
        return 6;
    }
}
