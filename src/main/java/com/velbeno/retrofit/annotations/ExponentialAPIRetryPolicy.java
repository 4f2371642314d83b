package com.velbeno.retrofit.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Retries a failed api call after initDelay seconds, the delay growing by exponentialBase each time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ExponentialAPIRetryPolicy {

  int exponentialBase() default 2;

  int initDelay() default 1;
}
