package ae.telvirix;

import com.kwai.FaceMagic.AE2.AE2Property;
import com.kwai.FaceMagic.AE2.AE2PropertyMap;

import java.util.Map;

/**
 * Map.Entry implementation wrapping AE2Property iterator
 * Provides standard key-value access to property collection
 */
public class PropertyEntry implements Map.Entry<Integer, AE2Property> {

  // Source map containing properties
  public final AE2PropertyMap propertyMap;

  // Iterator referencing current entry
  public AE2PropertyMap.Iterator mapIterator;

  /**
   * Constructs entry bound to property map
   */
  public PropertyEntry(AE2PropertyMap map) {
    this.propertyMap = map;
  }

  /**
   * Binds entry to specific iterator position
   */
  public static Map.Entry bind(PropertyEntry entry, AE2PropertyMap.Iterator iterator) {
    entry.setIterator(iterator);
    return entry;
  }

  /**
   * Associates iterator with entry instance
   */
  public final Map.Entry<Integer, AE2Property> setIterator(AE2PropertyMap.Iterator iterator) {
    mapIterator = iterator;
    return this;
  }

  @Override
  public Integer getKey() {
    return AE2PropertyMap.Iterator.b(mapIterator);
  }

  @Override
  public AE2Property getValue() {
    return AE2PropertyMap.Iterator.a(mapIterator);
  }

  @Override
  public AE2Property setValue(AE2Property newProperty) {
    AE2Property previousValue = AE2PropertyMap.Iterator.a(mapIterator);
    AE2PropertyMap.Iterator.a(mapIterator, newProperty);
    return previousValue;
  }

}
