/*
 * Declares SecurityConfig as a subclass of SecurityBase, adding no members.
 */
package app.security

class SecurityConfig : SecurityBase()
