/*
 * Wraps each endpoint of a relation service (aliases, groups, relations, relation requests, verify
 * type) as a method. Each method packs its arguments into a string-to-string params map and passes
 * them, with empty header and query maps, to the shared static ApiRequestDelegator. The delegator
 * is looked up for this instance's sub-business key. Instances come per sub-business from the
 * static dispatcher through get. Every request is a POST whose typed response goes to the caller's
 * Callback. The delegator must be installed through setApiRequestDelegator before any request
 * method runs, because every method dereferences it directly.
 */
package com.kwai.middleware.ztrelation;

import com.kwai.middleware.azeroth.network.EmptyResponse;
import com.kwai.middleware.azeroth.utils.Callback;
import com.kwai.middleware.bizbase.ApiRequestDelegator;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.middleware.bizbase.PreConditions;
import com.kwai.middleware.ztrelation.model.AliasGetResponse;
import com.kwai.middleware.ztrelation.model.GroupCreateResponse;
import com.kwai.middleware.ztrelation.model.GroupInfoGetResponse;
import com.kwai.middleware.ztrelation.model.RelationAddResponse;
import com.kwai.middleware.ztrelation.model.RelationGetByIncrementResponse;
import com.kwai.middleware.ztrelation.model.RelationGetByPageResponse;
import com.kwai.middleware.ztrelation.model.RelationRequestGetByPageResponse;
import com.kwai.middleware.ztrelation.model.VerifyTypeGetResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelationApi {
    /**
     * Factory handed to the dispatcher, whose create builds a new instance for a sub-business key;
     * get below goes through the dispatcher instead of calling the private constructor itself.
     */
    public static BizDispatcher<RelationApi> mDispatcher = new BizDispatcher<RelationApi>() {
        @Override
        public RelationApi create(String subBiz) {
            return new RelationApi(subBiz);
        }
    };
    /**
     * Shared by all instances whatever their sub-business; while it is null, each request method
     * throws NullPointerException at its doRequest line.
     */
    public static ApiRequestDelegator sApiRequestDelegator;

    /**
     * Entry point for obtaining an instance; the sub-business string is passed unchanged to the
     * dispatcher.
     */
    public static RelationApi get(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    /**
     * Key passed to the delegator's get on every request, so it picks which per-sub-business
     * handler sends the call.
     */
    public String mSubBiz;

    /**
     * Replaces the delegator for every instance at once, including ones already handed out,
     * because the field is static and read afresh on each request.
     */
    public static void setApiRequestDelegator(ApiRequestDelegator apiRequestDelegator) {
        sApiRequestDelegator = apiRequestDelegator;
    }

    private RelationApi(String subbiz) {
        mSubBiz = subbiz;
    }

    /**
     * Fetches aliases from syncOffset, which is sent in decimal (1024 becomes "1024"); no argument
     * is checked.
     */
    public void aliasGetUsingPOST(long syncOffset, Callback<AliasGetResponse> callback) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        params.put("syncOffset", String.valueOf(syncOffset));
        Map<String, String> queries = new HashMap<>();
        // Every method ends with this same call: HTTP method, endpoint path, the three maps, the
        // response class used for parsing, and the callback that receives the result.
        sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/get_aliases", headers, params, queries, AliasGetResponse.class, callback);
    }

    /**
     * Sets the alias for targetId; alias is checked and put in params as is, while targetId is
     * converted to its decimal string.
     */
    public void aliasSetUsingPOST(long targetId, String alias, Callback<EmptyResponse> callback) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        PreConditions.checkNotNull(targetId);
        PreConditions.checkNotNull(alias);
        params.put("alias", alias);
        params.put("targetId", String.valueOf(targetId));
        Map<String, String> queries = new HashMap<>();
        sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/set_alias", headers, params, queries, EmptyResponse.class, callback);
    }

    /**
     * Creates a group; identifiers is not checked, and String.valueOf turns it into its toString
     * text, so a list of 1 and 2 is sent as "[1, 2]" and a null list as "null".
     */
    public void groupCreateUsingPOST(String groupName, int relationType, List identifiers,
            Callback<GroupCreateResponse> callback) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        PreConditions.checkNotNull(groupName);
        PreConditions.checkNotNull(relationType);
        params.put("relationType", String.valueOf(relationType));
        params.put("identifiers", String.valueOf(identifiers));
        params.put("groupName", groupName);
        Map<String, String> queries = new HashMap<>();
        sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/group/create", headers, params, queries, GroupCreateResponse.class, callback);
    }

    /**
     * Deletes a group by id within the given relation type; both values are sent as decimal
     * strings.
     */
    public void groupDelUsingPOST(long groupId, int relationType, Callback<EmptyResponse> callback) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        PreConditions.checkNotNull(groupId);
        PreConditions.checkNotNull(relationType);
        params.put("groupId", String.valueOf(groupId));
        params.put("relationType", String.valueOf(relationType));
        Map<String, String> queries = new HashMap<>();
        sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/group/del", headers, params, queries, EmptyResponse.class, callback);
    }

    /**
     * Reads group info from syncOffset for one relation type; only relationType is passed to the
     * check.
     */
    public void groupInfoGetUsingPOST(long syncOffset, int relationType, Callback<GroupInfoGetResponse> callback) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        PreConditions.checkNotNull(relationType);
        params.put("relationType", String.valueOf(relationType));
        params.put("syncOffset", String.valueOf(syncOffset));
        Map<String, String> queries = new HashMap<>();
        sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/group/get", headers, params, queries, GroupInfoGetResponse.class, callback);
    }

    /**
     * Renames a group; groupName is checked and sent as given, the two numbers as decimal strings.
     */
    public void groupRenameUsingPOST(long groupId, int relationType, String groupName, Callback<EmptyResponse> callback) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        PreConditions.checkNotNull(groupId);
        PreConditions.checkNotNull(relationType);
        PreConditions.checkNotNull(groupName);
        params.put("groupName", groupName);
        params.put("relationType", String.valueOf(relationType));
        params.put("groupId", String.valueOf(groupId));
        Map<String, String> queries = new HashMap<>();
        sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/group/rename", headers, params, queries, EmptyResponse.class, callback);
    }

    /**
     * Adds users to a group, naming both a new and an old group id; identifiers is checked and
     * then sent as its toString text, so a list of 7 and 9 becomes "[7, 9]".
     */
    public void groupUserAddUsingPOST(long newGroupId, long oldGroupId, int relationType, List identifiers,
            Callback<EmptyResponse> callback) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        PreConditions.checkNotNull(newGroupId);
        PreConditions.checkNotNull(oldGroupId);
        PreConditions.checkNotNull(relationType);
        PreConditions.checkNotNull(identifiers);
        params.put("newGroupId", String.valueOf(newGroupId));
        params.put("identifiers", String.valueOf(identifiers));
        params.put("relationType", String.valueOf(relationType));
        params.put("oldGroupId", String.valueOf(oldGroupId));
        Map<String, String> queries = new HashMap<>();
        sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/group/add_user", headers, params, queries, EmptyResponse.class, callback);
    }

    /**
     * Removes the listed users from one group; identifiers is checked and sent in its toString
     * form, the same encoding used by group create and add user.
     */
    public void groupUserDelUsingPOST(long groupId, int relationType, List identifiers, Callback<EmptyResponse> callback) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        PreConditions.checkNotNull(groupId);
        PreConditions.checkNotNull(relationType);
        PreConditions.checkNotNull(identifiers);
        params.put("relationType", String.valueOf(relationType));
        params.put("identifiers", String.valueOf(identifiers));
        params.put("groupId", String.valueOf(groupId));
        Map<String, String> queries = new HashMap<>();
        sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/group/del_user", headers, params, queries, EmptyResponse.class, callback);
    }

    /**
     * Requests a new relation with targetId for the given relation type; the result is parsed as
     * RelationAddResponse.
     */
    public void relationAddUsingPOST(int relationType, long targetId, int findWay, String findWayExtra, String leaveMessage,
            String bizData, Callback<RelationAddResponse> callback) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        PreConditions.checkNotNull(relationType);
        PreConditions.checkNotNull(targetId);
        // The three string arguments go through String.valueOf without a check, so a null
        // findWayExtra, leaveMessage or bizData is sent as the text "null" rather than being left
        // out of params.
        params.put("findWayExtra", String.valueOf(findWayExtra));
        params.put("leaveMessage", String.valueOf(leaveMessage));
        params.put("targetId", String.valueOf(targetId));
        params.put("bizData", String.valueOf(bizData));
        params.put("relationType", String.valueOf(relationType));
        params.put("findWay", String.valueOf(findWay));
        Map<String, String> queries = new HashMap<>();
        sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/add", headers, params, queries, RelationAddResponse.class, callback);
    }

    /**
     * Answers a relation request identified by requestId; auditType is sent as its decimal string,
     * with no range check here.
     */
    public void relationAuditUsingPOST(long requestId, int relationType, long targetId, int auditType, Callback<EmptyResponse> callback) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        PreConditions.checkNotNull(requestId);
        PreConditions.checkNotNull(relationType);
        PreConditions.checkNotNull(targetId);
        PreConditions.checkNotNull(auditType);
        params.put("relationType", String.valueOf(relationType));
        params.put("auditType", String.valueOf(auditType));
        params.put("targetId", String.valueOf(targetId));
        params.put("requestId", String.valueOf(requestId));
        Map<String, String> queries = new HashMap<>();
        sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/audit", headers, params, queries, EmptyResponse.class, callback);
    }

    /**
     * Replaces the business data on a relation; unlike relation add, bizData is checked and put in
     * params directly, while id is sent without a check.
     */
    public void relationBizDataSetUsingPOST(long id, int relationType, long targetId, String bizData,
            Callback<EmptyResponse> callback) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        PreConditions.checkNotNull(relationType);
        PreConditions.checkNotNull(targetId);
        PreConditions.checkNotNull(bizData);
        params.put("targetId", String.valueOf(targetId));
        params.put("bizData", bizData);
        params.put("relationType", String.valueOf(relationType));
        params.put("id", String.valueOf(id));
        Map<String, String> queries = new HashMap<>();
        sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/set_biz_data", headers, params, queries, EmptyResponse.class, callback);
    }

    /**
     * Deletes a relation identified by id, relation type and targetId, all sent as decimal
     * strings.
     */
    public void relationDelUsingPOST(long id, int relationType, long targetId, Callback<EmptyResponse> callback) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        PreConditions.checkNotNull(relationType);
        PreConditions.checkNotNull(targetId);
        params.put("relationType", String.valueOf(relationType));
        params.put("id", String.valueOf(id));
        params.put("targetId", String.valueOf(targetId));
        Map<String, String> queries = new HashMap<>();
        sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/del", headers, params, queries, EmptyResponse.class, callback);
    }

    /**
     * Incremental fetch of the relation list: syncOffset is forwarded unchanged as a decimal
     * string, and the response is parsed as RelationGetByIncrementResponse.
     */
    public void relationListGetByIncrementUsingPOST(int relationType, long syncOffset,
            Callback<RelationGetByIncrementResponse> callback) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        PreConditions.checkNotNull(relationType);
        params.put("relationType", String.valueOf(relationType));
        params.put("syncOffset", String.valueOf(syncOffset));
        Map<String, String> queries = new HashMap<>();
        sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/get_by_increment", headers, params, queries,
                RelationGetByIncrementResponse.class, callback);
    }

    /**
     * Paged fetch of relations; pageOffset and count are sent unchecked, so pageOffset 0 and count
     * 20 become "0" and "20".
     */
    public void relationListGetByPageUsingPOST(int relationType, long pageOffset, int count,
            Callback<RelationGetByPageResponse> callback) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        PreConditions.checkNotNull(relationType);
        params.put("pageOffset", String.valueOf(pageOffset));
        params.put("count", String.valueOf(count));
        params.put("relationType", String.valueOf(relationType));
        Map<String, String> queries = new HashMap<>();
        sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/get_by_page", headers, params, queries, RelationGetByPageResponse.class,
                callback);
    }

    /**
     * Paged fetch of relation requests, built the same way as the relation page call but sent to
     * its own path and parsed as RelationRequestGetByPageResponse.
     */
    public void relationRequestListGetByPageUsingPOST(int relationType, long pageOffset, int count,
            Callback<RelationRequestGetByPageResponse> callback) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        PreConditions.checkNotNull(relationType);
        params.put("count", String.valueOf(count));
        params.put("pageOffset", String.valueOf(pageOffset));
        params.put("relationType", String.valueOf(relationType));
        Map<String, String> queries = new HashMap<>();
        sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/request_get_by_page", headers, params, queries,
                RelationRequestGetByPageResponse.class, callback);
    }

    /**
     * Reads the verify type configured for a relation type.
     */
    public void verifyTypeGetUsingPOST(int relationType, Callback<VerifyTypeGetResponse> callback) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        PreConditions.checkNotNull(relationType);
        params.put("relationType", String.valueOf(relationType));
        Map<String, String> queries = new HashMap<>();
        sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/get_verify_type", headers, params, queries, VerifyTypeGetResponse.class,
                callback);
    }

    /**
     * Stores verifyType for a relation type; both ints are sent as decimal strings.
     */
    public void verifyTypeSetUsingPOST(int relationType, int verifyType, Callback<EmptyResponse> callback) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        PreConditions.checkNotNull(relationType);
        PreConditions.checkNotNull(verifyType);
        params.put("relationType", String.valueOf(relationType));
        params.put("verifyType", String.valueOf(verifyType));
        Map<String, String> queries = new HashMap<>();
        sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/set_verify_type", headers, params, queries, EmptyResponse.class, callback);
    }

}
