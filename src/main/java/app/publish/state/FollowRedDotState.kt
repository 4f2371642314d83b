/*
 * A dispatchable action, not stored state, carrying isShow and fromLongLink flags, both false by
 * default.
 */
package app.publish.state

import org.rekotlin.Action

data class FollowRedDotState(val isShow:Boolean=false,val fromLongLink:Boolean=false): Action
