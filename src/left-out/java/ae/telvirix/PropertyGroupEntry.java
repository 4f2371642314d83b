package ae.telvirix;

import com.kwai.FaceMagic.AE2.AE2PropertyGroup;
import com.kwai.FaceMagic.AE2.AE2PropertyGroupMap;

import java.util.Map;

/**
 * Implements Map.Entry interface for AE2 property group mapping
 * Provides key-value semantics for property group access
 */
public class PropertyGroupEntry implements Map.Entry<Integer, AE2PropertyGroup> {

  // Associated property map
  public final AE2PropertyGroupMap parentMap;

  // Iterator pointing to current entry
  public AE2PropertyGroupMap.Iterator currentIterator;

  /**
   * Constructs entry associated with property map
   */
  public PropertyGroupEntry(AE2PropertyGroupMap map) {
    this.parentMap = map;
  }

  /**
   * Binds the given entry to the iterator and returns it
   */
  public static Map.Entry bind(PropertyGroupEntry entry, AE2PropertyGroupMap.Iterator iterator) {
    entry.setIterator(iterator);
    return entry;
  }

  /**
   * Sets current iterator reference
   */
  public final Map.Entry<Integer, AE2PropertyGroup> setIterator(AE2PropertyGroupMap.Iterator iterator) {
    currentIterator = iterator;
    return this;
  }

  @Override
  public Integer getKey() {
    return AE2PropertyGroupMap.Iterator.b(currentIterator);
  }

  @Override
  public AE2PropertyGroup getValue() {
    return AE2PropertyGroupMap.Iterator.a(currentIterator);
  }

  @Override
  public AE2PropertyGroup setValue(AE2PropertyGroup newGroup) {
    AE2PropertyGroup oldGroup = AE2PropertyGroupMap.Iterator.a(currentIterator);
    AE2PropertyGroupMap.Iterator.a(currentIterator, newGroup);
    return oldGroup;
  }

}
