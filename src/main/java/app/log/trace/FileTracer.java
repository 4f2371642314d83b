/*
 * Writes log entries to rotating files using double buffering. Any thread appends to the current
 * LogQueue under the object lock, while a HandlerThread swaps the two queues and drains the filled
 * one to disk. Flushes are driven by Handler messages: one is sent at once when the buffer comes
 * within 512 of its configured size, and otherwise one is sent after the write interval. Before
 * each write, openWriter asks LogFileManager for the current file. When that file changes or
 * becomes unusable, openWriter rotates the old file and opens a new writer chosen by the compress
 * and debug flags. The file channel lock is held while a queue is written.
 */
package app.log.trace;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import upload.StreamWrapperFactory;

import upload.net.FileUtils3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * 写文件FileTracer
 */
public class FileTracer extends LogPrinter implements Handler.Callback {
    public HandlerThread handlerThread;
    public Handler handler;
    public final int configHash;
    public LogFileManager config;
    public File logFile;
    public OutputStreamWriter writer;
    public FileChannel fileChannel;

    /**
     * The queues swap roles. New records go into currentBuffer, and the handler thread drains
     * writingBuffer. swapBuffers exchanges the two under the object lock.
     */
    public volatile LogQueue bufferA;
    public volatile LogQueue bufferB;
    public volatile LogQueue currentBuffer;
    public volatile LogQueue writingBuffer;
    /**
     * Stops flushBuffer from running again while it is already running on the handler thread.
     */
    public volatile boolean flushing = false;
    /**
     * An 8192-char scratch array that is passed to LogQueue.writeTo and reused on every flush.
     */
    public char[] charBuffer;

    public FileTracer(int logLevels, boolean console, LogFormatter formatter, LogFileManager config) {
        super(logLevels, console, formatter);
        setConfig(config);

        configHash = getConfig().getFileSuffix().hashCode();

        bufferA = new LogQueue();
        bufferB = new LogQueue();
        currentBuffer = bufferA;
        writingBuffer = bufferB;
        charBuffer = new char[8 * 1024];

        // The writer for the current file is opened before the thread is set up, and the handler
        // must exist before the cleanup task below is posted.
        openWriter();
        initThread();
        // Runs a single expired-folder cleanup on the handler thread 15000 ms from now.
        handler.postDelayed(new CleanupTask(this), 15000L);
    }

    @Override
    public void write(int level, String tag, long pid, long tid, String tname, String stackTrace, String log) {
        LogEntry record = new LogEntry(level, tag, pid, tid, tname, stackTrace, log);
        appendRecord(record);
    }

    public void appendRecord(LogEntry record) {
        // Only the add is synchronized, so it cannot interleave with swapBuffers; the size check
        // that follows reads currentBuffer without the lock.
        synchronized (this) {
            currentBuffer.add(record);
        }
        // Example: with a buffer size of 8192 and 7800 already queued, the free space is 392,
        // which is below 512, so a flush is sent at once. Otherwise a delayed flush is queued only
        // if none is already pending.
        if (getConfig().getBufferSize() - currentBuffer.getTotalSize() < 512) {
            scheduleFlush();
        } else if (!handler.hasMessages(MSG_FLUSH)) {
            scheduleNextFlush();
        }
    }

    /**
     * Replaces any pending delayed flush with an immediate one, so at most one MSG_FLUSH waits in
     * the queue.
     */
    public void scheduleFlush() {
        if (handler.hasMessages(MSG_FLUSH)) {
            handler.removeMessages(MSG_FLUSH);
        }
        handler.sendEmptyMessage(MSG_FLUSH);
    }

    private static final int MSG_FLUSH = 100;
    private static final int MSG_SET_MAX_BUFFER_SIZE = 101;
    private static final int MSG_SET_FLUSH_INTERVAL = 102;

