// Stands in for the app's backend servers (app api, passport, Azeroth middleware hosts, comment,
// log and metrics upload), which can't be had here: one small HTTP server on 127.0.0.1.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * The stand-in backend: an HTTP server on 127.0.0.1 whose answers are computed from the state it
 * keeps in memory ({@link BackendState}) and from each request; the routes are in {@link Endpoints}.
 *
 * <p>Start it in the app's JVM with {@link #start()} (a free port) or {@link #start(int)}; it then
 * sets the system property {@value #PROPERTY} to its base URL, which is the app's server setting
 * (app.common.ServerConfig.localServer): every server set of the app then points at it. From a shell:
 * {@code java -cp <classes and deps> standin.backend.StandInBackend [port]} and start the app's JVM
 * with {@code -Dhlg.server=http://127.0.0.1:<port>/}.
 */
public final class StandInBackend {

  /** The system property the app reads its server from (see app.common.ServerConfig). */
  public static final String PROPERTY = "hlg.server";
  /** The port {@link #main} uses when given none. */
  public static final int DEFAULT_PORT = 8089;

  private static StandInBackend sRunning;

  private final HttpServer mServer;
  private final ExecutorService mExecutor;
  private final BackendState mState;
  private final Endpoints mEndpoints;

  private StandInBackend(int port, BackendState state) throws IOException {
    mState = state;
    mEndpoints = new Endpoints(state);
    mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    mExecutor = Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "standin-backend");
      t.setDaemon(true);
      return t;
    });
    mServer.setExecutor(mExecutor);
    mServer.createContext("/", this::handle);
    mServer.start();
  }

  /** Starts the server on a free port, or returns the one already running in this JVM. */
  public static StandInBackend start() {
    return start(0);
  }

  /**
   * Starts the server on the port (0 = a free one) with empty state, or returns the one already
   * running in this JVM, and points the app's server setting at it.
   */
  public static synchronized StandInBackend start(int port) {
    if (sRunning != null) {
      return sRunning;
    }
    try {
      sRunning = new StandInBackend(port, new BackendState());
    } catch (IOException e) {
      throw new IllegalStateException("stand-in backend: cannot listen on port " + port, e);
    }
    System.setProperty(PROPERTY, sRunning.url());
    return sRunning;
  }

  /** The server running in this JVM, or null. */
  public static synchronized StandInBackend running() {
    return sRunning;
  }

  /** Stops the server and clears the app's server setting. */
  public void stop() {
    synchronized (StandInBackend.class) {
      if (sRunning == this) {
        sRunning = null;
        System.clearProperty(PROPERTY);
      }
    }
    mServer.stop(0);
    mExecutor.shutdownNow();
  }

  public int port() {
    return mServer.getAddress().getPort();
  }

  /** host:port, as the Azeroth middleware takes its hosts. */
  public String hostAndPort() {
    return "127.0.0.1:" + port();
  }

  /** The base URL, ending in "/". */
  public String url() {
    return "http://" + hostAndPort() + "/";
  }

  public BackendState state() {
    return mState;
  }

  public static void main(String[] args) throws InterruptedException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
    StandInBackend backend = start(port);
    System.out.println("stand-in backend on " + backend.url()
        + " (run the app with -D" + PROPERTY + "=" + backend.url() + ")");
    Thread.currentThread().join();
  }

  private void handle(HttpExchange exchange) throws IOException {
    Endpoints.Answer answer;
    try {
      Request request = Request.read(exchange);
      answer = mEndpoints.answer(request);
    } catch (RuntimeException e) {
      answer = Endpoints.Answer.error(500, 0, "stand-in backend: " + e);
    }
    byte[] body = answer.bytes != null ? answer.bytes : answer.body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", answer.contentType);
    exchange.sendResponseHeaders(answer.status, body.length == 0 ? -1 : body.length);
    if (body.length > 0) {
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    }
    exchange.close();
  }

  /** One request, read whole: its path (without repeated slashes), params, cookies and body. */
  public static final class Request {
    public final String method;
    public final String path;
    /** Query params, then form params (a form value wins over a query value of the same name). */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Every value of each param, in order (a repeated field such as a retrofit List @Field). */
    private final Map<String, List<String>> mParamValues = new LinkedHashMap<>();
    public final Map<String, String> cookies = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final byte[] body;

    Request(String method, String path, byte[] body) {
      this.method = method;
      this.path = path;
      this.body = body;
    }

    static Request read(HttpExchange exchange) throws IOException {
      String rawPath = exchange.getRequestURI().getRawPath();
      String path = decode(rawPath == null ? "/" : rawPath).replaceAll("/{2,}", "/");
      byte[] body = readAll(exchange.getRequestBody());
      String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
      if (encoding != null && encoding.toLowerCase().contains("gzip") && body.length > 0) {
        body = readAll(new GZIPInputStream(new java.io.ByteArrayInputStream(body)));
      }
      Request request = new Request(exchange.getRequestMethod(), path, body);
      for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
        if (!e.getValue().isEmpty()) {
          request.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        }
      }
      parseForm(exchange.getRequestURI().getRawQuery(), request);
      String type = request.header("content-type");
      if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
        parseForm(new String(body, StandardCharsets.UTF_8), request);
      }
      String cookie = request.header("cookie");
      if (cookie != null) {
        for (String part : cookie.split(";")) {
          int eq = part.indexOf('=');
          if (eq > 0) {
            request.cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
          }
        }
      }
      return request;
    }

    public String header(String name) {
      return headers.get(name.toLowerCase());
    }

    public String param(String name) {
      return params.get(name);
    }

    /** Every value the param was given, in order; empty when none. */
    public List<String> paramValues(String name) {
      List<String> values = mParamValues.get(name);
      return values == null ? new ArrayList<>() : new ArrayList<>(values);
    }

    public String param(String name, String fallback) {
      String value = params.get(name);
      return value == null || value.isEmpty() ? fallback : value;
    }

    public int intParam(String name, int fallback) {
      try {
        return Integer.parseInt(params.get(name).trim());
      } catch (RuntimeException e) {
        return fallback;
      }
    }

    public long longParam(String name, long fallback) {
      try {
        return Long.parseLong(params.get(name).trim());
      } catch (RuntimeException e) {
        return fallback;
      }
    }

    public String bodyText() {
      return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as JSON, or null when it is not JSON. */
    public JsonElement json() {
      try {
        return body.length == 0 ? null : JsonParser.parseString(bodyText());
      } catch (RuntimeException e) {
        return null;
      }
    }

    private static void parseForm(String raw, Request into) {
      if (raw == null || raw.isEmpty()) {
        return;
      }
      for (String pair : raw.split("&")) {
        if (pair.isEmpty()) {
          continue;
        }
        int eq = pair.indexOf('=');
        String key = decode(eq < 0 ? pair : pair.substring(0, eq));
        String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
        into.params.put(key, value);
        into.mParamValues.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
      }
    }

    private static String decode(String s) {
      try {
        return URLDecoder.decode(s, "UTF-8");
      } catch (Exception e) {
        return s;
      }
    }

    private static byte[] readAll(InputStream in) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      int n;
      while ((n = in.read(buf)) > 0) {
        out.write(buf, 0, n);
      }
      return out.toByteArray();
    }
  }

  static final Gson GSON = new Gson();

  static JsonObject object() {
    return new JsonObject();
  }
}
