/*
 * Captures the details of a recommended-music choice at construction and, when a String value
 * arrives, forwards them with that string to MusicEditorPresenter.onRecommendMusicPrepared. The
 * fields are fixed once set, so every accept call reports the same music, file, previous music,
 * recommendation and draft music type; only the string varies.
 */
package app.editor.music.presenter;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.v3.editor.music.manager.RecommendEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.presenter.MusicEditorPresenter;

import androidx.core.util.Consumer;

import java.io.File;

public final class RecommendMusicConsumer implements Consumer {
    private final MusicEditorPresenter presenter;
    private final Music music;
    private final File file;
    private final Music previousMusic;
    private final RecommendEditorMusicListManager.RecommendEditorMusic recommendEditorMusic;
    private final com.kuaishou.edit.draft.Music.Type type;

    public RecommendMusicConsumer(MusicEditorPresenter presenter, Music music, File file, Music previousMusic,
            RecommendEditorMusicListManager.RecommendEditorMusic recommendEditorMusic,
            com.kuaishou.edit.draft.Music.Type type) {
        this.presenter = presenter;
        this.music = music;
        this.file = file;
        this.previousMusic = previousMusic;
        this.recommendEditorMusic = recommendEditorMusic;
        this.type = type;
    }

    @Override
    public final void accept(Object obj) {
        // The incoming value must be a String or null; any other type fails the cast before the
        // presenter is called.
        this.presenter.onRecommendMusicPrepared(this.music, this.file, this.previousMusic, this.recommendEditorMusic, this.type, (String) obj);
    }
}
