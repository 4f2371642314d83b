/*
 * Lets callers register and unregister IFlutterViewInterceptor callbacks on a view.
 */
package com.kuaishou.flutter.pagestack.launch;

public interface IFlutterViewHooker {

    void addInterceptor(IFlutterViewInterceptor interceptor);

    void removeInterceptor(IFlutterViewInterceptor interceptor);
}
