/*
 * Holds the single app-wide rekotlin Store, built once on first access from the publish reducer
 * with no initial state.
 */
package app.redux

import app.publish.reducer.reduce as appReducer
import app.publish.state.AppState
import org.rekotlin.Store

/**
 * グローバルな [Store] を保持します。
 */
object AppStoreHolder {

    val store: Store<AppState> = Store<AppState>(::appReducer, null)

}
