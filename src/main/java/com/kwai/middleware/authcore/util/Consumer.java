package com.kwai.middleware.authcore.util;

/** Takes one value (the auth clients take the error that kept an activity from starting). */
public interface Consumer<T> {

    void accept(T t);
}
