/*
 * Declares a memberless interface, so implementing it adds only a type.
 */
package app.marker

interface Marker
