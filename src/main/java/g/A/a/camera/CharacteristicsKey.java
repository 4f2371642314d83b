/*
 * Holds a camera characteristics key and its name in public mutable fields. Equality uses the
 * platform key when set and otherwise the identity of the name string, while the hash uses only
 * the name. For that reason, name must be set before the object goes into a hash-based collection.
 */
package g.A.a.camera;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsKey<T> {
    public CameraCharacteristics.Key<T> key;
    public String name;

    @Override
    public final boolean equals(Object obj) {
        if (key == null) {
            // Without a platform key, keys are equal only when they share the same name instance
            if (!(obj instanceof CharacteristicsKey) || ((CharacteristicsKey) obj).name != name) {
                return false;
            }
            return true;
        } else if ((obj instanceof CharacteristicsKey) && ((CharacteristicsKey) obj).key != null && ((CharacteristicsKey) obj).key.equals(key)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        // Reads the name from the platform key, not the name field, so it needs key to be set.
        return String.format("SCameraCharacteristics.Key(%s)", new Object[]{key.getName()});
    }
}
