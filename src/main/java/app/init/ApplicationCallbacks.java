/*
 * Contract for receiving the application's attach-base-context and create callbacks.
 */
package app.init;

import android.app.Application;
import android.content.Context;

public interface ApplicationCallbacks {


    void onApplicationAttachBaseContext(Context context);


    void onApplicationCreate(Application application);
}
