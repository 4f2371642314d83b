/*
 * Loads a group's member list for one client key and keeps the local member table in step.
 * Instances are cached per client key by the static dispatcher; getDefault asks it for the null
 * key. loadMembers fetches from the server and stores the reply, then answers from the database.
 * Both the success value and the failure therefore carry the locally stored members.
 */
package group;

import android.annotation.SuppressLint;

import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.imsdk.internal.data.FailureException;
import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;

import androidx.annotation.NonNull;

import app.group.request.GroupSignalRequest;
import im.database.ImDatabase;
import app.message.core.ResultUtils;
import app.message.core.ThreadPools;
import im.util.GroupInfoConverter;
import app.im.ResultCallback;
import app.im.FunctionOperation;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GroupSignal extends FunctionOperation implements GroupMarker {
    public static final BizDispatcher<GroupSignal> dispatcher = new GroupSignalDispatcherFactory();
    public final String groupId;
    public GroupInfoListener groupInfoListener;

    /**
     * The factory argument is ignored.
     */
    public GroupSignal(String clientId, GroupSignalDispatcherFactory factory) {
        this(clientId);
    }

    public GroupSignal(String clientId) {
        super();
        this.groupId = clientId;
    }

    public static GroupSignal get(String clientId) {
        return dispatcher.get(clientId);
    }

    public static GroupSignal getDefault() {
        return get((String) null);
    }

    public void notifyGroupInfo(KwaiGroupInfo groupInfo) {
        if (groupInfoListener != null && groupInfoListener != null && groupInfo != null) {
            groupInfoListener.onGroupInfo(groupInfo);
        }
    }

    /**
     * The groupId parameter names the group to load and hides the field, so the client key is read
     * as this.groupId. Requests taking over 10 seconds fail with a timeout. Work runs on
     * cacheScheduler and results arrive on defaultScheduler. The subscription is not kept, so a
     * load cannot be cancelled.
     */
    @SuppressLint("CheckResult")
    public void loadMembers(@NonNull String groupId, final ResultCallback<List<KwaiGroupMember>> callback) {
        Observable.fromCallable(() -> GroupSignalRequest.forUser(this.groupId).fetchMemberList(groupId))
                .timeout(10, TimeUnit.SECONDS)
                .flatMap(groupMemberListResponse -> {
                    if (groupMemberListResponse.getData() != null &&
                            ResultUtils.isSuccess(groupMemberListResponse)) {
                        List<KwaiGroupMember> list = GroupInfoConverter.toMemberList(
                                groupMemberListResponse.getData().members, groupId);
                        // Fetched members are written first, then the whole group is read back, so
                        // members stored earlier for this group are returned too.
                        ImDatabase.getInstance(GroupSignal.this.groupId).getGroupMemberDao().insertOrReplaceInTx(list);
                        return Observable.just(ImDatabase.getInstance(GroupSignal.this.groupId).getGroupMemberDao()
                                .queryBuilder().where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId)).list());
                    }
                    // A failure carries the server code and text, with the locally stored members
                    // set as the exception's value. It goes to the error handler built by
                    // createListObserver.
                    return Observable.error(new FailureException(
                            groupMemberListResponse.getCode(), groupMemberListResponse.getText())
                            .setValue(ImDatabase.getInstance(GroupSignal.this.groupId).getGroupMemberDao()
                                    .queryBuilder().where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId)).list()));
                })
                .subscribeOn(ThreadPools.cacheScheduler)
                .observeOn(ThreadPools.defaultScheduler)
                .subscribe(list -> {
                    // With a null callback the loaded list is simply discarded.
                    if (callback != null) {
                        callback.onSuccess(list);
                    }
                }, createListObserver(callback));
    }
}
