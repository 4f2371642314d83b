// Views of layout activity_search, as the synthetic-view plugin generated them.
package kotlinx.android.synthetic.main.activity_search

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.zensarel.hlg.R

val Activity.searchEditText: AppCompatEditText get() = findViewById(R.id.searchEditText)
val Activity.searchCancel: View get() = findViewById(R.id.searchCancel)
