package com.zensarel.hlg.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.detail.charge.DetailCommonViewModel;
import app.feed.channelswitch.item.ChannelListViewModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.feedback.HashTagIndexDto;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.detail.DetailBaseFragment;
import com.zensarel.hlg.ui.detail.DetailFragment;
import com.zensarel.hlg.ui.main.content.feed.channel.ChannelListFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The video list (/app/main/beftv, as the feed tab's pager builds it for a video tab) asks the
 * stand-in backend for its channels (feed/v1/btvHome: a channel per hashtag, with its posts),
 * selects the most used one, lists the channels on its channel page (/app/main/beftv/channel,
 * the page its pager builds first) and pages the channels' videos on its full-screen list
 * (/app/detail/wrapper); a tap on another channel switches the list to that channel's first video.
 */
@RunWith(RobolectricTestRunner.class)
public class BefTvFragmentTest {
  private static BackendState.User me;
  private static BackendState.Session session;

  /** Left running for the tests after it: the app's Retrofit keeps the server it was first built for. */
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800001431", "btv-me");
    String ann = state.register("+86", "13800001432", "btv-ann").userId;
    state.publish(ann, "Downhill", "fast #btvbikes");
    state.publish(ann, "Uphill", "slow #btvbikes");
    state.publish(ann, "Lengths", "crawl #btvswim");
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void videoListShowsItsChannels() throws Exception {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment befTv = (Fragment) ARouter.getInstance().build("/app/main/beftv").navigation();
    assertTrue(befTv instanceof BefTvFragment);
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, befTv).commitNow();

    ChannelListViewModel channels = new ViewModelProvider(activity).get(ChannelListViewModel.class);
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (channels.getChannels().getValue() == null && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    List<HashTagIndexDto> list = channels.getChannels().getValue();
    assertNotNull("the channels arrived", list);
    List<String> names = new ArrayList<>();
    for (HashTagIndexDto channel : list) names.add(channel.getHashTagName());
    assertTrue("channels: " + names, names.contains("btvbikes") && names.contains("btvswim"));
    assertTrue("the more used channel first", names.indexOf("btvbikes") < names.indexOf("btvswim"));
    // The first channel is the one playing.
    assertEquals(list.get(0), channels.getSelectedChannel().getValue());

    // The video list's pager: the channel page (/app/main/beftv/channel) lists every channel, then
    // its bottom space; the full-screen page (/app/detail/wrapper) pages the channels' videos.
    DetailCommonViewModel videos = new ViewModelProvider(activity).get(DetailCommonViewModel.class);
    ChannelListFragment channelPage = null;
    RecyclerView channelList = null;
    List<String> shown = new ArrayList<>();
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      layOut(activity);
      shadowOf(Looper.getMainLooper()).idle();
      channelPage = (ChannelListFragment) find(befTv.getChildFragmentManager(), ChannelListFragment.class);
      channelList = channelPage == null ? null : channelPage.requireView().findViewById(R.id.channelList);
      Fragment detail = find(befTv.getChildFragmentManager(), DetailFragment.class);
      shown.clear();
      if (detail != null) {
        for (Fragment page : detail.getChildFragmentManager().getFragments()) {
          if (page instanceof DetailBaseFragment) shown.add(((DetailBaseFragment) page).feed.getTitle());
        }
      }
      if (channelList != null && channelList.getAdapter() != null
          && channelList.getAdapter().getItemCount() > list.size() && !shown.isEmpty()) break;
      Thread.sleep(50);
    }
    assertNotNull(channelList);
    assertEquals(list.size() + 1, channelList.getAdapter().getItemCount());
    assertTrue("full-screen pages: " + shown, shown.contains("Uphill") || shown.contains("Downhill"));

    // Tapping the other channel switches to it and to its first video.
    // (The channel page sits off screen, so its row is bound as the list would bind it.)
    int row = names.indexOf("btvswim");
    RecyclerView.Adapter adapter = channelList.getAdapter();
    RecyclerView.ViewHolder holder = adapter.createViewHolder(channelList, adapter.getItemViewType(row));
    adapter.bindViewHolder(holder, row);
    List<Float> offsets = new ArrayList<>();
    channels.getScrollOffset().observeForever(offsets::add);
    holder.itemView.findViewById(R.id.channelItem).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(list.get(row), channels.getSelectedChannel().getValue());
    String current = videos.getCurrentIdLiveData().getValue();
    String currentTitle = null;
    for (Feed feed : videos.getFeedDataSource().getFeedList().getValue()) {
      if (feed.getItemId().equals(current)) currentTitle = feed.getTitle();
    }
    assertEquals("Lengths", currentTitle);
    // The full-screen list jumps to that video without a scroll; the drag offset it hands on stays a number.
    layOut(activity);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("drag offsets: " + offsets, !offsets.isEmpty() && !offsets.contains(Float.NaN));
  }

  private static void layOut(FragmentActivity activity) {
    View root = activity.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
  }

  private static Fragment find(FragmentManager fm, Class<?> type) {
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f)) return f;
      if (f.isAdded()) {
        Fragment inner = find(f.getChildFragmentManager(), type);
        if (inner != null) return inner;
      }
    }
    return null;
  }
}
