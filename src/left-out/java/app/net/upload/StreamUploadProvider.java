/*
 * Feeds an OkHttp RequestBody to an UploadDataProvider through a worker thread. Construction
 * creates a StreamReader sized by the given length and starts a thread running StreamWriteTask
 * with this provider and that reader. read drains the reader into the sink's buffer, rewind tears
 * both down and starts afresh, and close releases them.
 */
package app.net.upload;

import aegon.chrome.net.UploadDataProvider;
import aegon.chrome.net.UploadDataSink;

import java.io.IOException;
import java.nio.ByteBuffer;

import okhttp3.RequestBody;

public class StreamUploadProvider extends UploadDataProvider {

  public StreamReader reader;
  public Thread worker;
  public RequestBody requestBody;
  public Long length;

  public StreamUploadProvider(RequestBody requestBody, long length) {
    this.length = length;
    this.requestBody = requestBody;
    startReading();
  }

  @Override
  public void close() {
    closeResources();
  }

  @Override
  public long getLength() throws IOException {
    // Reports the body's own contentLength, not the length field handed to the StreamReader.
    return requestBody.contentLength();
  }

  /**
   * Closes the reader, then waits for the worker, and nulls both fields, so a second call does
   * nothing.
   */
  public void closeResources() {
    if (reader != null) {
      try {
        reader.close();
      } catch (IOException e) {
        e.printStackTrace();
      }

      reader = null;
    }

    if (worker != null) {
      try {
        worker.join();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      worker = null;
    }
  }

  public void startReading() {
    reader = new StreamReader(length);
    worker = new Thread(new StreamWriteTask(this, reader));
    worker.start();
  }

  @Override
  public void read(UploadDataSink sink, ByteBuffer buffer) {
    try {
      boolean hasMore = reader.read(buffer);
      sink.onReadSucceeded(requestBody.contentLength() < 0 && hasMore);
    } catch (IOException e) {
      sink.onReadError(e);
    }
  }

  @Override
  public void rewind(UploadDataSink sink) {
    closeResources();
    startReading();
    sink.onRewindSucceeded();
  }

}
