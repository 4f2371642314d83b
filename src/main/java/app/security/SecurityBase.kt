package app.security

/**
 * The base that SecurityConfig extends: open and built without arguments, with no members, since
 * SecurityConfig adds none and nothing reads one.
 */
open class SecurityBase
