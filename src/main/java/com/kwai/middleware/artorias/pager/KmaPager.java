/*
 * Base pager for relation data keyed by long ids, holding the sub-business and relation type that
 * subclasses pass to their queries. It offers two pass-through hooks, one per item and one per
 * page, that subclasses may override to change results.
 */
package com.kwai.middleware.artorias.pager;

import com.kwai.middleware.artorias.internal.PageLoader;
import com.kwai.middleware.artorias.internal.Unique;
import com.kwai.middleware.ztrelation.RelationApi;
import com.kwai.middleware.ztrelation.ZtRelationManager;

import java.util.List;

abstract public class KmaPager<T extends Unique<Long>> extends PageLoader<T> {
    public final int mRelationType;
    public final String mSubBiz;

    public KmaPager(String subBiz, int relationType) {
        this.mSubBiz = subBiz;
        this.mRelationType = relationType;
    }

    public RelationApi getApi() {
        // The API is looked up by sub-business on every call rather than cached.
        return ZtRelationManager.get(mSubBiz).getRelationApi();
    }

    /**
     * Identity by default; RequestLoader and TransistLoader call it on each converted item before
     * the page is collected.
     */
    public T singelInterceptor(T t) {
        return t;
    }

    public List<T> interceptor(List<T> listInput) {
        return listInput;
    }
}