    /**
     * Runs on the handler thread, which is the only thread on which flushBuffer does any work.
     * Before a setting changes, the queued records are flushed, so they are written under the old
     * buffer size or interval. Errors are logged and swallowed.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_FLUSH:
                try {
                    flushBuffer();
                } catch (Throwable e) {
                    Log.e("FileTracer", "MSG_FLUSH", e);
                }
                // Another flush is scheduled only if records arrived in the meantime, which keeps
                // periodic flushing going while logging continues.
                scheduleNextFlush();
                break;
            case MSG_SET_MAX_BUFFER_SIZE:
                try {
                    flushBuffer();
                    // msg.arg1 carries the new buffer size.
                    config.setBufferSize(msg.arg1);
                } catch (Throwable e) {
                    Log.e("FileTracer", "MSG_SET_MAX_BUFFER_SIZE", e);
                }
                break;
            case MSG_SET_FLUSH_INTERVAL:
                try {
                    flushBuffer();
                    config.setWriteInterval((long) msg.arg1);
                } catch (Throwable e) {
                    Log.e("FileTracer", "MSG_SET_FLUSH_INTERVAL", e);
                }
                // Re-arms the periodic flush using the new interval.
                scheduleNextFlush();
                break;
        }
        return true;
    }

    public final void scheduleNextFlush() {
        // Does nothing when the queue is empty, so an idle tracer stops posting messages until the
        // next record arrives.
        if (currentBuffer.getTotalSize() > 0) {
            handler.sendEmptyMessageDelayed(MSG_FLUSH, getConfig().getWriteInterval());
        }
    }

    public final void flushBuffer() {
        // Calls from any other thread return without writing, so the file is only ever written
        // from the handler thread.
        if (!Thread.currentThread().equals(handlerThread)) {
            return;
        }

        if (flushing) {
            return;
        }
        flushing = true;
        // After the swap, new records go to the other queue while this one is written without
        // holding the object lock.
        swapBuffers();
        FileLock lock = null;
        try {
            // openWriter may rotate to a new file first. If it returns null, the swapped records
            // are discarded by the clear in the finally block.
            Writer w = openWriter();
            if (w != null) {
                if (fileChannel != null) {
                    // FileChannel.lock blocks until an exclusive lock on the whole file is
                    // obtained.
                    lock = fileChannel.lock();
                }
                writingBuffer.writeTo(w, charBuffer);
            }
        } catch (Exception e) {
            Log.e("FileTracer", "flushBuffer", e);
        } finally {
            if (lock != null) {
                try {
                    lock.release();
                } catch (Exception e) {
                    Log.e("FileTracer", "flushBuffer", e);
                }
            }
            // The queue is cleared even after a failed write, so it is empty before the next swap
            // makes it currentBuffer again.
            writingBuffer.clear();
        }
        flushing = false;
    }

    /**
     * Synchronized with the add in appendRecord, so a record can never be added to a queue in the
     * middle of being handed to the writer.
     */
    public final synchronized void swapBuffers() {
        if (currentBuffer == bufferA) {
            currentBuffer = bufferB;
            writingBuffer = bufferA;
        } else {
            currentBuffer = bufferA;
            writingBuffer = bufferB;
        }
    }

    /**
     * Reopens when the open file was deleted or became unwritable, or when LogFileManager now
     * returns a different file, for example a new day or a size rotation. Otherwise it returns the
     * existing writer.
     */
    public final Writer openWriter() {
        File logfile = getConfig().currentFile();
        if ((logFile != null && (!logFile.exists() || !logFile.canWrite())) || (logfile != null && !logfile.equals(logFile))) {
            // This must run before closeWriter, because compressAndRotate locks the old file
            // through fileChannel and closeWriter sets that field to null.
            compressAndRotate(logFile);
            logFile = logfile;
            closeWriter();
            try {
                // The file is opened in append mode, so reopening an existing file keeps its
                // contents.
                FileOutputStream fos = config.openAppendStream(logFile);
                fileChannel = fos.getChannel();
                // There are four writer kinds. With compress and debug both on, the writer wraps
                // the stream and then deflates. Compress alone deflates, debug alone wraps a plain
                // writer, and with neither set the writer is plain.
                if (config.isDebugEnabled() && config.isCompressEnabled()) {
                    writer = createWrappedZipWriter(fos);
                } else if (config.isCompressEnabled()) {
                    writer = createZipWriter(fos);
                } else if (config.isDebugEnabled()) {
                    writer = createWrappedWriter(fos);
                } else {
                    writer = createRawWriter(fos);
                }
            } catch (IOException ignored) {
                // Returning null makes flushBuffer skip the write.
                return null;
            }

        }
        return writer;
    }

