package com.kwai.yoda.interfaces;

import com.kwai.yoda.model.ButtonParams;
import com.kwai.yoda.model.PageStyleParams;

/** The title bar of the screen showing a page: its title, buttons and style, as the page sets them. */
public interface TitleBarManager {
  void addTitleButton(ButtonParams buttonParams);

  void removeTitleButton(ButtonParams buttonParams);

  void setTitle(ButtonParams buttonParams);

  void setTitleBar(PageStyleParams pageStyleParams);

  void setTopBarStyle(PageStyleParams pageStyleParams);
}
