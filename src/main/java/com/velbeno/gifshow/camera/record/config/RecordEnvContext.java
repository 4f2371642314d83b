package com.velbeno.gifshow.camera.record.config;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.camera.record.viewbinder.RecordViewBinderOption;
import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.utility.singleton.Singleton;

import app.prettify.config.AppEnvProvider;

/**
 * The app's environment as the record pages hand it to the prettify module
 * (PrettifyHolder.setEnvProvider): the log manager, the signed-in user and the app's view binder
 * scenario.
 */
public class RecordEnvContext implements AppEnvProvider {

  @Override
  public ILogManager getLogManager() {
    return Singleton.get(ILogManager.class);
  }

  @Override
  public boolean isUserLoggedIn() {
    return QCurrentUser.me().isLogined();
  }

  @Override
  public QCurrentUser getCurrentUser() {
    return QCurrentUser.me();
  }

  /** Everything it answers is read when asked, so there is nothing to set up. */
  @Override
  public void initialize() {
  }

  /** The app's own variant, which its callers use as the view binder scenario ("hlg"). */
  @Override
  public String getAppVersion() {
    return RecordViewBinderOption.SCENARIO_APP;
  }
}
