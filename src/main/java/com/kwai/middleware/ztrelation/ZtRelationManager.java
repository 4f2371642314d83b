/*
 * Holds one sub-business key per instance, obtained through the static dispatcher, and returns the
 * RelationApi for that same key. init installs the shared delegator, named ZtRelation with base
 * path /rest/zt/relation, which every RelationApi request goes through, so init must run before
 * any request.
 */
package com.kwai.middleware.ztrelation;

import com.kwai.middleware.bizbase.ApiRequestDelegator;
import com.kwai.middleware.bizbase.BizDispatcher;

public class ZtRelationManager {
    public static BizDispatcher<ZtRelationManager> mDispatcher = new BizDispatcher<ZtRelationManager>() {
        @Override
        public ZtRelationManager create(String subbiz) {
            return new ZtRelationManager(subbiz);
        }
    };

    public static ZtRelationManager get(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    public static void init() {
        RelationApi.setApiRequestDelegator(new ApiRequestDelegator("ZtRelation", "/rest/zt/relation"));
    }

    public String mSubBiz;

    private ZtRelationManager(String subBiz) {
        mSubBiz = subBiz;
    }

    public RelationApi getRelationApi() {
        return RelationApi.get(mSubBiz);
    }
}
