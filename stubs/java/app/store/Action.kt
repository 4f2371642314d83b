// Stands in for ReKotlin's Action under the name the app's action classes import (app.store.Action):
// the same type as org.rekotlin.Action, which the reducers take.
package app.store

typealias Action = org.rekotlin.Action
