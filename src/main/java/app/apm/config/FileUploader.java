package app.apm.config;

import i.c.q_2;

import java.io.File;

/**
 * Supplied by ConfigProvider.getExceptionHandler and kept in MonitorContext.exceptionHandler.
 */
public interface FileUploader {
    q_2<Boolean> uploadFile(File file, String type, String commandId);
    q_2<Boolean> uploadDirectory(File dirName, String zipName, String type);
}
