/*
 * An animator listener adapter with no overrides, so all callbacks do nothing.
 */
package app.editor.crop.action

import android.animation.AnimatorListenerAdapter

internal class SelectionFadeInListener : AnimatorListenerAdapter() {

}
