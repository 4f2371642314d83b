/*
 * Static shortcuts that go through a holder's AccessorWrapper to store or look up values by class
 * or by name.
 */
package app.provider;

public final class AccessorHelper {
    public static void setByType(AccessorHolder holder, Class cls, Object value) {
        // getAccessors is called on each use, so writes reach whatever wrapper the holder returns
        // at that moment.
        holder.getAccessors().putByType(cls, value);
    }

    public static void setByName(AccessorHolder holder, String name, Object value) {
        holder.getAccessors().putByName(name, value);
    }

    public static Object getByType(AccessorHolder holder, Class cls) {
        return holder.getAccessors().getByType(cls);
    }

    public static Object getByName(AccessorHolder holder, String name) {
        return holder.getAccessors().getByName(name);
    }
}
