/*
 * Reads and writes the Flutter proxy settings (switch, IP, port) in GlobalStore as strings, and
 * falls back to defaults when a key is absent. getProxyConfig and saveConfig share a positional
 * list layout: index 0 is the switch, 1 the IP and 2 the port.
 */
package app.setting.flutterproxy

import app.common.GlobalStore

object FlutterProxyConfig {
    const val defaultIp = "0.0.0.0"
    const val defaultPort = "8888"
    const val trueValue = "TRUE"
    const val falseValue = "FALSE"

    fun getSwitch(): String = GlobalStore.instance.store.getString("FlutterSwitch", falseValue) ?: falseValue
    fun getIp(): String = GlobalStore.instance.store.getString("FlutterIp", defaultIp) ?: defaultIp
    fun getPort(): String = GlobalStore.instance.store.getString("FlutterPort", defaultPort) ?: defaultPort

    fun getProxyConfig(): ArrayList<String> {
        val value = arrayListOf<String>()
        value.add(0, getSwitch())
        value.add(1, getIp())
        value.add(2, getPort())
        return value
    }

    fun putPreference(key: String?, value: String?) {
        GlobalStore.instance.store.putString(key, value)
    }

    /**
     * Empty entries and indexes past 2 are skipped, so the stored value stays as it was; a null
     * list saves nothing.
     */
    fun saveConfig(value: ArrayList<String>?) {
        value?.forEachIndexed { index, s ->
            when (index) {
                0 -> { if (s.isNotEmpty()) { putPreference("FlutterSwitch", s) } }
                1 -> { if (s.isNotEmpty()) { putPreference("FlutterIp",s ) } }
                2 -> { if (s.isNotEmpty()) { putPreference("FlutterPort", s) } }
            }
        }
    }
}
