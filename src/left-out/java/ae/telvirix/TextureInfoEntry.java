package ae.telvirix;

import com.kwai.FaceMagic.AE2.AE2StringTextureInfoMap;
import com.kwai.FaceMagic.AE2.AE2TextureInfo;

import java.util.Map;

/**
 * Entry implementation for string-to-texture info mapping
 * Provides Map.Entry interface for iterator-based access
 */
public class TextureInfoEntry implements Map.Entry<String, AE2TextureInfo> {

  // Reference to collection of texture mappings
  public final AE2StringTextureInfoMap textureMap;

  // Iterator currently bound to this entry
  public AE2StringTextureInfoMap.Iterator textureIterator;

  /**
   * Creates entry adapter for texture info container
   */
  public TextureInfoEntry(AE2StringTextureInfoMap map) {
    this.textureMap = map;
  }

  /**
   * Associates iterator with entry instance
   */
  public static Map.Entry bind(TextureInfoEntry entry, AE2StringTextureInfoMap.Iterator iterator) {
    entry.setIterator(iterator);
    return entry;
  }

  /**
   * Sets iterator for entry value access
   */
  public final Map.Entry<String, AE2TextureInfo> setIterator(AE2StringTextureInfoMap.Iterator iterator) {
    this.textureIterator = iterator;
    return this;
  }

  @Override
  public String getKey() {
    return AE2StringTextureInfoMap.Iterator.b(textureIterator);
  }

  @Override
  public AE2TextureInfo getValue() {
    return AE2StringTextureInfoMap.Iterator.a(textureIterator);
  }

  @Override
  public AE2TextureInfo setValue(AE2TextureInfo newValue) {
    AE2TextureInfo previousValue = AE2StringTextureInfoMap.Iterator.a(textureIterator);
    AE2StringTextureInfoMap.Iterator.a(textureIterator, newValue);
    return previousValue;
  }

}
