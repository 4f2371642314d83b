package app.plugin.model

/**
 * The answer of PluginApi.checkUpdate (rest/zt/appsupport/plugin/checkupdate). No caller reads its
 * fields yet, so it holds none.
 */
class CheckUpdateResponse
