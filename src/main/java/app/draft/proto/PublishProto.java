package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class PublishProto {
    public static Descriptors.FileDescriptor descriptor;
    public static final Descriptors.Descriptor atFriendType;
    public static final GeneratedMessageV3.FieldAccessorTable atFriendAccessorTable;
    public static final Descriptors.Descriptor merchandiseType;
    public static final GeneratedMessageV3.FieldAccessorTable merchandiseAccessorTable;
    public static final Descriptors.Descriptor locationType;
    public static final GeneratedMessageV3.FieldAccessorTable locationAccessorTable;
    public static final Descriptors.Descriptor privacyType;
    public static final GeneratedMessageV3.FieldAccessorTable privacyAccessorTable;
    public static final Descriptors.Descriptor customSettingType;
    public static final GeneratedMessageV3.FieldAccessorTable customSettingAccessorTable;
    public static final Descriptors.Descriptor publishType;
    public static final GeneratedMessageV3.FieldAccessorTable publishAccessorTable;

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
                "\n\rpublish.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\",\n" +
                        "\bAtFriend\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012\u0012\n\nidentifier\u0018\u0002 \u0001(\t" +
                        "\")\n\u000bMerchandise\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012\f\n\u0004info\u0018\u0002 \u0001(\t" +
                        "\"-\n\bLocation\u0012\r\n\u0005title\u0018\u0001 \u0001(\t\u0012\u0012\n\nidentifier\u0018\u0002 " +
                        "\u0001(\t\"\u00b5\u0001\n\u0007Privacy\u0012/\n\u0004type\u0018\u0001 \u0001(\u000e2!.ku" +
                        "aishou.edit.draft.Privacy.Type\u0012\u0010\n\bgroup_id\u0018\u0002 \u0001" +
                        "(\t\u0012\u0012\n\ngroup_name\u0018\u0003 \u0001(\t\u0012\u001a\n\u0012group_member_count\u0018\u0004 \u0001" +
                        "(\r\"7\n\u0004Type\u0012\n\n\u0006PUBLIC\u0010\u0000\u0012\t\n\u0005GROUP\u0010\u0001\u0012\u000b\n\u0007FRIE" +
                        "NDS\u0010\u0002\u0012\u000b\n\u0007PRIVATE\u0010\u0003\"\u00bd\u0001\n\rCustomSetting\u0012\u0016" +
                        "\n\u000edisable_nearby\u0018\u0001 \u0001(\b\u0012\u0015\n\rdeny_download\u0018\u0002 \u0001(\b\u0012\u0018\n\u0010allow" +
                        "_same_frame\u0018\u0003 \u0001(\b\u0012\u0019\n\u0011allow_sound_track\u0018\u0004 \u0001(\b\u0012\u0018\n\u0010allow_m" +
                        "agic_face\u0018\u0005 \u0001(\b\u0012\u0015\n\rallow_karaoke\u0018\u0006 \u0001(\b\u0012\u0017\n\u000fallow_m" +
                        "usic_tag\u0018\u0007 \u0001(\b\"\u00ed\u0002\n\u0007Publish\u00123\n\nattributes" +
                        "\u0018\u0001 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u0012\u000f\n\u0007ca" +
                        "ption\u0018\u0002 \u0001(\t\u00121\n\nat_friends\u0018\u0003 \u0003(\u000b2\u001d.kuaisho" +
                        "u.edit.draft.AtFriend\u0012/\n\blocation\u0018\u0004 \u0001(\u000b2\u001d" +
                        ".kuaishou.edit.draft.Location\u0012-\n\u0007priva" +
                        "cy\u0018\u0005 \u0001(\u000b2\u001c.kuaishou.edit.draft.Priv" +
                        "acy\u0012:\n\u000ecustom_setting\u0018\u0006 \u0001(\u000b2\".kuaishou.edit.draft.Custom" +
                        "Setting\u00125\n\u000bmerchandise\u0018\u0007 \u0001(\u000b2 " +
                        ".kuaishou.edit.draft.Merchandise\u0012\u0016\n\u000eimmuta" +
                        "ble_text\u0018\b \u0001(\tB!\n\u0017com.kuaishou.edit.draftP" +
                        "\u0001\u00a2\u0002\u0003KSDb\u0006proto3"
        }, new Descriptors.FileDescriptor[]{
                CommonProto.getDescriptor(),
        });
        atFriendType = getDescriptor().getMessageTypes().get(0);
        atFriendAccessorTable = new GeneratedMessageV3.FieldAccessorTable(atFriendType, new String[]{"Name", "Identifier"});
        merchandiseType = getDescriptor().getMessageTypes().get(1);
        merchandiseAccessorTable = new GeneratedMessageV3.FieldAccessorTable(merchandiseType, new String[]{"Name", "Info"});
        locationType = getDescriptor().getMessageTypes().get(2);
        locationAccessorTable = new GeneratedMessageV3.FieldAccessorTable(locationType, new String[]{"Title", "Identifier"});
        privacyType = getDescriptor().getMessageTypes().get(3);
        privacyAccessorTable = new GeneratedMessageV3.FieldAccessorTable(privacyType, new String[]{"Type", "GroupId", "GroupName", "GroupMemberCount"});
        customSettingType = getDescriptor().getMessageTypes().get(4);
        customSettingAccessorTable = new GeneratedMessageV3.FieldAccessorTable(customSettingType, new String[]{"DisableNearby", "DenyDownload", "AllowSameFrame", "AllowSoundTrack", "AllowEvdeLia", "AllowKaraoke", "AllowMusicTag"});
        publishType = getDescriptor().getMessageTypes().get(5);
        publishAccessorTable = new GeneratedMessageV3.FieldAccessorTable(publishType, new String[]{"Attributes", "Caption", "AtFriends", "Location", "Privacy", "CustomSetting", "Merchandise", "ImmutableText"});
        CommonProto.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
