/*
 * Hands each non-empty config string to the activity's loadConfig inside a coroutine on a new
 * MainScope; empty strings are dropped.
 */
package app.main.observer

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.MainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MainConfigObserver(private val activity: MainActivity) : Observer<String> {
  override fun onChanged(config: String) {
    if (config.isNotEmpty()) {
      MainScope().launch {
        activity.loadConfig(config)
      }
    }
  }
}
