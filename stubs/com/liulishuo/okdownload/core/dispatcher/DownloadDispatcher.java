// Stand-in for okdownload's com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher, in the form of the fork
// the code calls (getTasks/getReadyTasks, EndCause.WAITING; okdownload 1.0.7 on Maven Central lacks them):
// runs up to maxParallelRunningCount tasks at once over OkHttp, resuming from a stored breakpoint with a Range
// request, and queues the others.
package com.liulishuo.okdownload.core.dispatcher;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointStore;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.exception.PreAllocateException;
import com.liulishuo.okdownload.core.exception.ServerCanceledException;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadDispatcher {
    private static volatile int maxParallelRunningCount = 5;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Run> running = new ArrayList<>();
    private final List<Run> ready = new ArrayList<>();

    public static void setMaxParallelRunningCount(int count) {
        maxParallelRunningCount = Math.max(1, count);
    }

    /** The tasks running now. */
    public synchronized List<DownloadTask> getTasks() {
        List<DownloadTask> list = new ArrayList<>();
        for (Run r : running) list.add(r.task);
        return list;
    }

    /** The tasks waiting for a free slot. */
    public synchronized List<DownloadTask> getReadyTasks() {
        List<DownloadTask> list = new ArrayList<>();
        for (Run r : ready) list.add(r.task);
        return list;
    }

    public synchronized void enqueue(DownloadTask task, DownloadListener4WithSpeed listener) {
        for (Run r : all()) {
            if (r.task.getId() == task.getId()) {
                end(task, listener, EndCause.SAME_TASK_BUSY, null, new SpeedCalculator());
                return;
            }
            File f = r.task.getFile();
            if (f != null && f.equals(task.getFile())) {
                end(task, listener, EndCause.FILE_BUSY, null, new SpeedCalculator());
                return;
            }
        }
        Run run = new Run(task, listener);
        if (running.size() < maxParallelRunningCount) {
            running.add(run);
            executor.execute(run);
        } else {
            ready.add(run);
            end(task, listener, EndCause.WAITING, null, new SpeedCalculator());
        }
    }

    public synchronized void cancel(DownloadTask task) {
        for (Run r : new ArrayList<>(ready)) {
            if (r.task.getId() == task.getId()) {
                ready.remove(r);
                end(r.task, r.listener, EndCause.CANCELED, null, r.speed);
            }
        }
        for (Run r : running) {
            if (r.task.getId() == task.getId()) r.canceled = true;
        }
    }

    private List<Run> all() {
        List<Run> list = new ArrayList<>(running);
        list.addAll(ready);
        return list;
    }

    private synchronized void finished(Run run) {
        running.remove(run);
        while (running.size() < maxParallelRunningCount && !ready.isEmpty()) {
            Run next = ready.remove(0);
            running.add(next);
            executor.execute(next);
        }
    }

    private void end(DownloadTask task, DownloadListener4WithSpeed listener, EndCause cause, Exception e, SpeedCalculator speed) {
        main.post(() -> listener.taskEnd(task, cause, e, speed));
    }

    private static final class Canceled extends IOException {
    }

    private final class Run implements Runnable {
        final DownloadTask task;
        final DownloadListener4WithSpeed listener;
        final SpeedCalculator speed = new SpeedCalculator();
        volatile boolean canceled;

        Run(DownloadTask task, DownloadListener4WithSpeed listener) {
            this.task = task;
            this.listener = listener;
        }

        @Override
        public void run() {
            EndCause cause;
            Exception error = null;
            try {
                download();
                cause = EndCause.COMPLETED;
            } catch (Canceled c) {
                cause = EndCause.CANCELED;
            } catch (PreAllocateException e) {
                cause = EndCause.PRE_ALLOCATE_FAILED;
                error = e;
            } catch (Exception e) {
                cause = canceled ? EndCause.CANCELED : EndCause.ERROR;
                error = canceled ? null : e;
            }
            finished(this);
            end(task, listener, cause, error, speed);
        }

        private void download() throws IOException {
            main.post(() -> listener.taskStart(task));
            File target = task.getFile();
            if (target == null) throw new IOException("no file name for " + task.getUrl());
            BreakpointStore store = OkDownload.with().breakpointStore();
            BreakpointInfo stored = BreakpointStore.read(task.getId(), target);
            long offset = stored != null && target.isFile() ? target.length() : 0;

            // The whole file comes over one connection, reported as block 0, whereas okdownload
            // can split a task into several blocks fetched over parallel connections.
            Request.Builder rb = new Request.Builder().url(task.getUrl());
            if (offset > 0) rb.header("Range", "bytes=" + offset + "-");
            Request request = rb.build();
            Map<String, List<String>> requestHeaders = request.headers().toMultimap();
            main.post(() -> listener.connectStart(task, 0, requestHeaders));
            if (canceled) throw new Canceled();

            try (Response response = client.newCall(request).execute()) {
                int code = response.code();
                Map<String, List<String>> responseHeaders = response.headers().toMultimap();
                main.post(() -> listener.connectEnd(task, 0, code, responseHeaders));
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) throw new ServerCanceledException(code, offset);
                if (code != 206) offset = 0;
                long contentLength = body.contentLength();
                long total = contentLength < 0 ? -1 : offset + contentLength;

                File parent = target.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("cannot create " + parent);
                if (contentLength > 0 && parent != null && parent.getUsableSpace() < contentLength) {
                    throw new PreAllocateException(contentLength, parent.getUsableSpace());
                }
                store.store(task.getId(), target, total);
                BreakpointInfo info = new BreakpointInfo(task.getId(), offset, total);
                boolean fromBreakpoint = offset > 0;
                Listener4SpeedAssistExtend.Listener4SpeedModel model = new Listener4SpeedAssistExtend.Listener4SpeedModel(info, speed);
                main.post(() -> listener.infoReady(task, info, fromBreakpoint, model));

                final long start = offset;
                long current = offset;
                long lastReport = SystemClock.elapsedRealtime();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target, offset > 0)) {
                    byte[] buf = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        if (canceled) throw new Canceled();
                        out.write(buf, 0, n);
                        current += n;
                        speed.downloading(n);
                        long now = SystemClock.elapsedRealtime();
                        if (now - lastReport >= task.getMinIntervalMillisCallbackProcess()) {
                            lastReport = now;
                            reportProgress(current, start);
                        }
                    }
                }
                if (total >= 0 && current < total) throw new IOException("connection closed at " + current + " of " + total);
                reportProgress(current, start);
                final long blockLength = current - start;
                final long end = current;
                main.post(() -> listener.blockEnd(task, 0, new BlockInfo(start, blockLength, end), speed));
                store.remove(task.getId());
            }
        }

        private void reportProgress(long current, long start) {
            main.post(() -> {
                listener.progressBlock(task, 0, current - start, speed);
                listener.progress(task, current, speed);
            });
        }
    }
}
