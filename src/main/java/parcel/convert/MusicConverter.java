package parcel.convert;

import android.os.Parcelable;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.Music$$Parcelable;

/** Turns a Music into the Parcelable that pages hand on in their intents. */
public final class MusicConverter {

    private MusicConverter() {
    }

    public static Parcelable toParcelable(Music music) {
        return new Music$$Parcelable(music);
    }
}
