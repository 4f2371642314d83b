package lib.shared.helper.listener

import app.res.util.listener.ListenerRegistry

/** The registry of one listener type in an editor's listener map, made on first use. */
fun <T> Map<Class<*>, ListenerRegistry<*>>.getListenersFromMap(listenerClass: Class<T>): ListenerRegistry<T> =
        ListenerRegistry.getListenersFromMap(this, listenerClass)
