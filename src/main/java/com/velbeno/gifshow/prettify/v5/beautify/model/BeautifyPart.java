/*
 * Pairs each face part the beautify panel can adjust with a draft Beauty.Item.Id, keeping only
 * that id's number so code reading or writing drafts compares plain ints.
 */
package com.velbeno.gifshow.prettify.v5.beautify.model;

import com.kuaishou.edit.draft.Beauty;

/**
 * A part of the face the beautify panel adjusts. Each part is named as the draft's Beauty.Item.Id
 * and carries that id's number (mId), so drafts and parts convert both ways.
 */
public enum BeautifyPart {
  /**
   * Declaration order sets ordinal() and the order of values(), independent of each mId;
   * reordering constants changes iteration order but not the stored numbers.
   */
  BRIGHT(Beauty.Item.Id.BRIGHT),
  SOFTEN(Beauty.Item.Id.SOFTEN),
  THIN_FACE(Beauty.Item.Id.THIN_FACE),
  JAW(Beauty.Item.Id.JAW),
  ENLARGE_EYE(Beauty.Item.Id.ENLARGE_EYE),
  WRINKLE_REMOVE(Beauty.Item.Id.WRINKLE_REMOVE),
  EYE_BAG_REMOVE(Beauty.Item.Id.EYE_BAG_REMOVE),
  EYE_BRIGHTEN(Beauty.Item.Id.EYE_BRIGHTEN),
  TEETH_BRIGHTEN(Beauty.Item.Id.TEETH_BRIGHTEN),
  BEAUTIFY_LIPS(Beauty.Item.Id.BEAUTIFY_LIPS),
  NOSE_SHADOW(Beauty.Item.Id.NOSE_SHADOW),
  CUT_FACE(Beauty.Item.Id.CUT_FACE),
  TINY_FACE(Beauty.Item.Id.TINY_FACE),
  SHORT_FACE(Beauty.Item.Id.SHORT_FACE),
  EYE_CORNER(Beauty.Item.Id.EYE_CORNER),
  NARROW_FACE(Beauty.Item.Id.NARROW_FACE),
  THIN_LOWER_JAW(Beauty.Item.Id.THIN_LOWER_JAW),
  LOWER_JAWBONE(Beauty.Item.Id.LOWER_JAWBONE),
  THIN_CHEEKBONE(Beauty.Item.Id.THIN_CHEEKBONE),
  EYE_DISTANCE(Beauty.Item.Id.EYE_DISTANCE),
  THIN_NOSE(Beauty.Item.Id.THIN_NOSE),
  LONG_NOSE(Beauty.Item.Id.LONG_NOSE),
  PHILTRUM(Beauty.Item.Id.PHILTRUM),
  EYE_WIDTH(Beauty.Item.Id.EYE_WIDTH),
  EYE_HEIGHT(Beauty.Item.Id.EYE_HEIGHT),
  MOUTH(Beauty.Item.Id.MOUTH),
  MOUTH_WIDTH(Beauty.Item.Id.MOUTH_WIDTH),
  MOUTH_HEIGHT(Beauty.Item.Id.MOUTH_HEIGHT),
  FORE_HEAD(Beauty.Item.Id.FORE_HEAD),
  CLARITY(Beauty.Item.Id.CLARITY),
  STEREO(Beauty.Item.Id.STEREO),
  HAIR_LINE(Beauty.Item.Id.HAIR_LINE),
  RUDDY(Beauty.Item.Id.RUDDY);

  /**
   * Fixed at construction from getNumber(); match draft ids against this field, not ordinal(),
   * which only follows declaration order.
   */
  public final int mId;

  BeautifyPart(Beauty.Item.Id id) {
    mId = id.getNumber();
  }
}
