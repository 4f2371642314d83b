package app.base.cache.key.encoded;

import com.facebook.cache.common.SimpleCacheKey;

/**
 * An encoded-image cache key: equal by its key string alone, so every caller shares the entry; it
 * also carries the context of the caller that asked for it.
 */
public class CallerContextCacheKey extends SimpleCacheKey {
    private final Object mCallerContext;

    public CallerContextCacheKey(String key, Object callerContext) {
        super(key);
        mCallerContext = callerContext;
    }

    public Object getCallerContext() {
        return mCallerContext;
    }
}
