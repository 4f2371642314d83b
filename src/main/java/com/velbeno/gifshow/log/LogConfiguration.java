package com.velbeno.gifshow.log;

/**
 * The settings the client log pipeline reads, as LogManager is made with them (LogManagerFactory).
 * The first commit's one implementation, logger/KuaishouLogConfiguration, and the log service that
 * reads it (service/LogOperatorImpl: getVaderConfig) wait outside the build on the Vader uploader
 * classes, so no member is called in the build.
 */
public interface LogConfiguration {
}
