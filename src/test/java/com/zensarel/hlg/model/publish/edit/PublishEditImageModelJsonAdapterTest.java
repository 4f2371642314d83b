/*
 * A single round trip: a PublishEditImageModel with one TagSticker and a last argument of 2 is
 * written to JSON by the shared Moshi and read back, and the copy must equal the original.
 */
package com.zensarel.hlg.model.publish.edit;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import app.json.MoshiHolder;
import com.squareup.moshi.JsonAdapter;
import com.zensarel.hlg.model.tagsearch.TagSticker;
import java.io.File;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An image card as a draft stores it (the app's Moshi): its tags and cover type come back. */
@RunWith(RobolectricTestRunner.class)
public class PublishEditImageModelJsonAdapterTest {
  @Test
  public void anImagesTagsAndCoverTypeAreKept() throws Exception {
    // Built positionally; the check holds only if every argument, including the nulls, the floats
    // and -1f, comes back unchanged from JSON.
    TagSticker tag = new TagSticker("t1", "bikes", "", 1, null, "r1", null, 0.25f, 0.5f, 0, null,
        -1f, "");
    PublishEditImageModel image = new PublishEditImageModel(Uri.fromFile(new File("/tmp/dunes.png")),
        "", null, "tok", null, 30, 40, Collections.singletonList(tag), 2);
    JsonAdapter<PublishEditImageModel> adapter =
        MoshiHolder.INSTANCE.getInstance().adapter(PublishEditImageModel.class);
    // Equality rests on the model's equals, so any field the adapter drops or changes fails the
    // test.
    assertEquals(image, adapter.fromJson(adapter.toJson(image)));
  }
}
