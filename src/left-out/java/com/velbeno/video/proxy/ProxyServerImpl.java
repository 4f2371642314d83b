/*
 * Runs a local HTTP proxy on the loopback address and serves video through one ProxyEngine per
 * cache key. startAsync binds a server socket on the command pool and starts an accept thread.
 * That thread hands each connection to the config's execute pool, where the request is read and
 * passed to the engine for its cache key. mEngineMap is shared by listener registration, release,
 * prefetch and socket handling, all under mEngineLock, while mServerAlive is guarded by the
 * instance monitor. shutdownAsync clears the flag at once, then on the command pool releases every
 * engine and the metadata storage and closes the socket.
 */
package com.velbeno.video.proxy;

import android.net.Uri;
import android.util.Log;

import com.velbeno.utility.Utils;
import com.velbeno.video.proxy.tools.ProxyUtils;

import app.thread.TaskExecutor;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public class ProxyServerImpl implements ProxyServer {

  public static final String PROXY_HOST = "127.0.0.1";

  // 维护每个视频的代理引擎实例；每个视频一个引擎。
  public final Object mEngineLock = new Object();
  /**
   * getEngine fills this lazily, so all callers asking for the same key share one engine until
   * release or shutdown removes it.
   */
  public final Map<String, ProxyEngine> mEngineMap = new ConcurrentHashMap<>();
  public final ProxyConfig mConfig;
  // 执行启动、关闭服务命令的线程池。
  public ExecutorService mCommandPool;
  public Thread mWaitConnectionThread;
  public ServerSocket mServerSocket;
  /**
   * Read and written only in synchronized methods or blocks on this instance; it becomes true only
   * after start finds the socket open.
   */
  public boolean mServerAlive;
  /**
   * Port picked by the system at bind time; it stays 0 until start has run.
   */
  public int mPort;

  public ProxyServerImpl(ProxyConfig config) {
    Utils.checkNotNull(config);

    mConfig = config;
    mCommandPool = TaskExecutor.getExecutor();
  }

  /**
   * 根据 url 为其创建代理引擎，或取得现有的代理引擎。
   * @param cacheKey 视频的 cacheKey，用于区分不同的视频。
   */
  private ProxyEngine getEngine(String cacheKey) {
    // Holding the lock makes the get-then-put a single step, so two threads cannot each create an
    // engine for one key.
    synchronized (mEngineLock) {
      ProxyEngine engine = mEngineMap.get(cacheKey);
      if (engine == null) {
        engine = new ProxyEngine(cacheKey, mConfig);
        mEngineMap.put(cacheKey, engine);
      }
      return engine;
    }
  }

  @Override
  public String buildProxyUrl(String requestUrl, String cacheKey) {
    File cacheFile = getCacheFile(cacheKey);
    // An existing cache file is served directly as a file URI, and touching it lets the disk usage
    // policy count the access.
    if (cacheFile.exists()) {
      touchFileSafely(cacheFile);
      return Uri.fromFile(cacheFile).toString();
    }
    // When the server is not alive the original URL is returned, so playback goes straight to the
    // source.
    return isAlive() ? ProxyUtils.buildProxyUrl(PROXY_HOST, mPort, requestUrl, cacheKey) : requestUrl;
  }

  /**
   * 获取指定缓存实例的缓存文件。
   * @param cacheKey 视频的 cacheKey，用于区分不同的视频。
   */
  @Override
  public File getCacheFile(String cacheKey) {
    return ProxyUtils.getCacheFile(mConfig, cacheKey);
  }

  /**
   * 获取指定缓存实例的缓存大小。
   * @param cacheKey 视频的 cacheKey，用于区分不同的视频。
   * @return 缓存大小，单位字节。
   */
  @Override
  public long getCacheSize(String cacheKey) {
    return ProxyUtils.getCacheSize(mConfig, cacheKey);
  }

  @Override
  public synchronized boolean isAlive() {
    return mServerAlive;
  }

  /**
   * 判断视频源是否有缓存。
   * @param cacheKey 视频的 cacheKey，用于区分不同的视频。
   * @return 若是 true。
   */
  @Override
  public boolean isCached(String cacheKey) {
    return ProxyUtils.getCacheFile(mConfig, cacheKey).exists();
  }

  /**
   * 提前缓存指定的视频源头。
   * @param requestUrl 视频的 url。
   * @param cacheKey 视频的 cacheKey，用于区分不同的视频。
   * @param preloadHeader header信息
   */
  @Override
  public void prefetch(String requestUrl, String preloadHeader, String cacheKey) {
    long prefetchSize = mConfig.mPrefetchSizeSupplier.get();
    // A zero or negative size from the supplier turns prefetching off.
    if (prefetchSize <= 0) {
      return;
    }
    mConfig.mExecutePool.submit(new PrefetchProcessorRunnable(requestUrl, preloadHeader, cacheKey, prefetchSize));
  }

  /**
   * 注册一个视频信息监听器。
   * @param proxyListener 监听器对象。
   * @param cacheKey 视频的 cacheKey，用于区分不同的视频。
   */
  @Override
  public void registerProxyListener(ProxyListener proxyListener, String cacheKey) {
    Utils.checkAllNotNull(proxyListener, cacheKey);
    synchronized (mEngineLock) {
      try {
        // The key is decoded before lookup, and any failure in decoding or registering is
        // swallowed.
        getEngine(ProxyUtils.decodeCacheKey(cacheKey)).registerCacheListener(proxyListener);
      } catch (Throwable ignore) {
      }
    }
  }

  /**
   * 释放指定视频的代理引擎，需要在界面相关的回调中使用，比如 Activity#onDestroy()。
   * @param cacheKey 视频的 cacheKey，用于区分不同的视频。
   */
  @Override
  public void release(String cacheKey) {
    Utils.checkAllNotNull(cacheKey);
    synchronized (mEngineLock) {
      try {
        cacheKey = ProxyUtils.decodeCacheKey(cacheKey);
        // If no engine exists for the key, getEngine creates one here, which is then released and
        // removed at once.
        ProxyEngine engine = getEngine(cacheKey);
        engine.release();
        mEngineMap.remove(cacheKey);
      } catch (Throwable ignore) {
      }
    }
  }

  /**
   * 异步的关闭代理服务。
   */
  @Override
  public synchronized void shutdownAsync() {
    // Cleared before the teardown task runs, so buildProxyUrl stops returning proxy URLs right
    // away.
    mServerAlive = false;
    mCommandPool.submit(new CloseProxyRunnable());
  }

  class CloseProxyRunnable implements Runnable {

    public CloseProxyRunnable() {}

    @Override
    public void run() {
      shutdown();
    }

    public void shutdown() {
      try {
        // 释放所有引擎。
        synchronized (mEngineLock) {
          for (ProxyEngine engine : mEngineMap.values()) {
            engine.release();
          }
          mEngineMap.clear();
        }

        // 释放元数据存储占用的资源。
        mConfig.mMetaStorage.release();

        // 关闭服务。
        if (mWaitConnectionThread != null) {
          // The interrupt is only checked between accepts; closing the socket below makes a
          // blocked accept throw, which ends the loop.
          mWaitConnectionThread.interrupt();
        }
        if (mServerSocket != null && !mServerSocket.isClosed()) {
          mServerSocket.close();
        }
      } catch (Throwable ignore) {
        ignore.printStackTrace();
      }
    }
  }

  /**
   * 异步的启动代理服务。
   */
  @Override
  public synchronized void startAsync() {
    mCommandPool.submit(new StartProxyRunnable());
  }

  class StartProxyRunnable implements Runnable {

    public StartProxyRunnable() {}

    @Override
    public void run() {
      start();
    }

    public void start() {
      try {
        InetAddress address = InetAddress.getByName(PROXY_HOST);
        // Port 0 lets the system choose a free port; the backlog is 8 and only loopback clients
        // can connect.
        mServerSocket = new ServerSocket(0, 8, address);
        mPort = mServerSocket.getLocalPort();

        CountDownLatch startSignal = new CountDownLatch(1);
        mWaitConnectionThread = new Thread(new WaitRequestsRunnable(startSignal), "wait-connection-thread");
        mWaitConnectionThread.start();
        // Blocks until the accept thread is running; the flag then depends on the socket still
        // being open, so a close that happened meanwhile leaves it false.
        startSignal.await(); // 等待线程启动。
        synchronized (ProxyServerImpl.this) {
          mServerAlive = !mServerSocket.isClosed();
        }
      } catch (Throwable e) {
        // This exception is thrown on the command pool thread, not to the caller of startAsync.
        throw new IllegalStateException("Error starting local proxy server", e);
      }
    }
  }

  /**
   * 反注册视频信息监听器。
   * @param proxyListener 监听器对象。
   */
  @Override
  public void unregisterProxyListener(ProxyListener proxyListener) {
    Utils.checkNotNull(proxyListener);
    synchronized (mEngineLock) {
      // The listener is removed from every engine because the key it was registered under is not
      // known here.
      for (ProxyEngine engine : mEngineMap.values()) {
        engine.unregisterCacheListener(proxyListener);
      }
    }
  }

  class WaitRequestsRunnable implements Runnable {

    public final CountDownLatch mStartSignal;

    public WaitRequestsRunnable(CountDownLatch startSignal) {
      mStartSignal = startSignal;
    }

    @Override
    public void run() {
      // Counted down before the loop starts so start can go on and publish the alive flag.
      mStartSignal.countDown();
      waitForRequest();
    }

    public void waitForRequest() {
      try {
        while (!Thread.currentThread().isInterrupted()) {
          Socket socket = mServerSocket.accept();
          // Each accepted socket gets 64 KiB send and receive buffers.
          socket.setSendBufferSize(65536);
          socket.setReceiveBufferSize(65536);
          // Handing off each connection lets the loop return to accept at once.
          mConfig.mExecutePool.submit(new SocketProcessorRunnable(socket));
        }
      } catch (Throwable e) {
        e.printStackTrace();
      } finally {
        synchronized (ProxyServerImpl.this) {
          // Any exit from the loop, including the exception from a closed socket, marks the server
          // as not alive.
          mServerAlive = false;
        }
      }
    }
  }

  class SocketProcessorRunnable implements Runnable {

    public final Socket mSocket;

    public SocketProcessorRunnable(Socket socket) {
      mSocket = socket;
    }

    @Override
    public void run() {
      processSafely();
    }

    public void processSafely() {
      try {
        ProxyRequest request = ProxyRequest.read(mSocket.getInputStream());
        Log.d("HttpProxyCacheServer", "Request to cache proxy:" + request);
        // On success the engine takes over the socket; it is closed here only on failure.
        getEngine(request.mCacheKey).processRequest(request, mSocket);
      } catch (Throwable e) {
        e.printStackTrace();
        try {
          mSocket.close();
        } catch (IOException ignore) {
        }
      }
    }
  }

  class PrefetchProcessorRunnable implements Runnable {

    public final String mRequestUrl;
    /**
     * Holds the preloadHeader argument despite its name.
     */
    public final String mHost;
    public final String mCacheKey;
    public final long mPrefetchSize;

    public PrefetchProcessorRunnable(String requestUrl, String host, String cacheKey, long prefetchSize) {
      mRequestUrl = requestUrl;
      mHost = host;
      mCacheKey = cacheKey;
      mPrefetchSize = prefetchSize;
    }

    @Override
    public void run() {
      processSafely();
    }

    public void processSafely() {
      try {
        ProxyRequest request = mockRequest(mRequestUrl, mHost, mCacheKey);
        getEngine(request.mCacheKey).processPrefetch(request);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }

    public ProxyRequest mockRequest(String requestUrl, String preloadHeader, String cacheKey) {
      // A synthetic request covering bytes 0 to mPrefetchSize, with an empty header map.
      return new ProxyRequest(requestUrl, preloadHeader, cacheKey, 0L, mPrefetchSize, new HashMap<>());
    }
  }

  /**
   * 通知磁盘用量管理器文件被访问，IOException 只记录日志。
   */
  private void touchFileSafely(File file) {
    try {
      mConfig.mDiskUsage.touch(file);
    } catch (Exception e) {
      // touch 未声明受检异常，这里只处理 IOException，其余原样抛出。
      if (!(e instanceof IOException)) {
        throw e;
      }
      Log.e("HttpProxyCacheServer", "Error touching file " + file, e);
    }
  }
}
