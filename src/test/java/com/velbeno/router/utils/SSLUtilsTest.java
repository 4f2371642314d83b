/*
 * Starts a TLS server on a free local port with the key and certificate below, then checks that a
 * client socket from SSLUtils.getIgnoreAllSocketFactory fails its handshake with SSLException.
 */
package com.velbeno.router.utils;

import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The routing helper's TLS socket factory checks the server's certificate. */
@RunWith(RobolectricTestRunner.class)
public class SSLUtilsTest {
  /** A self-signed EC key and certificate for localhost, which no trust store holds. */
  private static final String KEY =
      "MIGHAgEAMBMGByqGSM49AgEGCCqGSM49AwEHBG0wawIBAQQgKV6Kyr9cT3trSwNMVGiuTgCVvJgRqPHmxzgXnljbxxuh"
          + "RANCAATOAasKY5M1nU/XYOoS47hepZJLu3qzx9IV/06QQGIMxOxJbF+JhJCwUEsPnGTxP5j/Qq8bSjZA9lZ1QTA+RCnQ";
  private static final String CERT =
      "MIIBfzCCASWgAwIBAgIUOhqQ+OWDr7JxAvduRPT29MXLCqQwCgYIKoZIzj0EAwIwFDESMBAGA1UEAwwJbG9jYWxob3N0"
          + "MCAXDTI2MTIxOTIzMjY1OFoYDzIxMjYxMTI1MjMyNjU4WjAUMRIwEAYDVQQDDAlsb2NhbGhvc3QwWTATBgcqhkjOPQIB"
          + "BggqhkjOPQMBBwNCAATOAasKY5M1nU/XYOoS47hepZJLu3qzx9IV/06QQGIMxOxJbF+JhJCwUEsPnGTxP5j/Qq8bSjZA"
          + "9lZ1QTA+RCnQo1MwUTAdBgNVHQ4EFgQUnpXcfz9E5XfcKJ3RT72RnR7/cY8wHwYDVR0jBBgwFoAUnpXcfz9E5XfcKJ3R"
          + "T72RnR7/cY8wDwYDVR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNIADBFAiAmevL29BwDcDaxhoiCn3HzELrtt3iOHjEY"
          + "XmPttnNwrwIhAO9QmUIIiXOhVDZGjmeeyBlAARK2YzMAKP2sxDyiC4yi";

  @Test
  public void aSelfSignedServerIsRefused() throws Exception {
    // Both strings are Base64 text: the key as PKCS#8 for an EC key, the certificate as X.509.
    PrivateKey key = KeyFactory.getInstance("EC")
        .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(KEY)));
    Certificate cert = CertificateFactory.getInstance("X.509")
        .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(CERT)));
    KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
    // load(null, null) creates an empty store; entries cannot be set on an unloaded one.
    store.load(null, null);
    store.setKeyEntry("server", key, new char[0], new Certificate[] {cert});
    KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    // The same empty password as the key entry, so the key manager can read the key.
    keys.init(store, new char[0]);
    SSLContext server = SSLContext.getInstance("TLS");
    // Null trust managers and random source take the defaults; the server asks for no client
    // certificate here.
    server.init(keys.getKeyManagers(), null, null);

    try (SSLServerSocket listener =
        (SSLServerSocket) server.getServerSocketFactory().createServerSocket(0)) {
      // The server side accepts and handshakes on its own thread, since the client's handshake
      // below blocks on the server's replies.
      new Thread(() -> {
        try (SSLSocket accepted = (SSLSocket) listener.accept()) {
          accepted.startHandshake();
        } catch (Exception ignored) {
          // The client gives up on the handshake.
        }
      }).start();
      try (SSLSocket socket = (SSLSocket) SSLUtils.getIgnoreAllSocketFactory()
          .createSocket("localhost", listener.getLocalPort())) {
        // The refused handshake must surface as SSLException or a subtype.
        assertThrows(SSLException.class, socket::startHandshake);
      }
    }
  }
}
