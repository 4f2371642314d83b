package com.kwai.middleware.azeroth.network;

/**
 * The body of a middleware api answer that carries no data.
 */
public class EmptyResponse {
}
