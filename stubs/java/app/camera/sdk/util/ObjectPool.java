// Stand-in for the camera SDK's object pool (app.camera.sdk.util.ObjectPool): hands out pooled objects
// made by its factory, and takes them back when they are released.
package app.camera.sdk.util;

import java.util.ArrayDeque;

public class ObjectPool<T extends ObjectPool.PooledObject> {
    public interface ObjectFactory<T> {
        T create();
    }

    public abstract static class PooledObject {
        ObjectPool<? super PooledObject> pool;

        /** Clears the object before it is handed out again. */
        public abstract void reset();

        /** Gives the object back to the pool it came from. */
        public void release() {
            if (pool != null) {
                pool.recycle(this);
            }
        }
    }

    private final ObjectFactory<T> factory;
    private final ArrayDeque<PooledObject> free = new ArrayDeque<>();

    public ObjectPool(ObjectFactory<T> factory) {
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public synchronized T acquire() {
        PooledObject object = free.poll();
        if (object == null) {
            object = factory.create();
            object.pool = (ObjectPool<? super PooledObject>) (ObjectPool<?>) this;
        }
        object.reset();
        return (T) object;
    }

    synchronized void recycle(PooledObject object) {
        free.push(object);
    }
}
