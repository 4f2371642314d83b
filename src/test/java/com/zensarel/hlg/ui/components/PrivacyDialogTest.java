package com.zensarel.hlg.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.common.GlobalStore;
import app.common.ServerConfig;
import app.common.UrlConfig;
import app.resources.ids.ViewIds;
import app.ui.grid.PrivacyPolicySpan;
import app.ui.grid.UserAgreementSpan;
import com.kwai.yoda.model.LaunchModel;
import com.zensarel.hlg.R;
import com.zensarel.hlg.ui.scheme.H5Activity;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The privacy dialog: its text links open the user agreement and the privacy policy in the web
 * page; agree closes it, remembers that it was shown and takes the agree path; reject closes it
 * and takes the reject path only.
 *
 * No screen in the tree opens the dialog (SplashActivity asks for the phone permission itself, and
 * nothing reads the "privacy_dialog_has_show" flag that agree stores), so the test opens it over a
 * plain activity, as a caller would, with the two paths as its callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
  private final int[] agreed = {0};
  private final int[] rejected = {0};

  private PrivacyDialog open(FragmentActivity activity) {
    PrivacyDialog dialog = new PrivacyDialog(activity, activity.getSupportFragmentManager(),
        () -> { agreed[0]++; return Unit.INSTANCE; },
        () -> { rejected[0]++; return Unit.INSTANCE; });
    dialog.show();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(dialog.isShowing());
    return dialog;
  }

  @Test
  public void agreeTakesTheAgreePathAndTheLinksOpenTheirPages() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    GlobalStore.INSTANCE.store().putBoolean("privacy_dialog_has_show", false);
    PrivacyDialog dialog = open(activity);

    TextView title = dialog.findViewById(ViewIds.title);
    assertEquals(activity.getString(R.string.privacy_title,
        activity.getString(com.kwai.kve.R.string.app_name)), title.getText().toString());

    // the two links in the text
    TextView desc = dialog.findViewById(ViewIds.desc);
    Spanned text = (Spanned) desc.getText();
    UserAgreementSpan[] user = text.getSpans(0, text.length(), UserAgreementSpan.class);
    PrivacyPolicySpan[] privacy = text.getSpans(0, text.length(), PrivacyPolicySpan.class);
    assertEquals(1, user.length);
    assertEquals(1, privacy.length);
    assertEquals(activity.getString(R.string.hlg_privacy_user_link), text.subSequence(
        text.getSpanStart(user[0]), text.getSpanEnd(user[0])).toString());
    assertEquals(activity.getString(R.string.hlg_privacy_privacy_link), text.subSequence(
        text.getSpanStart(privacy[0]), text.getSpanEnd(privacy[0])).toString());

    user[0].onClick(desc);
    assertEquals(UrlConfig.INSTANCE.getUserUrl(), openedPage(activity));
    privacy[0].onClick(desc);
    assertEquals(UrlConfig.INSTANCE.getPrivacyUrl(), openedPage(activity));
    assertTrue(dialog.isShowing());

    // the reject button is offered in the lite build only
    assertEquals(ServerConfig.INSTANCE.isLiteBuild() ? View.VISIBLE : View.GONE,
        dialog.findViewById(ViewIds.disagreeButton).getVisibility());

    dialog.findViewById(ViewIds.agreeButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertEquals(1, agreed[0]);
    assertEquals(0, rejected[0]);
    assertTrue(GlobalStore.INSTANCE.store().getBoolean("privacy_dialog_has_show", false));
  }

  @Test
  public void rejectTakesTheRejectPath() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    GlobalStore.INSTANCE.store().putBoolean("privacy_dialog_has_show", false);
    PrivacyDialog dialog = open(activity);

    dialog.findViewById(ViewIds.disagreeButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertEquals(0, agreed[0]);
    assertEquals(1, rejected[0]);
    assertFalse(GlobalStore.INSTANCE.store().getBoolean("privacy_dialog_has_show", false));
  }

  private static String openedPage(FragmentActivity activity) {
    Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
    assertNotNull(next);
    assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
    return ((LaunchModel) next.getSerializableExtra("model")).getUrl();
  }
}
