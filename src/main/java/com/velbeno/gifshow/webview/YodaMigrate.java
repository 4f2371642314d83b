package com.velbeno.gifshow.webview;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** On a KwaiWebViewActivity subclass: the Yoda screen its pages move to (YodaMigrateHelper). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface YodaMigrate {
  Class<? extends KwaiYodaWebViewActivity> target();
}
