/*
 * Builds a default PageRouter and wires RouterAdapter to it. The factory returns this module's
 * router for every parameter, and a ServiceLocatorImpl resolves services.
 */
package app.modules;

import android.content.Context;

import com.velbeno.page.router.PageRouter;
import com.velbeno.page.router.RouterAdapter;

import common.utility.app.context.AppContextHolder;
import app.init.InitModule;

public class RouterModule extends InitModule {

    public PageRouter router;

    @Override
    public void onApplicationAttachBaseContext(Context context) {
        this.router = new PageRouter.Builder()
                .build();
        // The lambda reads the field on each call, so replacing router later changes what the
        // factory returns.
        RouterAdapter.setRouterFactory(param -> this.router);
        RouterAdapter.setServiceLocator(new ServiceLocatorImpl(this));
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
