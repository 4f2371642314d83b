package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class RecordMusicProto
{
    public static Descriptors.FileDescriptor descriptor;

    public static final Descriptors.Descriptor recordMusicDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable recordMusicFieldAccessors;
    public static final Descriptors.Descriptor lyricsDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable lyricsFieldAccessors;
    public static final Descriptors.Descriptor lyricsLineDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable lyricsLineFieldAccessors;
    public static final Descriptors.Descriptor lyricsChorusDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable lyricsChorusFieldAccessors;

    public static Descriptors.FileDescriptor getDescriptor() { return descriptor; }
    static {
        String[] descriptorData = {
                "\n\u0012record_music.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\"·\b\n\u000bRecordMusic\u0012\f\n\u0004type\u0018\u0001 \u0001(\u0005\u0012\n\n\u0002id\u0018\u0002 \u0001(\t\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\u0012\r\n\u0005image\u0018\u0004 \u0001(\t\u0012+\n\timageUrls\u0018\u0005 \u0003(\u000b2\u0018.kuaishou.edit.draft.Url\u0012\u0010\n\bduration\u0018\u0006 \u0001(\u0001\u0012\u000b\n\u0003lrc\u0018\u0007 \u0001(\t\u0012)\n\u0007lrcUrls\u0018\b \u0003(\u000b2\u0018.kuaishou.edit.draft.Url\u0012\u0013\n\u000bmusicianUid\u0018\t \u0001(\t\u0012\u000f\n\u0007photoId\u0018\n \u0001(\t\u0012\u000b\n\u0003url\u0018\u000b \u0001(\t\u0012+\n\taudioUrls\u0018\f \u0003(\u000b2\u0018.kuaishou.edit.draft.Url\u0012\u0012\n\nphotoCount\u0018\r \u0001(\u0004\u0012\u0019\n\u0011expectFreeTraffic\u0018\u000e \u0001(\b\u0012\u0010\n\bfileType\u0018\u000f \u0001(\t\u0012\u0010\n\bfileName\u0018\u0010 \u0001(\t\u0012\u0015\n\rlocalFileType\u0018\u0011 \u0001(\t\u0012\u000e\n\u0006artist\u0018\u0012 \u0001(\t\u0012\u0011\n\tavatarUrl\u0018\u0013 \u0001(\t\u0012,\n\navatarUrls\u0018\u0014 \u0003(\u000b2\u0018.kuaishou.edit.draft.Url\u0012\u0013\n\u000bauditionUrl\u0018\u0015 \u0001(\t\u0012\u0011\n\tchannelID\u0018\u0016 \u0001(\t\u0012\u000e\n\u0006expTag\u0018\u0017 \u0001(\t\u00127\n\u0006lyrics\u0018\u0018 \u0001(\u000b2'.kuaishou.edit.draft.RecordMusic.Lyrics\u0012\u0019\n\u0011record_music_info\u0018e \u0001(\t\u001a\u00d2\u0003\n\u0006Lyrics\u0012\u0014\n\flyricsString\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006artist\u0018\u0002 \u0001(\t\u0012\r\n\u0005title\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007creator\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006offset\u0018\u0005 \u0001(\u0004\u0012\r\n\u0005total\u0018\u0006 \u0001(\u0004\u0012A\n\u0005lines\u0018\u0007 \u0003(\u000b22.kuaishou.edit.draft.RecordMusic.Lyrics.LyricsLine\u0012D\n\u0006chorus\u0018\b \u0003(\u000b24.kuaishou.edit.draft.RecordMusic.Lyrics.LyricsChorus\u001aq\n\nLyricsLine\u0012\u000f\n\u0007content\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006offset\u0018\u0002 \u0001(\u0004\u0012B\n\u0005chord\u0018\u0003 \u0001(\u000e23.kuaishou.edit.draft.RecordMusic.Lyrics.LyricsChord\u001a/\n\fLyricsChorus\u0012\r\n\u0005start\u0018\u0001 \u0001(\u0004\u0012\u0010\n\bduration\u0018\u0002 \u0001(\u0004\"6\n\u000bLyricsChord\u0012\b\n\u0004NONE\u0010\u0000\u0012\b\n\u0004MALE\u0010\u0001\u0012\n\n\u0006FEMALE\u0010\u0002\u0012\u0007\n\u0003DUO\u0010\u0003B!\n\u0017com.kuaishou.edit.draftP\u0001¢\u0002\u0003KSDb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
                CommonProto.getDescriptor(),
        });
        recordMusicDescriptor = getDescriptor().getMessageTypes().get(0);
        recordMusicFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(recordMusicDescriptor, new String[] { "Type", "Id", "Name", "Image", "ImageUrls", "Duration", "Lrc", "LrcUrls", "MusicianUid", "PhotoId", "Url", "AudioUrls", "PhotoCount", "ExpectFreeTraffic", "FileType", "FileName", "LocalFileType", "Artist", "AvatarUrl", "AvatarUrls", "AuditionUrl", "ChannelID", "ExpTag", "Lyrics", "RecordMusicInfo", });
        lyricsDescriptor = recordMusicDescriptor.getNestedTypes().get(0);
        lyricsFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(lyricsDescriptor, new String[] { "LyricsString", "Artist", "Title", "Creator", "Offset", "Total", "Lines", "Chorus", });
        lyricsLineDescriptor = lyricsDescriptor.getNestedTypes().get(0);
        lyricsLineFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(lyricsLineDescriptor, new String[] { "Content", "Offset", "Chord", });
        lyricsChorusDescriptor = lyricsDescriptor.getNestedTypes().get(1);
        lyricsChorusFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(lyricsChorusDescriptor, new String[] { "Start", "Duration", });
        CommonProto.getDescriptor();
    }
}
