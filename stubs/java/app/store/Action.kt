// Stands in for ReKotlin's Action under the name the app's action classes import (app.store.Action):
// the same type as t.i.a_2, which the reducers take.
package app.store

typealias Action = t.i.a_2
