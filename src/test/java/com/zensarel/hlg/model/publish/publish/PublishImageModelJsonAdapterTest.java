/*
 * Two checks on the PublishImageModel adapter from the shared Moshi: JSON holding only a token
 * parses to a model with the remaining constructor values at "", 0 and an empty list, and a model
 * carrying a tag and a last argument of 2 comes back equal after a write and read.
 */
package com.zensarel.hlg.model.publish.publish;

import static org.junit.Assert.assertEquals;

import app.json.MoshiHolder;
import com.squareup.moshi.JsonAdapter;
import com.zensarel.hlg.model.tagsearch.TagSticker;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A published image card (the app's Moshi): it parses, and its tags and cover type are kept. */
@RunWith(RobolectricTestRunner.class)
public class PublishImageModelJsonAdapterTest {
  /**
   * Built once per test instance from the shared Moshi.
   */
  private final JsonAdapter<PublishImageModel> adapter =
      MoshiHolder.INSTANCE.getInstance().adapter(PublishImageModel.class);

  @Test
  public void aCardWithOnlyItsTokenParses() throws Exception {
    // {"token":"tok"} must equal the model built with "", 0 and an empty list for the missing
    // fields.
    assertEquals(new PublishImageModel("tok", "", 0, Collections.emptyList()),
        adapter.fromJson("{\"token\":\"tok\"}"));
  }

  @Test
  public void aCardsTagsAndCoverTypeAreKept() throws Exception {
    TagSticker tag = new TagSticker("t1", "bikes", "", 1, null, "r1", null, 0.25f, 0.5f, 0, null,
        -1f, "");
    // The same TagSticker as in the draft test, here with a title "dunes" and a last argument of
    // 2.
    PublishImageModel image = new PublishImageModel("tok", "dunes", 2, Collections.singletonList(tag));
    assertEquals(image, adapter.fromJson(adapter.toJson(image)));
  }
}
