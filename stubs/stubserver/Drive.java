/*
 * Part of the stand-in API server (see StubServer): the users' drive, read from
 * stubs/server-data/files (fids in sorted path order, 0 = root), and each user's own state on it.
 * files/ is the test user's; files/~users/<uid_org>/ holds the top of another user's drive.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Drive {

    /** The folder of files/ that holds the other users' drives. */
    static final String USERS = "~users";
    /** Files get times one hour apart from here, in path order, so that time orders are stable. */
    private static final long BASE_TIME = 1735689600L;

    static final class Entry {
        final int fid;
        final int parent;
        final String path;
        final String name;
        final boolean dir;
        final long size;
        final long time;
        final Path file;
        final int runtime;
        /** uid_org of the user whose drive holds it. */
        String owner;

        Entry(int fid, int parent, String path, Path file, long time) throws IOException {
            this.fid = fid;
            this.parent = parent;
            this.path = path;
            this.file = file;
            this.time = time;
            this.name = file.getFileName().toString();
            this.dir = Files.isDirectory(file);
            this.size = dir ? 0 : Files.size(file);
            this.runtime = dir ? 0 : runtimeOf(file, ext());
        }

        String ext() {
            int i = name.lastIndexOf('.');
            return i < 0 ? "" : name.substring(i + 1).toLowerCase(Locale.ROOT);
        }

        String kind() {
            switch (ext()) {
                case "mp4": case "mkv": case "m3u8": return "video";
                case "wav": case "mp3": case "flac": return "audio";
                case "png": case "jpg": case "jpeg": return "image";
                case "srt": case "vtt": return "subtitle";
                case "lrc": return "lyric";
                default: return "other";
            }
        }

        String mime() {
            switch (ext()) {
                case "mp4": return "video/mp4";
                case "wav": return "audio/wav";
                case "png": return "image/png";
                case "srt": return "application/x-subrip";
                default: return "text/plain; charset=utf-8";
            }
        }

        String baseName() {
            int i = name.lastIndexOf('.');
            return i < 0 ? name : name.substring(0, i);
        }
    }

    /** What a user did on the drive and the catalogue. */
    static final class UserState {
        final Map<Integer, Long> stars = Collections.synchronizedMap(new LinkedHashMap<>());
        /** fid -> {seconds, runtime, time} */
        final Map<Integer, long[]> progress = new ConcurrentHashMap<>();
        /** video fid -> the sid of the subtitle chosen for it; sid -> its delay */
        final Map<Integer, String> subtitles = new ConcurrentHashMap<>();
        final Map<String, Long> subtitleDelays = new ConcurrentHashMap<>();
        final Map<Integer, Long> musicFavourites = Collections.synchronizedMap(new LinkedHashMap<>());
        final Map<String, Long> playlistCollects = Collections.synchronizedMap(new LinkedHashMap<>());
        final List<String[]> searches = Collections.synchronizedList(new ArrayList<>());
        final Map<String, String> devices = new ConcurrentHashMap<>();
        volatile long trafficMb;
        volatile long quotaUsed;
        volatile int searchIds;
    }

    private final StubServer server;
    final List<Entry> entries = new ArrayList<>();
    private final Map<Integer, Entry> byFid = new LinkedHashMap<>();
    private final Map<String, Entry> byPath = new LinkedHashMap<>();

    Drive(Path root, StubServer server) throws IOException {
        this.server = server;
        List<Path> paths;
        try (Stream<Path> s = Files.walk(root)) {
            paths = s.filter(p -> !p.equals(root)).sorted().collect(Collectors.toList());
        }
        long total = 0;
        for (Path p : paths) {
            String rel = root.relativize(p).toString().replace('\\', '/');
            String[] parts = rel.split("/");
            if (parts[0].equals(USERS) && parts.length <= 2) continue;
            int slash = rel.lastIndexOf('/');
            Entry parent = slash < 0 ? null : byPath.get(rel.substring(0, slash));
            Entry e = new Entry(entries.size() + 1, parent == null ? 0 : parent.fid, rel, p, BASE_TIME + 3600L * entries.size());
            e.owner = parts[0].equals(USERS) ? parts[1] : server.accounts.testUser.uidOrg();
            entries.add(e);
            byFid.put(e.fid, e);
            byPath.put(rel, e);
            total += e.size;
        }
        server.accounts.testUser.state.quotaUsed = total;
    }

    Entry byFid(String fid) {
        try {
            return fid == null ? null : byFid.get(Integer.parseInt(fid.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    Entry byPath(String path) {
        return path == null ? null : byPath.get(path);
    }

    List<Entry> children(int parent) {
        return entries.stream().filter(e -> e.parent == parent).collect(Collectors.toList());
    }

    /** The entry itself, then its folders outward to the top. */
    List<Entry> parents(Entry e) {
        List<Entry> chain = new ArrayList<>();
        for (Entry c = e; c != null; c = byFid.get(c.parent)) chain.add(c);
        return chain;
    }

    /** The sibling of the same base name with one of the extensions, e.g. a video's subtitle. */
    Entry sibling(Entry e, String... exts) {
        for (Entry c : children(e.parent)) {
            for (String x : exts) {
                if (c != e && c.baseName().equals(e.baseName()) && c.ext().equals(x)) return c;
            }
        }
        return null;
    }

    /** The app's sort names: name_asc, name_desc, size_asc, size_desc, update_asc, update_desc; folders first. */
    static Comparator<Entry> order(String order) {
        String o = order == null ? "" : order;
        Comparator<Entry> c;
        if (o.startsWith("size")) c = Comparator.comparingLong(e -> e.size);
        else if (o.startsWith("update") || o.startsWith("time")) c = Comparator.comparingLong(e -> e.time);
        else c = Comparator.comparing(e -> e.name.toLowerCase(Locale.ROOT));
        if (o.endsWith("_desc")) c = c.reversed();
        return Comparator.<Entry, Boolean>comparing(e -> !e.dir).thenComparing(c);
    }

    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    String url(Entry e) {
        return server.host() + "/files/" + e.fid + "/" + URLEncoder.encode(e.name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    String hlsUrl(Entry e, String name) {
        return server.host() + "/hls/" + e.fid + "/" + name;
    }

    /** The HLS renditions of a video (server-data/hls/<path less extension>/<quality>.mp4, e.g. 720p.mp4) by quality, highest first. */
    Map<String, Path> renditions(Entry e) {
        Map<String, Path> m = new LinkedHashMap<>();
        Path dir = server.data.resolve("hls").resolve(e.path.replaceAll("\\.[^./]*$", ""));
        if (e.dir || !Files.isDirectory(dir)) return m;
        try (Stream<Path> s = Files.list(dir)) {
            s.filter(p -> p.toString().endsWith(".mp4"))
                    .sorted(Comparator.comparingInt((Path p) -> Hls.height(p)).reversed())
                    .forEach(p -> m.put(p.getFileName().toString().replace(".mp4", "").toUpperCase(Locale.ROOT), p));
        } catch (IOException ex) {
            throw new java.io.UncheckedIOException(ex);
        }
        return m;
    }

    /** The HLS qualities of a video as the app's M3u8 / DownloadUrl entries. */
    JsonArray hlsQualities(Entry e) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Path> r : renditions(e).entrySet()) {
            long size;
            try {
                size = Files.size(r.getValue());
            } catch (IOException ex) {
                throw new java.io.UncheckedIOException(ex);
            }
            JsonObject o = new JsonObject();
            o.addProperty("type", "video");
            o.addProperty("quality", r.getKey());
            o.addProperty("real_quality", r.getKey());
            // each quality is a master playlist of its one rendition, as the downloader reads it
            o.addProperty("m3u8_url", hlsUrl(e, r.getKey().toLowerCase(Locale.ROOT) + "-master.m3u8"));
            o.addProperty("download_url", hlsUrl(e, r.getKey().toLowerCase(Locale.ROOT) + "-master.m3u8"));
            o.addProperty("file_size", size);
            o.addProperty("bit_rate", e.runtime == 0 ? 0 : size * 8 / e.runtime);
            o.addProperty("runtime", e.runtime);
            o.addProperty("fid", String.valueOf(e.fid));
            o.addProperty("oss_fid", String.valueOf(e.fid));
            o.addProperty("hls", true);
            o.addProperty("vip_only", 0);
            a.add(o);
        }
        return a;
    }

    /** An entry as the app's FileItem. */
    JsonObject item(Entry e, Accounts.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("fid", String.valueOf(e.fid));
        o.addProperty("fid_org", "0");
        o.addProperty("oss_fid", String.valueOf(e.fid));
        o.addProperty("uid", u == null ? "" : u.uidOrg());
        o.addProperty("file_name", e.name);
        if (!e.dir) {
            o.addProperty("download_url", url(e));
            o.addProperty("url", url(e));
        }
        o.addProperty("path", "/" + e.path);
        o.addProperty("parent_id", String.valueOf(e.parent));
        o.addProperty("is_dir", e.dir ? 1 : 0);
        o.addProperty("file_size", e.size);
        o.addProperty("add_time", e.time);
        o.addProperty("update_time", e.time);
        if (e.kind().equals("image") || e.kind().equals("video") || e.kind().equals("audio")) {
            // a video's thumbnail and a song's cover are the drive's first picture
            String thumb = e.kind().equals("image") ? url(e) : server.modules.posterUrl();
            o.addProperty("thumb", thumb);
            o.addProperty("thumb_small", thumb);
            o.addProperty("thumb_big", thumb);
        }
        if (e.runtime > 0) o.addProperty("runtime", e.runtime);
        if (e.kind().equals("audio")) {
            JsonObject track = server.modules.track(e);
            if (track != null) {
                o.addProperty("title", e.baseName());
                o.addProperty("album", track.get("album").getAsString());
                o.addProperty("artist", track.get("artist").getAsString());
            }
        }
        String imdb = server.modules.imdbOf(e);
        if (imdb != null) o.addProperty("bind_imdb_id", imdb);
        if (u != null) {
            o.addProperty("is_collect", u.state.stars.containsKey(e.fid) ? 1 : 0);
            long[] p = u.state.progress.get(e.fid);
            if (p != null) {
                JsonObject vp = new JsonObject();
                vp.addProperty("last_time", p[0]);
                vp.addProperty("runtime", p[1]);
                vp.addProperty("over", p[1] > 0 && p[0] >= p[1] ? 1 : 0);
                o.add("video_progress", vp);
                o.addProperty("last_open_time", p[2]);
            }
        }
        return o;
    }

    JsonArray items(List<Entry> list, Accounts.User u) {
        JsonArray a = new JsonArray();
        for (Entry e : list) a.add(item(e, u));
        return a;
    }

    /** Entries of a share as another user sees them: fid_org is the owner's fid, from_uid the owner. */
    JsonArray sharedItems(List<Entry> list, Accounts.User u, String ownerUid) {
        JsonArray a = items(list, u);
        for (com.google.gson.JsonElement o : a) {
            o.getAsJsonObject().addProperty("fid_org", o.getAsJsonObject().get("fid").getAsString());
            o.getAsJsonObject().addProperty("from_uid", ownerUid);
        }
        return a;
    }

    /** An entry as the app's DownloadUrl: the original file, served with Range support. */
    JsonObject downloadUrl(Entry e, Accounts.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("fid", String.valueOf(e.fid));
        o.addProperty("fid_org", "0");
        o.addProperty("oss_fid", String.valueOf(e.fid));
        o.addProperty("file_name", e.name);
        o.addProperty("path", "/" + e.path);
        o.addProperty("file_size", e.size);
        o.addProperty("download_url", url(e));
        o.addProperty("quality", "ORG");
        o.addProperty("real_quality", "ORG");
        o.addProperty("org", 1);
        o.addProperty("isDefault", 1);
        o.addProperty("vip_only", 0);
        o.addProperty("runtime", e.runtime);
        o.addProperty("add_time", e.time);
        o.addProperty("from_uid", u == null ? "" : u.uidOrg());
        return o;
    }

    /** Whole seconds of a WAV (its byte rate) or an MP4 (its mvhd box); 0 for other files. */
    static int runtimeOf(Path file, String ext) throws IOException {
        byte[] b = Files.readAllBytes(file);
        java.nio.ByteBuffer le = java.nio.ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        java.nio.ByteBuffer be = java.nio.ByteBuffer.wrap(b);
        if (ext.equals("wav") && b.length > 44) {
            return (int) Math.round((b.length - 44) / (double) le.getInt(28));
        }
        if (ext.equals("mp4")) {
            String s = new String(b, StandardCharsets.ISO_8859_1);
            int i = s.indexOf("mvhd");
            if (i > 0) {
                boolean v1 = b[i + 4] == 1;
                long scale = be.getInt(i + (v1 ? 24 : 16)) & 0xffffffffL;
                long duration = v1 ? be.getLong(i + 28) : be.getInt(i + 20) & 0xffffffffL;
                return scale == 0 ? 0 : (int) Math.round(duration / (double) scale);
            }
        }
        return 0;
    }
}
