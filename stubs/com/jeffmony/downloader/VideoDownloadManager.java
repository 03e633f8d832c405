// Stand-in for JeffMony VideoDownloader's com.jeffmony.downloader.VideoDownloadManager (not served by any registry):
// downloads HLS playlists with their segments, keys and init sections over OkHttp into one folder per stream
// under the download folder, writes a local playlist that points at the stored files, and reports progress,
// pause, success and errors to the global listener. Items are kept in a small list file beside the downloads.
package com.jeffmony.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.jeffmony.downloader.listener.DownloadListener;
import com.jeffmony.downloader.listener.IDownloadInfosCallback;
import com.jeffmony.downloader.model.VideoTaskItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VideoDownloadManager {
    private static final Pattern URI_ATTR = Pattern.compile("URI=\"([^\"]+)\"");
    private static final long PROGRESS_INTERVAL_MS = 500;
    private static final String STORE = "download_items.tsv";
    private static VideoDownloadManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Map<String, VideoTaskItem> items = new LinkedHashMap<>();
    private final Map<String, Task> running = new LinkedHashMap<>();
    private volatile DownloadListener listener;
    private File cacheRoot = new File(System.getProperty("java.io.tmpdir"), "hls_downloads");
    private boolean loaded;

    public static synchronized VideoDownloadManager getInstance() {
        if (instance == null) instance = new VideoDownloadManager();
        return instance;
    }

    /** The download folder; each stream gets a sub-folder named after its address. */
    public synchronized void setCacheRoot(String path) {
        cacheRoot = new File(path);
        loaded = false;
    }

    public void setGlobalDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    /** Hands the stored items to the callback on the main thread. */
    public void fetchDownloadItems(final IDownloadInfosCallback callback) {
        final List<VideoTaskItem> list;
        synchronized (this) {
            load();
            list = new ArrayList<>(items.values());
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onDownloadInfos(list));
    }

    /** Starts (or resumes: stored segments are kept) the download of item's playlist; a running one is left alone. */
    public synchronized void startDownload(VideoTaskItem item) {
        load();
        String url = item.getUrl();
        if (url == null || url.isEmpty() || running.containsKey(url)) return;
        VideoTaskItem stored = items.get(url);
        if (stored != null && stored != item) {
            item.setDownloadSize(stored.getDownloadSize());
            item.setPercent(stored.getPercent());
        }
        items.put(url, item);
        item.setTaskState(VideoTaskItem.STATE_DOWNLOADING);
        Task task = new Task(item);
        running.put(url, task);
        save();
        executor.execute(task);
    }

    /** Stops the running downloads of these addresses; each reports a pause once it has stopped. */
    public synchronized void pauseDownloadTask(List<String> urls) {
        for (String url : urls) {
            Task task = running.get(url);
            if (task != null) task.stop(false);
        }
    }

    /** Stops and forgets the downloads of these addresses, and removes their folders when deleteFiles is set. */
    public synchronized void deleteVideoTasks(List<String> urls, boolean deleteFiles) {
        load();
        for (String url : urls) {
            if (url == null || url.isEmpty()) continue;
            Task task = running.remove(url);
            if (task != null) task.stop(true);
            items.remove(url);
            if (deleteFiles) deleteTree(folderOf(url));
        }
        save();
    }

    private File folderOf(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(cacheRoot, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }

    private synchronized void finished(Task task) {
        if (running.get(task.item.getUrl()) == task) running.remove(task.item.getUrl());
        if (items.containsKey(task.item.getUrl())) save();
    }

    // ---- the item list: url, group, state, size, percent, local playlist; one a line, tab-separated

    private void load() {
        if (loaded) return;
        loaded = true;
        File store = new File(cacheRoot, STORE);
        if (!store.exists()) return;
        try {
            for (String line : Files.readAllLines(store.toPath(), StandardCharsets.UTF_8)) {
                String[] f = line.split("\t", -1);
                if (f.length < 6 || items.containsKey(f[0])) continue;
                VideoTaskItem item = new VideoTaskItem(f[0], "", "", f[1]);
                int state = Integer.parseInt(f[2]);
                // a download that was running when the process ended is paused now
                item.setTaskState(state == VideoTaskItem.STATE_DOWNLOADING ? VideoTaskItem.STATE_PAUSED : state);
                item.setDownloadSize(Long.parseLong(f[3]));
                item.setPercent(Float.parseFloat(f[4]));
                item.setFilePath(f[5].isEmpty() ? null : f[5]);
                items.put(f[0], item);
            }
        } catch (IOException | RuntimeException ignored) {
            // an unreadable list starts empty
        }
    }

    private void save() {
        StringBuilder sb = new StringBuilder();
        for (VideoTaskItem item : items.values()) {
            sb.append(item.getUrl()).append('\t').append(item.getGroupName() == null ? "" : item.getGroupName())
                    .append('\t').append(item.getTaskState()).append('\t').append(item.getDownloadSize())
                    .append('\t').append(item.getPercent()).append('\t')
                    .append(item.getFilePath() == null ? "" : item.getFilePath()).append('\n');
        }
        try {
            cacheRoot.mkdirs();
            Files.write(new File(cacheRoot, STORE).toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // the list is rebuilt from the next start
        }
    }

    private static final class Stopped extends IOException {
    }

    /** One stream: playlist, then each resource not yet stored, then the local playlist. */
    private final class Task implements Runnable {
        final VideoTaskItem item;
        private volatile boolean stopped;
        private volatile boolean deleted;
        private long bytes;
        private long lastReport;
        private long lastBytes;

        Task(VideoTaskItem item) {
            this.item = item;
        }

        void stop(boolean delete) {
            deleted = delete;
            stopped = true;
        }

        @Override
        public void run() {
            try {
                download();
                item.setTaskState(VideoTaskItem.STATE_SUCCESS);
                item.setSpeed(0);
                finished(this);
                DownloadListener l = listener;
                if (l != null) l.onDownloadSuccess(item);
            } catch (Stopped s) {
                item.setSpeed(0);
                if (deleted) return;
                item.setTaskState(VideoTaskItem.STATE_PAUSED);
                finished(this);
                DownloadListener l = listener;
                if (l != null) l.onDownloadPause(item);
            } catch (Exception e) {
                item.setSpeed(0);
                item.setTaskState(VideoTaskItem.STATE_ERROR);
                item.setErrorMessage(e.getMessage());
                finished(this);
                DownloadListener l = listener;
                if (l != null) l.onDownloadError(item);
            }
        }

        private void download() throws IOException {
            File dir = folderOf(item.getUrl());
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            HttpUrl base = HttpUrl.get(item.getUrl());
            String playlist = fetchText(base);
            if (playlist.contains("#EXT-X-STREAM-INF")) {
                // a master playlist: the first variant is downloaded
                String[] lines = playlist.split("\r?\n");
                for (int i = 0; i < lines.length; i++) {
                    if (lines[i].startsWith("#EXT-X-STREAM-INF")) {
                        for (int j = i + 1; j < lines.length; j++) {
                            String l = lines[j].trim();
                            if (!l.isEmpty() && !l.startsWith("#")) {
                                base = base.resolve(l);
                                break;
                            }
                        }
                        break;
                    }
                }
                if (base == null) throw new IOException("bad variant address");
                playlist = fetchText(base);
            }
            // A response that is not an HLS playlist ends in an error here, whereas the library
            // also downloads plain video files such as MP4.
            if (!playlist.startsWith("#EXTM3U")) throw new IOException("not an HLS playlist");

            // each address and its local name, in order, and the playlist with each address replaced by that name;
            // an address named again (byte ranges of one file) keeps its first name and is fetched once
            Map<String, String> names = new LinkedHashMap<>();
            StringBuilder local = new StringBuilder();
            int segment = 0;
            int extra = 0;
            for (String raw : playlist.split("\r?\n")) {
                String line = raw.trim();
                if (line.isEmpty()) continue;
                if (line.startsWith("#")) {
                    Matcher m = URI_ATTR.matcher(line);
                    if (m.find() && (line.startsWith("#EXT-X-KEY") || line.startsWith("#EXT-X-MAP"))) {
                        String url = resolve(base, m.group(1));
                        String name = names.get(url);
                        if (name == null) names.put(url, name = (line.startsWith("#EXT-X-KEY") ? "key_" : "init_") + (extra++) + extension(m.group(1), ".bin"));
                        line = line.substring(0, m.start(1)) + name + line.substring(m.end(1));
                    }
                    local.append(line).append('\n');
                } else {
                    String url = resolve(base, line);
                    String name = names.get(url);
                    if (name == null) names.put(url, name = "seg_" + (segment++) + extension(line, ".ts"));
                    local.append(name).append('\n');
                }
            }

            int done = 0;
            bytes = 0;
            for (String name : names.values()) {
                File f = new File(dir, name);
                if (f.isFile()) bytes += f.length();
            }
            lastBytes = bytes;
            lastReport = SystemClock.elapsedRealtime();
            for (Map.Entry<String, String> r : names.entrySet()) {
                if (stopped) throw new Stopped();
                File f = new File(dir, r.getValue());
                if (!f.isFile()) fetchFile(r.getKey(), f);
                done++;
                item.setPercent(done * 100f / names.size());
                item.setDownloadSize(bytes);
                report(done == names.size());
            }
            File out = new File(dir, "local.m3u8");
            Files.write(out.toPath(), local.toString().getBytes(StandardCharsets.UTF_8));
            item.setFilePath(out.getAbsolutePath());
            item.setPercent(100f);
            item.setDownloadSize(bytes);
        }

        private void report(boolean force) {
            long now = SystemClock.elapsedRealtime();
            if (!force && now - lastReport < PROGRESS_INTERVAL_MS) return;
            long elapsed = Math.max(1, now - lastReport);
            item.setSpeed((bytes - lastBytes) * 1000f / elapsed);
            lastReport = now;
            lastBytes = bytes;
            DownloadListener l = listener;
            if (l != null) l.onDownloadProgress(item);
        }

        private String fetchText(HttpUrl url) throws IOException {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code() + " " + url);
                return body.string();
            }
        }

        /** Writes to a .part file first, so only complete files carry their final name. */
        private void fetchFile(String url, File target) throws IOException {
            File part = new File(target.getPath() + ".part");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code() + " " + url);
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        if (stopped) throw new Stopped();
                        out.write(buf, 0, n);
                        bytes += n;
                        item.setDownloadSize(bytes);
                        report(false);
                    }
                }
            } catch (IOException e) {
                part.delete();
                throw e;
            }
            if (!part.renameTo(target)) throw new IOException("cannot store " + target);
        }
    }

    private static String resolve(HttpUrl base, String ref) throws IOException {
        HttpUrl url = base.resolve(ref);
        if (url == null) throw new IOException("bad address " + ref);
        return url.toString();
    }

    private static String extension(String ref, String fallback) {
        String path = ref;
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot > slash && path.length() - dot <= 6) return path.substring(dot);
        return fallback;
    }
}
