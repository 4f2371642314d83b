/*
 * Fetches group data for one client key and stores it locally. Instances are cached per key by the
 * static dispatcher and reached through get; groupId holds that key and is passed to
 * GroupSignalRequest.forUser and GroupBiz.forUser. fetchGroupInfos splits requested ids into
 * batches, requests each batch in turn, converts the replies and saves the combined list.
 * syncUserGroups runs the full group fetch through the inherited execute and tells the listener
 * about each group. It then saves infos, members and the sync offset.
 */
package group;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.imsdk.group.KwaiGroupGeneralInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;

import androidx.annotation.NonNull;

import proto.group.GroupInfoListResponse;
import proto.group.GroupWrapper;
import proto.group.UserGroupListResponse;
import app.conversation.biz.GroupBiz;
import app.group.request.GroupSignalRequest;
import app.message.model.Result2;
import app.message.core.CollectionUtils2;
import app.message.core.ResultUtils;
import app.message.core.SyncOffsetStore;
import app.message.core.ThreadPools;
import im.util.GroupInfoConverter;
import app.im.FunctionOperation;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class GroupObservables extends FunctionOperation {
    public static final BizDispatcher<GroupObservables> dispatcher = new GroupObservablesDispatcherFactory();
    public final String groupId;
    public GroupInfoListener groupInfoListener;

    /**
     * The factory argument is ignored.
     */
    public GroupObservables(String groupId, GroupObservablesDispatcherFactory factory) {
        this(groupId);
    }

    public GroupObservables(String groupId) {
        super();
        this.groupId = groupId;
    }

    public static GroupObservables get(String groupId) {
        return dispatcher.get(groupId);
    }


    /**
     * Nothing here sets a scheduler, so the blocking batch requests run on whichever thread
     * subscribes. An empty list yields an empty result without any request.
     */
    public Observable<List<KwaiGroupInfo>> fetchGroupInfos(@NonNull List<String> groupIds) {
        if (CollectionUtils2.isEmpty(groupIds)) {
            return Observable.just(Collections.emptyList());
        }
        // Batches hold at most 20 ids: 45 ids give requests of 20, 20 and 5.
        return Observable.just(groupIds)
                .map(list -> partition(groupIds, 20))
                .flatMap(list -> {
                    List<KwaiGroupInfo> groupInfos = new ArrayList<>();
                    new HashMap<>();
                    for (List<String> ids : list) {
                        Result2<GroupInfoListResponse> result = GroupSignalRequest.forUser(groupId)
                                .fetchUserGroupsByIds(ids);
                        // A failed batch is skipped rather than failing the stream, so the emitted
                        // list can be partial.
                        if (ResultUtils.isSuccess(result)
                                && result.getData() != null
                                && result.getData().groups != null) {
                            for (GroupWrapper groupWrapper : result.getData().groups) {
                                // Entries without detail are dropped; member fields from
                                // memberInfo are copied onto each converted info.
                                if (groupWrapper != null && groupWrapper.detail != null) {
                                    KwaiGroupInfo groupInfo = GroupInfoConverter.toGroupInfo(groupWrapper.detail);
                                    GroupInfoConverter.applyMemberFields(groupInfo, groupWrapper.memberInfo);
                                    groupInfos.add(groupInfo);
                                }
                            }
                        }
                    }
                    return Observable.just(groupInfos);
                })
                .doOnNext(list -> {
                    // Saves only a non-empty list; a save error is logged and the list is still
                    // emitted.
                    if (list != null && list.size() > 0) {
                        try {
                            GroupBiz.forUser(groupId).saveGroupInfos(list);
                        } catch (Throwable th) {
                            MyLog.e("KwaiGroupObservables", String.valueOf(th), th);
                        }
                    }
                });
    }

    /**
     * Each sublist is copied, so batches stay valid if the input list later changes. size must be
     * positive, since i advances by size on each pass.
     */
    public static List<List<String>> partition(List<String> list, int size) {
        List<List<String>> ret = new ArrayList<>();
        int len = list.size();
        for (int i = 0; i < len; i += size) {
            ret.add(new ArrayList<>(list.subList(i, Math.min(i + size, len))));
        }
        return ret;
    }

    /**
     * isForceUpdate is handed to the inherited execute along with the fetch. The fetch and all
     * saving run on ThreadPools.cacheScheduler.
     */
    public Observable<Result2<UserGroupListResponse>> syncUserGroups(boolean isForceUpdate) {
        return execute(() -> {
            MyLog.v("KwaiGroupObservables", "syncUserGroup start");
            return GroupSignalRequest.forUser(groupId).fetchUserGroups();
        }, isForceUpdate).doOnNext(result -> {
            if (ResultUtils.isSuccess(result) && result.getData() != null) {
                List<KwaiGroupGeneralInfo> groupGeneralInfoList =
                        GroupInfoConverter.toGeneralInfoList(result.getData().generalInfos);
                MyLog.v("KwaiGroupObservables",
                        "syncUserGroup groupGeneralInfoList size = " + (groupGeneralInfoList != null ? groupGeneralInfoList.size() : 0));
                List<KwaiGroupInfo> kwaiGroupInfoList = new ArrayList<>();
                List<KwaiGroupMember> groupMemberList = new ArrayList<>();
                // The listener hears of each group before anything is saved. Members are gathered
                // from every non-null entry, even one whose group info is null.
                for (KwaiGroupGeneralInfo groupGeneralInfo : groupGeneralInfoList) {
                    if (groupGeneralInfo != null) {
                        KwaiGroupInfo groupInfo = groupGeneralInfo.getGroupInfo();
                        if (groupInfo != null) {
                            this.notifyGroupInfo(groupInfo);
                            kwaiGroupInfoList.add(groupInfo);
                        }
                        groupMemberList.addAll(groupGeneralInfo.getGroupMembers());
                    }
                }
                // Infos, members and then the offset are saved inside one try. A failure in an
                // earlier save therefore also skips the offset update, leaving the stored offset
                // unchanged.
                try {
                    GroupBiz.forUser(groupId).saveGroupInfos(kwaiGroupInfoList);
                    GroupBiz.forUser(groupId).saveGroupMembers(groupMemberList);

                    SyncOffsetStore.setInfoListSyncOffset(groupId, result.getData().syncInfo.offset);
                    MyLog.v("KwaiGroupObservables", "syncUserGroup syncOffset =" + result.getData().syncInfo.offset);
                } catch (Throwable th) {
                    MyLog.e("KwaiGroupObservables" + th);
                }
            }
        }).subscribeOn(ThreadPools.cacheScheduler);
    }

    /**
     * Drops the info silently when no listener is set or the info is null.
     */
    public void notifyGroupInfo(KwaiGroupInfo groupInfo) {
        if (groupInfoListener != null && groupInfoListener != null && groupInfo != null) {
            groupInfoListener.onGroupInfo(groupInfo);
        }
    }
}