    /**
     * Acts only when the file exists, encryption is enabled in the config and a channel is open.
     * Under the channel lock it zips the file to the same path plus .zip and deletes the original.
     * A path that already ends in .zip is left as it is.
     */
    public final void compressAndRotate(File file) {
        if (file == null || !file.exists()) {
            return;
        }

        if (!getConfig().isEncryptEnabled()) {
            return;
        }

        FileChannel channel = fileChannel;
        if (channel == null) {
            return;
        }
        FileLock lock = null;
        try {
            lock = channel.lock();
            // ZIP
            String path = file.getAbsolutePath();
            if (!path.endsWith(".zip")) {
                FileUtils3.zip(file, new File(path + ".zip"));
                file.delete();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void closeWriter() {
        try {
            if (writer != null) {
                fileChannel = null;// not need to close it.
                try {
                    // Flush is tried first, and close still runs if flush throws. Any exception is
                    // logged rather than rethrown.
                    writer.flush();
                } finally {
                    writer.close();
                }
            }
        } catch (Exception e) {
            Log.e("FileTracer", "closeFileWriter", e);
        }
    }

    public final void initThread() {
        // LogThreads supplies the HandlerThread for this config. A Handler is built on its Looper
        // only when that thread is alive.
        handlerThread = LogThreads.getThread(getConfig());
        if (handlerThread.isAlive()) {
            handler = new Handler(handlerThread.getLooper(), this);
        }
    }


    public OutputStreamWriter createZipWriter(FileOutputStream fos) {
        // The DeflaterOutputStream constructor with syncFlush is used only from API 19. Older
        // versions write uncompressed text through the same writer type.
        if (Build.VERSION.SDK_INT >= 19) {
            return new OutputStreamWriter(newDeflaterStream(fos));
        } else {
            return new OutputStreamWriter(fos);
        }
    }

    public OutputStreamWriter createRawWriter(FileOutputStream fos) {
        return new OutputStreamWriter(fos);
    }

    public OutputStreamWriter createWrappedWriter(FileOutputStream fos) {
        // StreamWrapperFactory wraps the raw stream before the characters are encoded.
        return new OutputStreamWriter(StreamWrapperFactory.getInstance().wrap(fos));
    }

    public OutputStreamWriter createWrappedZipWriter(FileOutputStream fos) {
        if (Build.VERSION.SDK_INT >= 19) {
            return new OutputStreamWriter(newDeflaterStream(StreamWrapperFactory.getInstance().wrap(fos)));
        } else {
            return new OutputStreamWriter(StreamWrapperFactory.getInstance().wrap(fos));
        }
    }

    /**
     * Uses raw deflate (nowrap true, so there is no zlib header) with syncFlush true, so flush()
     * pushes out everything compressed so far; the buffer size follows the config. close() also
     * ends the Deflater, because DeflaterOutputStream does not end a Deflater supplied by the
     * caller, and ending it frees the Deflater's native memory.
     */
    private DeflaterOutputStream newDeflaterStream(OutputStream out) {
        return new DeflaterOutputStream(out, new Deflater(Deflater.DEFAULT_COMPRESSION, true), config.getBufferSize(), true) {
            @Override
            public void close() throws IOException {
                try {
                    super.close();
                } finally {
                    def.end();
                }
            }
        };
    }

    public LogFileManager getConfig() {
        return config;
    }

    public void setConfig(LogFileManager conf) {
        this.config = conf;
    }
}
