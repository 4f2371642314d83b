package app.publish.state

import t.i.a_2

/**
 * Both flags default to false, so a no-argument instance shows nothing.
 */
data class FollowRedDotState(val isShow:Boolean=false,val fromLongLink:Boolean=false): a_2
