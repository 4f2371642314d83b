package app.resources.strings.plugin.factory;

/**
 * Runs on each instance a PluginFactory makes, before it is handed out.
 */
public interface Initializer<T> {

  void init(T instance);
}
