package com.velbeno.retrofit.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import retrofit2.Converter;

/**
 * Names the converter that turns a request parameter into its String form
 * (see RequestFormConverterFactory).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface StringConverterAdapter {

  Class<? extends Converter<?, String>> value();
}
