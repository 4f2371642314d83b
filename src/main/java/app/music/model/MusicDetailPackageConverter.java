/*
 * Copies a Music's logging fields into a ClientContent.MusicDetailPackage. String fields go
 * through emptyIfNull, so they hold "" rather than null when the source value is missing.
 */
package app.music.model;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.velbeno.utility.TextUtils;

/**
 * 音乐日志信息转换
 */
public class MusicDetailPackageConverter {

    public static ClientContent.MusicDetailPackage toDetailPackage(Music music) {
        // A null music yields a null package rather than an empty one, so callers must handle
        // null.
        if (music == null) {
            return null;
        }

        ClientContent.MusicDetailPackage musicDetailPackage = new ClientContent.MusicDetailPackage();
        musicDetailPackage.categoryId = music.mCategoryId;
        // mCSource is stored as its decimal text, so a value of 2 becomes "2".
        musicDetailPackage.cSource = String.valueOf(music.mCSource);
        musicDetailPackage.expTag = TextUtils.emptyIfNull(music.mExpTag);
        musicDetailPackage.identity = TextUtils.emptyIfNull(music.mId);
        // This is the position of the item in the list adapter.
        musicDetailPackage.index = music.mViewAdapterPosition;
        musicDetailPackage.llsid = TextUtils.emptyIfNull(music.mLlsid);
        musicDetailPackage.name = TextUtils.emptyIfNull(music.getDisplayName());

        MusicType type = music.mType;
        // When mType is null, the type field is left at whatever default the package gives it.
        if (type != null) { //如果不为空，则取对应的mValue
            musicDetailPackage.type = TextUtils.emptyIfNull(String.valueOf(type.mValue));
        }
        return musicDetailPackage;
    }
}
