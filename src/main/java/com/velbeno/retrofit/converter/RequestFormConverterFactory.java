/*
 * Retrofit converter factory that lets a parameter pick its String converter by annotation: a
 * StringConverterAdapter on the parameter names a Converter class, which is instantiated with its
 * no-arg constructor on each lookup; without the annotation the default lookup applies.
 */
package com.velbeno.retrofit.converter;

import com.velbeno.retrofit.annotations.StringConverterAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 参数带有{@link StringConverterAdapter}注解时，用注解指定的Converter把参数转成String。
 */
public class RequestFormConverterFactory extends Converter.Factory {
    public static RequestFormConverterFactory create() {
        return new RequestFormConverterFactory();
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations,
            Retrofit retrofit) {
        Class<?> converterClass = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().equals(StringConverterAdapter.class)) {
                converterClass =
                        ((StringConverterAdapter) annotation).value();
                // Only the first matching annotation counts.
                break;
            }
        }
        if (converterClass == null) {
            return super.stringConverter(type, annotations, retrofit);
        } else {
            try {
                return (Converter<?, String>) converterClass.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // If instantiation fails the error is printed and null returned, which Retrofit treats
            // as this factory offering no converter.
            return null;
        }
    }
}
