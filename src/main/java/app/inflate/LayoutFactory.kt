/*
 * Inflater factory that times the creation of each view. It brackets the activity's AppCompat
 * delegate call with start and stop records in DebugLogger2, keyed by the view name.
 */
package app.inflate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.debug.DebugLogger2
import com.zensarel.hlg.base.base.BaseTraceAppCompatActivity

class LayoutFactory(val activity: BaseTraceAppCompatActivity): LayoutInflater.Factory2 {
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        DebugLogger2.instance.recordStart("${LayoutFactory::class.java.simpleName} name$name preCreate")
        // Going through the delegate keeps AppCompat's widget handling. A null result lets the
        // inflater create the view itself.
        val view = activity.delegate.createView(parent, name, context, attrs)
        DebugLogger2.instance.recordStop("${LayoutFactory::class.java.simpleName} name$name preCreate")
        return view
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The three-argument overload returns null, so those views fall back to default inflation
        // and are not timed.
        return null
    }
}
