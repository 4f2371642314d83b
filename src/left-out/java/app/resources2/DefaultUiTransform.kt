/*
 * Relies on every UiTransform default: -1 types and layouts, no interception.
 */
package app.resources2

class DefaultUiTransform : UiTransform
