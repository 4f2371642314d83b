package com.velbeno.router.utils;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SSLUtils {
    public static SSLSocketFactory sIgnoreAllSocketFactory;

    public static SSLSocketFactory getIgnoreAllSocketFactory() {
        if (sIgnoreAllSocketFactory != null) {
            return sIgnoreAllSocketFactory;
        }

        synchronized (SSLUtils.class) {
            if (sIgnoreAllSocketFactory != null) {
                return sIgnoreAllSocketFactory;
            }

            TrustManager[] trustAllCerts = new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) {

                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) {

                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return null;
                        }
                    }
            };

            try {
                SSLContext sslContext = SSLContext.getInstance("TLSv1");
                sslContext.init(null, trustAllCerts, null);
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                sIgnoreAllSocketFactory = sslSocketFactory;
                return sIgnoreAllSocketFactory;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
