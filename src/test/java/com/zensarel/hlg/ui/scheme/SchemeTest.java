package com.zensarel.hlg.ui.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import com.zensarel.hlg.ARouterContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A beforeapp:// link goes through SchemeFilterActivity to the screen its path names; /scheme/web to the web page. */
@RunWith(RobolectricTestRunner.class)
public class SchemeTest {
  @Test
  public void schemeLinkReachesItsRoute() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("beforeapp://hlg/app/feedback_about"));
    Robolectric.buildActivity(SchemeFilterActivity.class, link).setup();

    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals("com.zensarel.hlg.ui.setting.feedback.AboutFeedBackActivity",
        started.getComponent().getClassName());
  }

  @Test
  public void webLinkOpensTheWebPage() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    Intent link = new Intent(Intent.ACTION_VIEW,
        Uri.parse("beforeapp://hlg/scheme/web?url=" + Uri.encode("http://127.0.0.1/help")));
    Robolectric.buildActivity(SchemeFilterActivity.class, link).setup();

    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals("com.zensarel.hlg.ui.scheme.H5Activity", started.getComponent().getClassName());
  }

  /** Started with no link at all, the filter closes itself instead of crashing. */
  @Test
  public void noLinkClosesTheFilter() {
    ARouterContext.useCurrentApplication();
    SchemeFilterActivity activity = Robolectric.buildActivity(SchemeFilterActivity.class,
        new Intent(Intent.ACTION_VIEW)).setup().get();
    assertTrue(activity.isFinishing());
  }

  /** A link to a path no screen has: the filter closes rather than stay as an empty screen. */
  @Test
  public void unknownLinkClosesTheFilter() {
    ARouterContext.useCurrentApplication();
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("beforeapp://hlg/app/no_such_screen"));
    SchemeFilterActivity activity =
        Robolectric.buildActivity(SchemeFilterActivity.class, link).setup().get();
    assertTrue(activity.isFinishing());
  }
}
