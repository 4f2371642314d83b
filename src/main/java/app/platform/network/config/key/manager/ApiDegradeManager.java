package app.platform.network.config.key.manager;

/** The key config's API degrade manager; its callers only pass it on. */
public class ApiDegradeManager {
}
