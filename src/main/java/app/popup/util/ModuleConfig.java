package app.popup.util;

/**
 * Settings of the popup module that the app gives at init (AppContext.init).
 */
public class ModuleConfig {
}
