/*
 * An empty marker posted on EventBus after a new download config is saved.
 */
package resource.config

class ResourceConfigUpdatedEvent
