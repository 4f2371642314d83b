package com.zensarel.hlg.model.tagsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import org.junit.Test;

/** The user's own tag of tag search reads its title, subtitle and match ranges, and writes them back. */
public class DiyTagJsonTest {

  @Test
  public void diyTagRoundTrip() throws Exception {
    JsonAdapter<DiyTag> adapter = new Moshi.Builder().build().adapter(DiyTag.class);
    DiyTag tag = adapter.fromJson(
        "{\"title\":\"cats\",\"subTitle\":\"new tag\",\"indexList\":[{\"start\":0,\"end\":2}],\"x\":1}");
    assertEquals("cats", tag.getTitle());
    assertEquals("new tag", tag.getSubTitle());
    assertEquals(1, tag.getIndexList().size());
    assertEquals(2, tag.getIndexList().get(0).getEnd());
    assertEquals(tag, adapter.fromJson(adapter.toJson(tag)));

    DiyTag empty = adapter.fromJson("{\"indexList\":null}");
    assertNull(empty.getIndexList());
    assertEquals("", empty.getTitle());
  }

  @Test
  public void allResultsCarryTheirGroups() throws Exception {
    JsonAdapter<TagSearchAllResp> adapter = new Moshi.Builder().build().adapter(TagSearchAllResp.class);
    TagSearchAllResp resp = adapter.fromJson("{\"results\":[{\"type\":3,\"pageNo\":2,\"hasMore\":true,"
        + "\"list\":[],\"diyTag\":{\"title\":\"cats\"}}]}");
    assertEquals(1, resp.getResults().size());
    assertEquals(3, resp.getResults().get(0).getType());
    assertEquals("cats", resp.getResults().get(0).getDiyTag().getTitle());
    assertNull(adapter.fromJson("{}").getResults());
  }
}
