/*
 * Reads and writes group sync offsets as longs in the AuthorRankViewModel instance for an appKey,
 * returning -1 when none has been stored.
 */
package app.message.core;

import androidx.annotation.NonNull;

import app.chat.im.core.store.AuthorRankViewModel;

public class SyncOffsetStore {

    public static long getInfoListSyncOffset(String appKey) {
        return AuthorRankViewModel.getInstance(appKey).getLong("key_group_info_list_sync_offset" + appKey, -1L);
    }

    public static void setInfoListSyncOffset(String appKey, long offset) {
        AuthorRankViewModel.getInstance(appKey).putLong("key_group_info_list_sync_offset" + appKey, offset);
    }

    /**
     * Keyed by "key_group_member_list_sync_offset_" plus groupId, with no appKey suffix on the
     * key; the store instance is still chosen by appKey.
     */
    public static long getMemberListSyncOffset(String appKey, @NonNull String groupId) {
        return AuthorRankViewModel.getInstance(appKey).getLong(
                String.format("%s_%s", "key_group_member_list_sync_offset", groupId), -1L
        );
    }

}
