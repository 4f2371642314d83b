package com.kwai.yoda.interfaces;

/** Gives a web page the managers of the screen that shows it; any of them may be null. */
public interface ManagerProvider {
  PageActionManager getPageActionManager();

  ViewComponentManager getViewComponentManager();

  TitleBarManager getTitleBarManager();

  StatusBarManager getStatusBarManager();
}
