package app.im;

import d.b.a_2;

public interface EventCallback {
    /**
     * Reports progress for a key, with cost and data values.
     */
    void onProgress(@a_2 String key, int cost, int data);
}
