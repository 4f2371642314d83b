/*
 * Caches reflection data for one field: its name and type, plus, from a Gson SerializedName, the
 * alias and whether an empty string is among the alternates.
 */
package app.provider.reflect;

import com.google.gson.annotations.SerializedName;
import com.velbeno.utility.ArrayUtil;

import java.lang.reflect.Field;

public class FieldInfo {
    public String name;
    public String alias;
    public Field field;
    public Class type;
    public boolean allowEmpty;

    public static FieldInfo fromField(Field field) {
        FieldInfo info = new FieldInfo();
        // Opening access here lets later reads and writes of non-public fields pass the access
        // check.
        field.setAccessible(true);
        info.name = field.getName();
        info.type = field.getType();
        SerializedName serializedName = field.getAnnotation(SerializedName.class);
        if (serializedName != null) {
            info.alias = serializedName.value();
            // Without the annotation, alias stays null and allowEmpty stays false.
            info.allowEmpty = ArrayUtil.contains(serializedName.alternate(), "");
        }
        info.field = field;
        return info;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality needs the same name and the same type, while hashCode uses only the name; equal
        // objects still share a hash.
        return obj instanceof FieldInfo && this.name.equals(((FieldInfo) obj).name) && type == ((FieldInfo) obj).type;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name + type.getSimpleName();
    }

    public void setValue(Object obj, Object value) {
        field.setAccessible(true);
        try {
            field.set(obj, value);
        } catch (IllegalAccessException e) {
            // The exception is only printed, so the caller gets no error and the field keeps its
            // old value.
            e.printStackTrace();
        }
    }
}
