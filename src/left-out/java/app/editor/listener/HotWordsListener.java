/*
 * Relays hot-word events from the hot-word list to the fragment, and then to the fragment's own
 * optional hot-word listener.
 */
package app.editor.listener;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;

public class HotWordsListener implements BaseEditorFragment.CommentHotWordsListener {
    public final FloatEditorFragment fragment;
    public HotWordsListener(FloatEditorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onHotWordClick(int position, String word) {
        // A click replaces the whole editor text with the word and completes at once with true,
        // before the outer listener is told.
        fragment.mEditor.setText(word);
        fragment.complete(true);
        if (fragment.mCommentHotWordsListener != null) {
            fragment.mCommentHotWordsListener.onHotWordClick(position, word);
        }
    }

    @Override
    public void onHotWordShow(int position, String word) {
        if (fragment.mCommentHotWordsListener != null) {
            fragment.mCommentHotWordsListener.onHotWordShow(position, word);
        }
    }
}
