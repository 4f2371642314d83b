/*
 * Both tests parse one fixed body, HOME, with an adapter that the shared Moshi instance builds
 * once per test instance, then write the result back out. The first checks the top-level groupIds
 * and selectedTagId on the model and in the written JSON; the second takes the first group out of
 * the parsed model and sends it through HashTagFeed's own adapter.
 */
package com.zensarel.hlg.model.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.json.MoshiHolder;
import com.squareup.moshi.JsonAdapter;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The video list's channels (feed/v1/btvHome) as the stand-in backend sends them, read and written
 * through the app's Moshi: the channel ids, the selected one and each channel's title are kept.
 */
@RunWith(RobolectricTestRunner.class)
public class BefTvHomeRespJsonAdapterTest {
  /**
   * One group whose hashtagId is "7" and title "bikes", with an empty dataList; groupIds and
   * selectedTagId use the same "7" as strings.
   */
  private static final String HOME = "{\"btVDesc\":\"\",\"groupList\":[{\"hashtagIndexDto\":"
      + "{\"hashtagId\":\"7\",\"hashtagName\":\"bikes\",\"introduce\":\"\",\"hashtagAvatar\":{\"url\":\"\"}},"
      + "\"dataList\":[],\"hasMore\":false,\"requestId\":\"0\",\"title\":\"bikes\"}],"
      + "\"labelList\":[\"bikes\"],\"video\":{\"height\":0,\"width\":0,\"url\":\"\"},"
      + "\"videoCover\":{\"height\":0,\"width\":0,\"url\":\"\"},"
      + "\"groupIds\":[\"7\"],\"selectedTagId\":\"7\"}";

  private final JsonAdapter<BefTvHomeResp> adapter =
      MoshiHolder.INSTANCE.getInstance().adapter(BefTvHomeResp.class);

  @Test
  public void theChannelIdsAndTheSelectedOneAreKept() throws Exception {
    BefTvHomeResp resp = adapter.fromJson(HOME);
    assertEquals(Collections.singletonList("7"), resp.getGroupIds());
    assertEquals("7", resp.getSelectedTagId());
    String json = adapter.toJson(resp);
    // Substring checks leave key order and the other fields free; the JSON itself is the failure
    // message.
    assertTrue(json, json.contains("\"groupIds\":[\"7\"]") && json.contains("\"selectedTagId\":\"7\""));
  }

  @Test
  public void aChannelsTitleIsKept() throws Exception {
    HashTagFeed group = adapter.fromJson(HOME).getGroupList().get(0);
    assertEquals("bikes", group.getTitle());
    // The group goes through HashTagFeed's own adapter, out to JSON and back in, so equality rests
    // on HashTagFeed's equals.
    HashTagFeed back = MoshiHolder.INSTANCE.getInstance().adapter(HashTagFeed.class)
        .fromJson(MoshiHolder.INSTANCE.getInstance().adapter(HashTagFeed.class).toJson(group));
    assertEquals(group, back);
  }
}
