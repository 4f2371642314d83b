/*
 * Apache HttpClient socket factory whose sockets come from its own TLS SSLContext. That context
 * trusts the certificates accepted through the given KeyStore. The constructor builds the context
 * once, and both createSocket overrides and getSSLSocketFactory then draw from it.
 */
package com.kwai.middleware.azeroth.network;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class SSLSocketFactoryEx extends org.apache.http.conn.ssl.SSLSocketFactory {

  /**
   * Built in the constructor and never replaced, so every socket this class makes shares the same
   * trust setup.
   */
  public SSLContext       sslContext;

  public SSLSocketFactoryEx(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
    // The parent does its own setup from the same truststore, but the overridden createSocket
    // methods use only sslContext.
    super(truststore);
    sslContext = SSLContext.getInstance("TLS");
    // 使用给定的 truststore 校验证书，为 null 时使用系统默认信任库
    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    trustManagerFactory.init(truststore);

    // Null key managers mean no client certificate is presented; null randomness lets SSLContext
    // pick its default source.
    sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
  }

  @Override
  public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
    // Layers TLS over an already connected socket; with autoClose true, closing the TLS socket
    // also closes the underlying one.
    return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
  }

  @Override
  public Socket createSocket() throws IOException {
    return sslContext.getSocketFactory().createSocket();
  }

  /**
   * Exposes the same context's factory for callers that need the javax.net.ssl type rather than
   * the Apache one.
   */
  public javax.net.ssl.SSLSocketFactory getSSLSocketFactory() {
    return sslContext.getSocketFactory();
  }
}
