package bootstrap;

/**
 * 日志模块
 */
public interface LogModule extends InitModule {

}
