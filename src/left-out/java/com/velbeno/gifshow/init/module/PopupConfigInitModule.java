/*
 * Sets up PopupManager with the current PopupEnvironment, then configures ToastManager with two
 * listeners. One reshapes toast views based on text length and locale. The other marks
 * BaseEditorFragment and ProgressFragment instances as excluded in top-fragment checks. Popups are
 * initialized before toasts within onApplicationCreate.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.init.InitModule;
import com.velbeno.utility.SystemUtil;

import androidx.annotation.NonNull;
import g.F.b.R;
import g.Q.c.j.PopupEnvironment;
import g.v.r.a.j.b.DisplayUtils;
import g.v.r.a.j.b.PopupManager;
import g.v.r.a.j.b.TopFragmentExcludedListener;
import g.v.r.a.j.d.ToastManager;

public class PopupConfigInitModule extends InitModule {
  @Override
  public void onApplicationCreate(Application application) {
    PopupManager.Builder builder = new PopupManager.Builder();
    builder.setEnvironment(PopupEnvironment.get());
    PopupManager.init(application, builder);

    initKSToast();
  }

  private void initKSToast() {
    ToastManager.Config config = new ToastManager.Config();
    config.setViewAddListener(new DefaultToastViewAddListener());
    ToastManager.init(config);

    ToastManager.setTopFragmentExcludedListener(new DefaultTopFragmentExcludedListener());
  }

  @Override
  public int getFT() {
    return 6;
  }

  /**
   * Runs for each added toast view; two independent checks share the same 7-character cutoff. A
   * 5-character text with a custom view in a Chinese locale gets a 110dp minimum square with 10dp
   * horizontal and 20dp vertical padding, and keeps its icon. An 8-character text never gets the
   * square, and its toast_icon, if present, is hidden.
   */
  private static class DefaultToastViewAddListener implements ToastManager.ViewAddListener {

    @Override
    public void onViewAdded(@NonNull View view, @NonNull ToastManager.Config config) {
      // Short toasts with a custom view are shown as a square box in Chinese locales
      if (config.getCustomView() != null && config.getText().length() <= 7 && SystemUtil.isChinaLanguage(DisplayUtils.getResources().getConfiguration().locale)) {
        // The same value serves as minimum width and height, giving a square.
        int max = DisplayUtils.dp(110.0F);
        view.setMinimumWidth(max);
        view.setMinimumHeight(max);

        int horizontalPadding = DisplayUtils.dp(10.0F);
        int verticalPadding = DisplayUtils.dp(20.0F);
        view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      }

      // findViewById returns null when the layout has no toast_icon, hence the null check.
      ImageView imageView = view.findViewById(R.id.toast_icon);
      if (imageView != null && config.getText().length() > 7) {
        imageView.setVisibility(View.GONE);
      }
    }
  }

  private static class DefaultTopFragmentExcludedListener implements TopFragmentExcludedListener {

    @Override
    public boolean isExcluded(Fragment fragment) {
      // Returning true excludes the fragment; every other fragment type is treated as not
      // excluded.
      return fragment instanceof BaseEditorFragment ||
          fragment instanceof ProgressFragment;
    }
  }
}
