/*
 * Item click handler that inserts the clicked adapter item into the fragment's editor at the
 * cursor.
 */
package app.editor.listener;

import android.view.View;
import android.widget.AdapterView;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;

public class InsertItemClickListener implements AdapterView.OnItemClickListener {
    public final FloatEditorFragment fragment;
    public InsertItemClickListener(FloatEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be Strings; any other item type throws ClassCastException here.
        fragment.mEditor.insert((String) parent.getItemAtPosition(position));
    }
}
