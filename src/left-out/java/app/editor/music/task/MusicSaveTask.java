/*
 * Callable that, when run, writes the given music to the target file through
 * EditorMusicUtils.saveMusicFile and then yields that same Music object, so a caller awaiting the
 * result gets the music back after the save.
 */
package app.editor.music.task;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.v3.editor.music.EditorMusicUtils;

import java.io.File;
import java.util.concurrent.Callable;

public final class MusicSaveTask implements Callable {
    private final Music music;
    private final File targetFile;

    public MusicSaveTask(Music music, File file) {
        this.music = music;
        this.targetFile = file;
    }

    @Override
    public final Object call() {
        Music music = this.music;
        EditorMusicUtils.saveMusicFile(music, this.targetFile);
        return music;
    }
}
