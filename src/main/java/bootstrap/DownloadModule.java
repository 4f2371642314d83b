package bootstrap;

/**
 * 下载模块
 */
public interface DownloadModule extends InitModule {
}
