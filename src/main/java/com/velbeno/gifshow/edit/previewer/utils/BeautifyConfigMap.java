/*
 * Holds the single two-way table between BeautifyConfig field names and BeautifyPart values,
 * filled once in a static initializer when the class loads. BeautifyConfigConverter reads it
 * forward when writing drafts and inverted when reading them.
 */
package com.velbeno.gifshow.edit.previewer.utils;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.velbeno.gifshow.prettify.v5.beautify.model.BeautifyPart;

public class BeautifyConfigMap {

  /**
   * Keys must equal the JSON names of the BeautifyConfig sub-config fields, because the converter
   * matches them through Gson. Being a BiMap, it also requires each part to appear once, since put
   * throws IllegalArgumentException for a value already bound to another key.
   */
  public static BiMap<String, BeautifyPart> sMap;

  static {
    sMap = HashBiMap.create();
    sMap.put("bright", BeautifyPart.BRIGHT);
    // Keys need not echo the enum name, for example "beauty" maps to SOFTEN and "canthus" to
    // EYE_CORNER, so neither side can be derived from the other.
    sMap.put("beauty", BeautifyPart.SOFTEN);
    sMap.put("thinFace", BeautifyPart.THIN_FACE);
    sMap.put("jaw", BeautifyPart.JAW);
    sMap.put("enlargeEye", BeautifyPart.ENLARGE_EYE);
    sMap.put("wrinkle", BeautifyPart.WRINKLE_REMOVE);
    sMap.put("eyeBag", BeautifyPart.EYE_BAG_REMOVE);
    sMap.put("eyeBrighten", BeautifyPart.EYE_BRIGHTEN);
    sMap.put("teethBrighten", BeautifyPart.TEETH_BRIGHTEN);
    sMap.put("beautifyLips", BeautifyPart.BEAUTIFY_LIPS);
    sMap.put("noseShadow", BeautifyPart.NOSE_SHADOW);
    sMap.put("cutFace", BeautifyPart.CUT_FACE);
    sMap.put("tinyFace", BeautifyPart.TINY_FACE);
    sMap.put("shortFace", BeautifyPart.SHORT_FACE);
    sMap.put("canthus", BeautifyPart.EYE_CORNER);
    sMap.put("newNarrowFace", BeautifyPart.NARROW_FACE);
    sMap.put("thinLowerJaw", BeautifyPart.THIN_LOWER_JAW);
    sMap.put("lowerJawbone", BeautifyPart.LOWER_JAWBONE);
    sMap.put("thinCheekbone", BeautifyPart.THIN_CHEEKBONE);
    sMap.put("eyeDistance", BeautifyPart.EYE_DISTANCE);
    sMap.put("thinNoseV5", BeautifyPart.THIN_NOSE);
    sMap.put("longNose", BeautifyPart.LONG_NOSE);
    sMap.put("philtrum", BeautifyPart.PHILTRUM);
    sMap.put("eyeWidth", BeautifyPart.EYE_WIDTH);
    sMap.put("eyeHeight", BeautifyPart.EYE_HEIGHT);
    sMap.put("mouth", BeautifyPart.MOUTH);
    sMap.put("mouthWidth", BeautifyPart.MOUTH_WIDTH);
    sMap.put("mouthHeight", BeautifyPart.MOUTH_HEIGHT);
    sMap.put("foreHead", BeautifyPart.FORE_HEAD);
    sMap.put("clarity", BeautifyPart.CLARITY);
    sMap.put("stereo", BeautifyPart.STEREO);
    sMap.put("hairline", BeautifyPart.HAIR_LINE);
    sMap.put("ruddy", BeautifyPart.RUDDY);
  }
}
