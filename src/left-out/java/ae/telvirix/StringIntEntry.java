package ae.telvirix;

import com.kwai.FaceMagic.AE2.AE2StringIntMap;

import java.util.Map;

/**
 * Adapter class for mapping string-integer pairs from AE2 structures
 * Implements Map.Entry to provide standard collection access
 */
public class StringIntEntry implements Map.Entry<String, Integer> {

  // Source collection containing string-int mappings
  public final AE2StringIntMap sourceMap;

  // Iterator pointing to current entry
  public AE2StringIntMap.Iterator entryIterator;

  /**
   * Constructs entry bound to string-int map
   */
  public StringIntEntry(AE2StringIntMap map) {
    this.sourceMap = map;
  }

  /**
   * Creates pairing between entry and iterator position
   */
  public static Map.Entry bind(StringIntEntry entry, AE2StringIntMap.Iterator iterator) {
    entry.setIterator(iterator);
    return entry;
  }

  /**
   * Configures iterator for current entry access
   */
  public final Map.Entry<String, Integer> setIterator(AE2StringIntMap.Iterator iterator) {
    this.entryIterator = iterator;
    return this;
  }

  @Override
  public String getKey() {
    return AE2StringIntMap.Iterator.b(entryIterator);
  }

  @Override
  public Integer getValue() {
    return AE2StringIntMap.Iterator.a(entryIterator);
  }

  @Override
  public Integer setValue(Integer newValue) {
    Integer previousValue = AE2StringIntMap.Iterator.a(entryIterator);
    AE2StringIntMap.Iterator.a(entryIterator, newValue.intValue());
    return previousValue;
  }

}
