/*
 * Declares the five logging operations that LogMethodChannel forwards, each receiving the call's
 * single string argument.
 */
package app.log.channel;

import com.kuaishou.flutter.method.BaseChannelInterface;

public interface LogChannelHandler extends BaseChannelInterface {

    void setCurrentPage(String info);

    void addElementShowEvent(String info);

    void addTaskEvent(String info);

    void addCustomStatEvent(String info);

    void addExceptionEvent(String info);
}
