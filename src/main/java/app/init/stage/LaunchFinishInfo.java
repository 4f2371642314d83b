/*
 * Empty class, so the value InitModule.onLaunchFinish receives carries no data.
 */
package app.init.stage;

public class LaunchFinishInfo {
}
