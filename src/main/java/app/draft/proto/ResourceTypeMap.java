/*
 * Resolves a wire number to a ColorFilter.ResourceType for protobuf's enum handling by delegating
 * to ResourceType.forNumber.
 */
package app.draft.proto;

import com.google.protobuf.Internal;
import com.kuaishou.edit.draft.ColorFilter;

public final class ResourceTypeMap implements
        Internal.EnumLiteMap<ColorFilter.ResourceType> {
      @Override
      public ColorFilter.ResourceType findValueByNumber(int number) {
        return ColorFilter.ResourceType.forNumber(number);
      }
    }
