package com.kwai.middleware.artorias;

import com.kwai.middleware.artorias.db.entity.KMAContact;
import com.kwai.middleware.artorias.model.KmaRelationRequest;

import java.util.Collection;

/**
 * Note : 监听请求，参考{@link KMARelationManager#registerListener(KmaListener)}
 */
public interface KmaListener {
    /**
     * 请求回调：有新的请求
     */
    void onRequestComing(KmaRelationRequest request);

    /**
     * 联系人变化
     */
    void onContactChanged(Collection<KMAContact> contactCollection);

    /**
     * 联系人被删除
     */
    void onContactDeleted(Collection<KMAContact> contactList);
}
