package com.kwai.middleware.impnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;

/** An upload's "writeTimeout" header becomes that call's write timeout and is not sent on. */
public class TimeoutInterceptorTest {
  static class Chain implements Interceptor.Chain {
    final Request request;
    final int writeTimeout;
    Request proceeded;
    Chain last = this;

    Chain(Request request, int writeTimeout) {
      this.request = request;
      this.writeTimeout = writeTimeout;
    }

    @Override public Request request() { return request; }
    @Override public Response proceed(Request r) {
      proceeded = r;
      return new Response.Builder().request(r).protocol(Protocol.HTTP_1_1).code(200).message("OK").build();
    }
    @Override public Connection connection() { return null; }
    @Override public Call call() { return null; }
    @Override public int connectTimeoutMillis() { return 10000; }
    @Override public Interceptor.Chain withConnectTimeout(int t, TimeUnit u) { return this; }
    @Override public int readTimeoutMillis() { return 10000; }
    @Override public Interceptor.Chain withReadTimeout(int t, TimeUnit u) { return this; }
    @Override public int writeTimeoutMillis() { return writeTimeout; }
    @Override public Interceptor.Chain withWriteTimeout(int t, TimeUnit u) {
      last = new Chain(request, (int) u.toMillis(t));
      return last;
    }
  }

  @Test
  public void headerSetsTheWriteTimeoutOfThatCall() throws Exception {
    Request upload = new Request.Builder().url("http://localhost/uploadPicture")
        .header("writeTimeout", "90000").build();
    Chain chain = new Chain(upload, 10000);
    new TimeoutInterceptor().intercept(chain);
    assertEquals(90000, chain.last.writeTimeoutMillis());
    assertNull(chain.last.proceeded.header("writeTimeout"));

    Request plain = new Request.Builder().url("http://localhost/list").build();
    Chain other = new Chain(plain, 10000);
    new TimeoutInterceptor().intercept(other);
    assertEquals(10000, other.last.writeTimeoutMillis());
    assertEquals(plain, other.proceeded);
  }
}
