// Stands in for the permission library's result of one runtime permission request.
package lib.permission.model

/**
 * The answer for one runtime permission: its name and whether it is granted.
 */
class Permission(@JvmField val name: String, @JvmField val granted: Boolean)
