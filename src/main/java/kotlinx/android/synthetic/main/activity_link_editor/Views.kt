// Views of layout activity_link_editor, as the synthetic-view plugin generated them.
package kotlinx.android.synthetic.main.activity_link_editor

import android.app.Activity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.publish.editor.link.LinkEditorBar

/**
 * Every property here repeats findViewById on the activity's window on each read. Until
 * activity_link_editor is set as the content, the search finds no view.
 */
val Activity.cancelButton: AppCompatTextView get() = findViewById(R.id.cancelButton)
val Activity.previewButton: AppCompatTextView get() = findViewById(R.id.previewButton)
val Activity.inputText: AppCompatEditText get() = findViewById(R.id.inputText)
val Activity.deleteButton: AppCompatImageView get() = findViewById(R.id.deleteButton)
val Activity.clipBoardContainer: LinearLayout get() = findViewById(R.id.clipBoardContainer)
val Activity.clipBoardText: AppCompatTextView get() = findViewById(R.id.clipBoardText)
val Activity.supportText: AppCompatTextView get() = findViewById(R.id.supportText)
/**
 * Cast to LinkEditorBar on read: the layout must declare that class under editBar, or the read
 * throws a ClassCastException.
 */
val Activity.editBar: LinkEditorBar get() = findViewById(R.id.editBar)
