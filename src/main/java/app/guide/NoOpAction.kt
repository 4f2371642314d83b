/*
 * A shared empty action of type () -> Unit for places that need a callback that does nothing.
 */
package app.guide

val NoOpAction = {}
