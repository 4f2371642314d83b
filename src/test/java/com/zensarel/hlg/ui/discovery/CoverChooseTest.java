/*
 * Checks the explore tab's author ranking under Robolectric: only the signed-in author's card
 * shows the change-cover button, and a picture picked through it is stored on the backend as that
 * author's ranking cover alone. Setup registers two authors, each with one post tagged #cover, and
 * opens a session for one of them. The test signs in, hosts DiscoveryFragment in a plain
 * FragmentActivity, lays the list out by hand until both cards are bound, writes a PNG to the
 * cache, taps the button, answers the picker with that file's Uri and polls rankingCover.
 */
package com.zensarel.hlg.ui.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.components.discovery.UserRankingCard;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * On the explore tab's author ranking, the signed-in author's own card offers "change cover"
 * (other authors' cards do not): it opens the cover chooser (CoverChooseFragment), which asks for
 * a picture through the system picker; the picked picture is uploaded (the upload kit, then
 * discovery/v1/upload) and the stand-in backend keeps it as the author's ranking cover.
 */
@RunWith(RobolectricTestRunner.class)
public class CoverChooseTest {
  private static BackendState state;
  private static BackendState.User me;
  private static BackendState.Session session;
  /**
   * The other author's user id, used to find their card and to check their cover stays empty.
   */
  private static String otherId;

  /** Left running for the tests after it: the app's Retrofit keeps the server it was first built for. */
  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    me = state.register("+86", "13800001621", "cover-me");
    otherId = state.register("+86", "13800001622", "cover-other").userId;
    // The test later expects a ranking card for each of these two authors.
    state.publish(me.userId, "Sunrise", "first light #cover");
    state.publish(otherId, "Sunset", "last light #cover");
    // The session's token values are copied into the TokenInfo the test signs in with.
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void ownRankingCardUploadsThePickedCover() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    // Only the login LiveData is set here; the card and the chooser read the signed-in user from
    // it.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    ARouterContext.useCurrentApplication();
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // A bare FragmentActivity hosts the fragment, and the picker start is read from its shadow.
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    DiscoveryFragment fragment = new DiscoveryFragment();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, fragment).commitNow();

    RecyclerView list = fragment.requireView().findViewById(R.id.discoveryList);
    List<UserRankingCard> cards = new ArrayList<>();
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // Each pass idles the looper, then measures and lays out the list at 1080x4000 by hand,
    // because no window lays it out; it stops once at least two cards exist and one is named
    // cover-me, or after 60 seconds.
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 1080, 4000);
      // Cards are gathered afresh each pass, since rows can be rebound between layouts.
      cards.clear();
      collectCards(list, cards);
      if (cards.size() >= 2 && cardOf(cards, "cover-me") != null) break;
      Thread.sleep(50);
    }
    UserRankingCard mine = cardOf(cards, "cover-me");
    UserRankingCard theirs = cardOf(cards, "cover-other");
    assertNotNull("the author ranking shows my card", mine);
    assertNotNull("and the other author's", theirs);
    // My card's button is VISIBLE and the other card's is GONE, not merely invisible.
    assertEquals("only my own card offers a new cover", View.VISIBLE,
        mine.findViewById(R.id.changeCover).getVisibility());
    assertEquals(View.GONE, theirs.findViewById(R.id.changeCover).getVisibility());

    // A 40x30 ARGB_8888 bitmap compressed as PNG at quality 100 gives a real image file to upload.
    File photo = new File(app.getCacheDir(), "cover.png");
    Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    try (FileOutputStream out = new FileOutputStream(photo)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    mine.findViewById(R.id.changeCover).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity shadow = shadowOf(activity);
    Intent picker = shadow.getNextStartedActivity();
    assertNotNull("the cover chooser opens the picture picker", picker);
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    assertEquals("image/*", picker.getType());
    // The chooser is added under "HASH_TAG_REQUEST" in the activity's fragment manager.
    assertTrue(activity.getSupportFragmentManager().findFragmentByTag("HASH_TAG_REQUEST")
        instanceof CoverChooseFragment);

    // Answering the picker with the file's Uri hands the picture to the chooser, which then
    // uploads it.
    shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // Polls until the backend reports a non-empty cover for me, or 60 seconds pass.
    while (System.currentTimeMillis() < deadline && state.rankingCover(me.userId).isEmpty()) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    String cover = state.rankingCover(me.userId);
    assertTrue("the picked picture became my ranking cover: " + cover, !cover.isEmpty());
    // The other author's cover must still equal the empty string.
    assertEquals("the other author's cover is untouched", "", state.rankingCover(otherId));
  }

  /**
   * Matches by the full text of R.id.userName; cards without that view are skipped, and null comes
   * back when no name matches.
   */
  private static UserRankingCard cardOf(List<UserRankingCard> cards, String name) {
    for (UserRankingCard card : cards) {
      TextView nick = card.findViewById(R.id.userName);
      if (nick != null && name.contentEquals(nick.getText())) return card;
    }
    return null;
  }

  /**
   * Recursive walk adding every UserRankingCard found, then descending into any ViewGroup, cards
   * included.
   */
  private static void collectCards(View view, List<UserRankingCard> out) {
    if (view instanceof UserRankingCard) out.add((UserRankingCard) view);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collectCards(group.getChildAt(i), out);
    }
  }
}
