package com.zensarel.hlg.ui.main.content.profile;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import com.zensarel.hlg.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The logged-out profile placeholder shows its login and settings entries, ready for taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MainAppLike is not in the build yet (README, Left out)
public class NeedLoginProfileFragmentTest {
  @Test
  public void placeholderBindsLoginAndSettingEntries() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    NeedLoginProfileFragment fragment = new NeedLoginProfileFragment();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, fragment).commitNow();

    View login = fragment.requireView().findViewById(R.id.loginView);
    View setting = fragment.requireView().findViewById(R.id.profileNeedLoginSetting);
    assertTrue(login instanceof LinearLayoutCompat);
    assertTrue(setting instanceof AppCompatImageView);
    assertTrue(login.hasOnClickListeners());
    assertTrue(setting.hasOnClickListeners());
  }
}
