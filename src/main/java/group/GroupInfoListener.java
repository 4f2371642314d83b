/*
 * Callback receiving each group info that the group classes report.
 */
package group;

import com.kwai.imsdk.internal.entity.KwaiGroupInfo;

import androidx.annotation.NonNull;

public interface GroupInfoListener {
    void onGroupInfo(@NonNull KwaiGroupInfo groupInfo);
}
