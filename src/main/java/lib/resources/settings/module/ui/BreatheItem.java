package lib.resources.settings.module.ui;

import com.zensarel.hlg.R;

/** Layouts of the settings module's plain rows, as its resource holder names them. */
public final class BreatheItem {
  public static final int settings_module_group = R.layout.settings_module_group;
  public static final int settings_module_splitter = R.layout.settings_module_splitter;

  private BreatheItem() {
  }
}
