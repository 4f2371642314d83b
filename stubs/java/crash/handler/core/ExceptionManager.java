// Stands in for the crash SDK's setup point: keeps the app's host callback, context and Gson that
// the reporter and the upload actions use.
package crash.handler.core;

import android.content.Context;

import com.google.gson.Gson;

public final class ExceptionManager {

  private static final ExceptionManager INSTANCE = new ExceptionManager();

  private ActionHost mActionHost;
  private Context mContext;
  private Gson mGson = new Gson();

  private ExceptionManager() {
  }

  public static ExceptionManager getInstance() {
    return INSTANCE;
  }

  public void init(ActionHost actionHost, Context context, Gson gson) {
    mActionHost = actionHost;
    mContext = context;
    if (gson != null) {
      mGson = gson;
    }
  }

  public ActionHost getActionHost() {
    return mActionHost;
  }

  public Context getContext() {
    return mContext;
  }

  public Gson getGson() {
    return mGson;
  }
}
