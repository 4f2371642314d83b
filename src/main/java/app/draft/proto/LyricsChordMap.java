/*
 * Maps wire numbers to RecordMusic.Lyrics.LyricsChord constants for protobuf's enum handling,
 * passing each lookup to forNumber.
 */
package app.draft.proto;

import com.google.protobuf.Internal;
import com.kuaishou.edit.draft.RecordMusic;

public final class LyricsChordMap implements Internal.EnumLiteMap<RecordMusic.Lyrics.LyricsChord> {
    @Override
    public RecordMusic.Lyrics.LyricsChord findValueByNumber(int number) {
        return RecordMusic.Lyrics.LyricsChord.forNumber(number);
    }
}
