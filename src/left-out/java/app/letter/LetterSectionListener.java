/*
 * Reacts to changes on a letter bar by updating the list's floating letter view and scrolling the
 * list. An empty selection hides that view. Otherwise the view shows the letter, and the list
 * jumps to the first row the adapter reports for the selection's first character.
 */
package app.letter;

import android.text.TextUtils;
import android.view.View;

import com.kwai.library.widget.specific.letterlist.LetterSortedList;
import com.kwai.library.widget.specific.letterlist.ListLetterBar;

/**
 * 字母分组的选择监听实现
 */
public class LetterSectionListener implements ListLetterBar.OnLetterChangedListener {
    public final LetterSortedList sortedList;

    public LetterSectionListener(LetterSortedList sortedList) {
        this.sortedList = sortedList;
    }

    /**
     * 字母选择分组
     */
    @Override
    public void onLetterChanged(String selected) {

        // A null or empty selection only hides the letter view and leaves the list where it is.
        if (TextUtils.isEmpty(selected)) {
            sortedList.selectedLetterView.setVisibility(View.INVISIBLE);
        } else {
            sortedList.selectedLetterView.setText(selected);
            sortedList.selectedLetterView.setVisibility(View.VISIBLE);
            int pos = sortedList.adapter.getPositionForSection(selected.charAt(0));
            // -1 means no row belongs to that letter, so the scroll position is kept.
            if (pos != -1) {
                sortedList.listView.setSelection(pos);
            }
        }
    }
}
