/*
 * Part of the stand-in API server (see StubServer): the modules it answers, each computed from the
 * drive, the catalogue (catalogue.json: titles, episodes, actors, genres, festivals, playlists),
 * the music (music.json: artists, albums, playlists, tags) and each user's state. The reply
 * shapes are those of the app's model classes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;
import stubserver.Accounts.User;
import stubserver.Drive.Entry;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

final class Modules {

    private final StubServer s;
    private final JsonObject server;
    private final JsonObject catalogue;
    private final JsonObject music;
    private final Map<String, JsonObject> titles = new LinkedHashMap<>();
    private final Map<String, Function<Call, JsonElement>> table = new HashMap<>();
    /** Subtitles the app uploaded, by sid ("u1", "u2", ...): their Subtitle JSON with the video fid / imdb_id they belong to. */
    private final Map<String, JsonObject> uploads = new ConcurrentHashMap<>();
    private final Map<String, StubServer.Upload> uploadBytes = new ConcurrentHashMap<>();
    private final AtomicInteger uploadIds = new AtomicInteger();

    Modules(StubServer s, JsonObject server) throws IOException {
        this.s = s;
        this.server = server;
        catalogue = StubServer.readJson(s.data.resolve("catalogue.json")).getAsJsonObject();
        music = StubServer.readJson(s.data.resolve("music.json")).getAsJsonObject();
        for (JsonElement t : catalogue.getAsJsonArray("titles")) titles.put(str(t, "imdb_id"), t.getAsJsonObject());

        // sign-in and account
        table.put("qrcode_create", c -> obj("qrcode", s.host() + "/qrcode/confirm?code=" + s.accounts.createQr()));
        table.put("qrcode_query", this::qrcodeQuery);
        table.put("User_token", this::userToken);
        table.put("user_info", c -> obj("info", s.accounts.userJson(c.user(), null)));
        table.put("device", c -> {
            c.user().state.devices.put(c.str("open_udid", ""), c.str("token", ""));
            return null;
        });
        table.put("device_quit", c -> {
            s.accounts.signOut(c.user());
            return null;
        });
        table.put("app_release", c -> release());
        table.put("ip_info", c -> obj("location", obj("country", obj("iso_code", server.get("country").getAsString()))));
        table.put("test_network_url", this::networkLines);
        table.put("user_traffic_query", this::traffic);
        table.put("traffic_feedback", c -> {
            c.user().state.trafficMb += c.num("traffic", 0);
            return null;
        });

        // drive
        table.put("file_list", c -> obj("file_list", listing(c, folder(c), c.num("dir_only", 0) == 1)));
        table.put("file_list_show_type", c -> obj("list_type", listType(c.num("parent_id", 0))));
        table.put("file_parent_list", c -> obj("list", parentList(c, entry(c, "fid"))));
        table.put("file_download_v3", this::downloadUrls);
        table.put("file_more_info", this::moreInfo);
        table.put("file_search_v2", this::search);
        table.put("user_recent_file_v4", this::recent);
        table.put("file_collect_v2", c -> {
            c.user().state.stars.put(entry(c, "fid").fid, Accounts.now());
            return null;
        });
        table.put("file_collect_cancel_v2", c -> {
            for (String fid : c.list("fids")) c.user().state.stars.remove(intOf(fid));
            return null;
        });
        table.put("file_collect_list_v2", c -> {
            List<Map.Entry<Integer, Long>> stars = new ArrayList<>(c.user().state.stars.entrySet());
            stars.sort(Map.Entry.<Integer, Long>comparingByValue().reversed());
            List<Entry> files = stars.stream().map(e -> s.drive.byFid(String.valueOf(e.getKey()))).collect(Collectors.toList());
            return obj("file_list", s.drive.items(Drive.page(files, c.num("page", 1), c.num("pagelimit", 20)), c.user));
        });
        table.put("file_video_list", c -> slide(c, "video"));
        table.put("file_audio_list", c -> slide(c, "audio"));
        table.put("file_img_list", c -> slide(c, "img_and_video".equals(c.str("file_type", "")) ? "image+video" : "image"));
        table.put("user_video_progress_query", c -> {
            long[] p = c.user().state.progress.get(entry(c, "fid").fid);
            return p == null ? obj("seconds", 0, "runtime", entry(c, "fid").runtime, "over", 0)
                    : obj("seconds", p[0], "runtime", p[1], "lastTime", p[2], "over", p[1] > 0 && p[0] >= p[1] ? 1 : 0);
        });
        table.put("user_video_progress_submit", c -> {
            Entry e = entry(c, "fid");
            c.user().state.progress.put(e.fid, new long[] {c.num("seconds", 0), c.num("runtime", e.runtime), Accounts.now()});
            return null;
        });
        table.put("video_quality_list_v4", c -> {
            Entry e = entry(c, "fid");
            JsonObject org = gated(s.drive.downloadUrl(e, c.user), e, c.user);
            JsonArray list = new JsonArray();
            list.add(org);
            return obj("hls_quality_list", gated(s.drive.hlsQualities(e), e, c.user), "list", list, "org_file", org);
        });
        table.put("file_subtitle_list", this::subtitles);
        table.put("subtitle_user_selected", c -> {
            JsonObject sub = subtitleOf(c.user().state.subtitles.get(entry(c, "oss_fid").fid));
            return sub == null ? new JsonObject() : obj("subtitle", withDelay(c, sub));
        });
        table.put("user_subtitle_select", c -> {
            Entry video = entry(c, "oss_fid");
            if ("delete".equals(c.str("type", ""))) {
                c.user().state.subtitles.remove(video.fid);
            } else {
                String sid = c.str("sid", "");
                if (subtitleOf(sid) == null) throw new ApiError(StubServer.FAIL, "subtitle not found");
                c.user().state.subtitles.put(video.fid, sid);
                if (c.params.has("delay")) c.user().state.subtitleDelays.put(sid, (long) c.num("delay", 0));
            }
            return null;
        });
        table.put("upload_subtitle", c -> obj("subtitle_info", upload(c, null, c.str("imdb_id", ""))));
        table.put("upload_subtitle_to_file", c -> obj("subtitle_info", upload(c, entry(c, "oss_fid"), null)));
        table.put("subtitle_encoding_list", c -> obj("list", server.get("subtitle_encodings")));
        table.put("subtitle_convert_encoding", this::convertEncoding);
        table.put("opensubtitles_search", this::subtitleSearch);
        table.put("subtitle_trans_v3", this::translate);
        table.put("opensubtitles_download", c -> {
            JsonObject sub = subtitleOf(c.str("subtitle_id", ""));
            if (sub == null) throw new ApiError(StubServer.FAIL, "subtitle not found");
            return obj("file_name", sub.get("name").getAsString(), "link", sub.get("url").getAsString());
        });
        table.put("video_audio_list", c -> {
            Entry video = entry(c, "fid");
            String imdb = imdbOf(video);
            return obj("list", audioTracks(imdb == null ? null : titles.get(imdb), c.user));
        });
        table.put("Movie_audio", c -> obj("audio_list", audioTracks(titles.get(c.str("mid", "")), c.user)));
        table.put("TV_audio", c -> obj("audio_list", audioTracks(titles.get(c.str("tid", "")), c.user)));
        table.put("ffmpeg_vip_queue_jump", c -> {
            entry(c, "fid");
            if (c.user().info.get("is_vip").getAsInt() != 1) throw new ApiError(StubServer.FAIL, "Only VIP members can jump the transcoding queue");
            return null;
        });
        table.put("file_imdb_info", this::fileTitleInfo);
        table.put("file_imdb_info_v2", this::fileTitleInfo);
        table.put("get_lyric_by_music_file", c -> {
            Entry lrc = s.drive.sibling(entry(c, "fid"), "lrc");
            JsonArray a = new JsonArray();
            if (lrc != null) a.add(obj("file_name", lrc.name, "download_url", s.drive.url(lrc)));
            return a;
        });
        table.put("user_search_history_list", c -> {
            JsonArray a = new JsonArray();
            synchronized (c.user().state.searches) {
                for (String[] h : c.user().state.searches) a.add(obj("id", h[0], "word", h[1]));
            }
            return obj("history_list", a);
        });
        table.put("user_search_history_delete", c -> {
            String id = c.str("id", "0");
            c.user().state.searches.removeIf(h -> id.equals("0") || h[0].equals(id));
            return null;
        });
        // shares and share links (server.json "shares": folders of the drive under a key and password)
        table.put("user_share_list", c -> obj("share_list", shares(c, true)));
        table.put("channel/article_search", this::articleSearch);
        table.put("user_receive_file_list", c -> obj("share_list", shares(c, false)));
        table.put("user_share_file_list", c -> obj("file_list", shareListing(c, shareOfFid(c.str("fid", "")))));
        table.put("user_share_file_list_show_type", c -> obj("list_type", listType(shareFolder(c, shareOfFid(c.str("fid", ""))))));
        table.put("file_share_query", c -> {
            JsonObject share = shareLink(c);
            return obj("share", obj("fid", String.valueOf(s.drive.byPath(str(share, "path")).fid), "owner_uid", str(share, "owner_uid")));
        });
        table.put("file_share_file_list_v2", c -> obj("file_list", shareListing(c, shareLink(c))));

        // theater
        table.put("movie/home", this::theaterHome);
        table.put("movie/home_playlist", this::theaterRecommend);
        table.put("home_dir_file_list_v2", c -> {
            List<JsonObject> list = titlesOfType(c.num("fid", -8) == -9 ? 2 : 1);
            return obj("list", pagedTitles(c, list), "total", list.size());
        });
        table.put("movie_search", this::movieSearch);
        table.put("imdb/imdb_info_v2", this::titleInfo);
        table.put("youtube_download", c -> obj("best_link", s.drive.url(entry(c, "vid"))));
        table.put("imdb/actor_list", c -> obj("actor_list", Drive.page(toList(actors(c.str("imdb_id", ""))), c.num("page", 1), c.num("pagelimit", 20))));
        table.put("imdb/actor_detail", this::actorDetail);
        table.put("imdb/episode_list", this::episodes);
        table.put("movie/festival_detail", c -> festival(c, "festivals", "festival_id"));
        table.put("movie/streaming_detail", c -> festival(c, "streaming", "streaming_id"));
        table.put("movie/playlist_list", c -> movieLists(c, false));
        table.put("movie/movie_collect_list", c -> {
            List<JsonObject> starred = titles.values().stream().filter(t -> {
                return filesOf(t).stream().anyMatch(f -> c.user().state.stars.containsKey(f.fid));
            }).collect(Collectors.toList());
            JsonArray a = new JsonArray();
            Drive.page(starred, c.num("page", 1), c.num("pagelimit", 20)).forEach(t -> a.add(title(t)));
            return obj("list", a, "total", starred.size());
        });
        table.put("movie/playlist_collect_list", c -> movieLists(c, true));
        table.put("movie/playlist_detail", c -> {
            JsonObject p = find(catalogue.getAsJsonArray("playlists"), "id", c.str("playlist_id", ""));
            List<JsonObject> list = titlesOf(p.getAsJsonArray("imdb_ids"));
            String by = c.str("sort_by", "");
            if (!by.isEmpty()) {
                Comparator<JsonObject> order = Comparator.comparing(t -> str(t, by));
                list.sort("desc".equals(c.str("sort", "")) ? order.reversed() : order);
            }
            JsonArray page = new JsonArray();
            Drive.page(list, c.num("page", 1), c.num("pagelimit", 20)).forEach(t -> page.add(title(t)));
            return obj("playlist", movieList(p, c.user(), page, list.size()));
        });
        table.put("movie/playlist_collect", c -> {
            c.user().state.playlistCollects.put(find(catalogue.getAsJsonArray("playlists"), "id", c.str("playlist_id", "")).get("id").getAsString(), Accounts.now());
            return null;
        });
        table.put("movie/playlist_collect_delete", c -> {
            for (String id : c.list("playlist_ids")) c.user().state.playlistCollects.remove(id);
            return null;
        });

        // music
        table.put("music/home_v2", this::musicHome);
        table.put("music/discovery", this::musicDiscovery);
        table.put("music/recommend_music", c -> {
            JsonArray a = new JsonArray();
            for (Entry e : tracks()) a.add(obj("file", s.drive.item(e, c.user), "recommend_files", items(c, others(e))));
            return obj("list", a);
        });
        table.put("music/song_recommend", c -> obj("list", items(c, others(entry(c, "fid")))));
        table.put("music/recommend_music_rand", c -> {
            List<Entry> list = tracks();
            java.util.Collections.shuffle(list, new java.util.Random(c.str("rand", "").hashCode()));
            return obj("list", items(c, list));
        });
        table.put("music/album_list_v2", c -> paged(c, albums()));
        table.put("music/album_music_v2", c -> {
            JsonObject album = album(find(music.getAsJsonArray("albums"), "id", c.str("album_id", "")));
            return obj("album", album, "list", items(c, tracksOf(find(music.getAsJsonArray("albums"), "id", c.str("album_id", "")))));
        });
        table.put("music/artist_music", c -> {
            JsonObject artist = artist(find(music.getAsJsonArray("artists"), "id", c.str("artist_id", "")));
            JsonArray albums = new JsonArray();
            int count = 0;
            for (JsonElement a : music.getAsJsonArray("albums")) {
                if (str(a, "artist_id").equals(artist.get("id").getAsString())) {
                    albums.add(album(a.getAsJsonObject()));
                    count += a.getAsJsonObject().getAsJsonArray("tracks").size();
                }
            }
            return obj("artist", artist, "album_list", albums, "music_total", count);
        });
        table.put("music/artist_music_list", c -> {
            List<Entry> list = new ArrayList<>();
            for (JsonElement a : music.getAsJsonArray("albums")) {
                if (str(a, "artist_id").equals(c.str("artist_id", ""))) list.addAll(tracksOf(a.getAsJsonObject()));
            }
            return obj("list", items(c, Drive.page(list, c.num("page", 1), c.num("pagelimit", 20))));
        });
        table.put("music/playlist_list", c -> paged(c, musicLists(c)));
        table.put("music/playlist_detail", c -> {
            String id = c.str("playlist_id", "");
            List<Entry> list = tracksOf(find(music.getAsJsonArray("playlists"), "id", id));
            list.sort(Drive.order(("name".equals(c.str("sort_by", "")) ? "name_" : "update_") + c.str("sort", "asc")));
            JsonObject playlist = musicLists(c).stream().filter(o -> str(o, "id").equals(id)).findFirst().get();
            playlist.add("file_list", items(c, list));
            return obj("playlist", playlist);
        });
        table.put("music/tag_search", c -> {
            String tag = c.str("name", "");
            List<Entry> list = new ArrayList<>();
            for (JsonElement a : music.getAsJsonArray("albums")) {
                if (("," + str(a, "tags") + ",").contains("," + tag + ",")) list.addAll(tracksOf(a.getAsJsonObject()));
            }
            return obj("file_list", items(c, list));
        });
        table.put("music/added_and_lossless_list", c -> {
            String type = c.str("type", "");
            return obj("list", items(c, type.contains("hi") || type.contains("loss") ? lossless() : newest()));
        });
        table.put("music/music_collect", c -> {
            for (String fid : c.list("fids")) {
                Entry e = s.drive.byFid(fid);
                if (e != null) c.user().state.musicFavourites.put(e.fid, Accounts.now());
            }
            return new JsonObject();
        });
        table.put("music/music_collect_delete", c -> {
            for (String fid : c.list("fids")) c.user().state.musicFavourites.remove(intOf(fid));
            return new JsonObject();
        });
        table.put("music/music_collect_check", c -> obj("status", c.user().state.musicFavourites.containsKey(entry(c, "fid").fid) ? 1 : 0));
        table.put("music/music_collect_list", c -> {
            List<Entry> list = c.user().state.musicFavourites.keySet().stream().map(f -> s.drive.byFid(String.valueOf(f))).collect(Collectors.toList());
            return obj("list", items(c, Drive.page(list, c.num("page", 1), c.num("pagelimit", 20))), "total", list.size(), "collect_count", list.size());
        });
        table.put("music/user_last_music", c -> {
            Entry e = entry(c, "fid");
            long[] p = c.user().state.progress.get(e.fid);
            c.user().state.progress.put(e.fid, new long[] {p == null ? 0 : p[0], e.runtime, Accounts.now()});
            return null;
        });
    }

    JsonElement answer(Call c) {
        Function<Call, JsonElement> f = table.get(c.module);
        if (f == null) throw new ApiError(StubServer.FAIL, "unknown module " + c.module);
        return f.apply(c);
    }

    // ---- sign-in

    private JsonElement qrcodeQuery(Call c) {
        User u = s.accounts.queryQr(c.str("qrcode", null));
        if (u == null) throw new ApiError(0, "waiting for the code to be confirmed");
        return obj("user", s.accounts.userJson(u, s.accounts.newSession(u)));
    }

    /** Renews the session key of the signed-in user; the uid sent comes back as the account it is for. */
    private JsonElement userToken(Call c) {
        User u = c.user();
        String uid = c.str("uid", "");
        if (!uid.equals(u.uidV2()) && !uid.equals(u.uidOrg())) throw new ApiError(StubServer.FORCED_LOGIN, "uid mismatch");
        Accounts.Session session = s.accounts.newSession(u);
        return obj("uid", uid, "session_key", session.key, "sk_ver", String.valueOf(session.skVer), "uid_v2_exp", session.expires);
    }

    /**
     * The release offered to the app: server.json "release" (the app's own version, so no update), or
     * the version_name,version_code of the STUB_APP_RELEASE setting; its APK at GET /release/<version_name>.apk.
     */
    JsonObject release() {
        JsonObject r = server.getAsJsonObject("release").deepCopy();
        String[] offered = StubServer.setting("STUB_APP_RELEASE", "").split(",");
        if (offered.length == 2) {
            r.addProperty("version_name", offered[0].trim());
            r.addProperty("version_code", Integer.parseInt(offered[1].trim()));
        }
        r.addProperty("download_url", s.host() + "/release/" + str(r, "version_name") + ".apk");
        return r;
    }

    private JsonElement networkLines(Call c) {
        JsonArray our = new JsonArray();
        Entry sample = s.drive.entries.stream().filter(e -> e.kind().equals("video")).findFirst().orElse(null);
        for (JsonElement g : server.getAsJsonArray("network_groups")) {
            JsonObject o = g.getAsJsonObject().deepCopy();
            o.addProperty("description", str(g, "name"));
            if (sample != null) {
                o.addProperty("url", s.drive.url(sample) + "?line=" + str(g, "group_id"));
                o.addProperty("size", sample.size);
            }
            our.add(o);
        }
        return obj("our", our, "third", new JsonArray());
    }

    private JsonElement traffic(Call c) {
        User u = c.user();
        long limit = server.get("traffic_limit_mb").getAsLong();
        JsonArray desc = new JsonArray();
        desc.add("Traffic is counted from what you play and download.");
        return obj("traffic_usage", u.state.trafficMb + " MB", "traffic_limit", limit + " MB", "traffic_usage_mb", u.state.trafficMb,
                "traffic_limit_mb", limit, "is_vip", u.info.get("is_vip").getAsInt(),
                "reset_at", java.time.LocalDate.now(java.time.ZoneOffset.UTC).withDayOfMonth(1).plusMonths(1).toString(), "desc", desc);
    }

    // ---- drive

    private Entry entry(Call c, String name) {
        Entry e = s.drive.byFid(c.str(name, null));
        if (e == null) throw new ApiError(StubServer.FAIL, "file not found");
        return e;
    }

    /** The folder a listing names by parent_id, or by path when parent_id is 0 or missing. */
    private int folder(Call c) {
        int parent = c.num("parent_id", 0);
        String path = c.str("path", "/").replaceAll("^/+|/+$", "");
        Entry byPath = parent == 0 && !path.isEmpty() ? s.drive.byPath(path) : null;
        return byPath != null && byPath.dir ? byPath.fid : parent;
    }

    private JsonArray listing(Call c, int parent, boolean dirOnly) {
        User u = c.user();
        List<Entry> list = s.drive.children(parent);
        list.removeIf(e -> !e.owner.equals(u.uidOrg()) || dirOnly && !e.dir);
        list.sort(Drive.order(c.str("order", "name_asc")));
        return s.drive.items(Drive.page(list, c.num("page", 1), c.num("pagelimit", 50)), u);
    }

    /** Stream and tags of an audio file (WAV header), with its album and artist. */
    private JsonElement moreInfo(Call c) {
        Entry e = entry(c, "fid");
        JsonObject track = track(e);
        JsonObject tags = obj("title", e.baseName(), "artist", track == null ? null : str(track, "artist"), "album", track == null ? null : str(track, "album"));
        JsonArray streams = new JsonArray();
        if (e.ext().equals("wav")) {
            try {
                java.nio.ByteBuffer h = java.nio.ByteBuffer.wrap(java.nio.file.Files.readAllBytes(e.file)).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                int bits = h.getShort(34);
                streams.add(obj("codec_name", bits == 8 ? "pcm_u8" : "pcm_s" + bits + "le", "codec_type", "audio", "channels", (int) h.getShort(22),
                        "channel_layout", h.getShort(22) == 1 ? "mono" : "stereo", "sample_rate", h.getInt(24), "bit_rate", h.getInt(28) * 8L,
                        "duration", String.valueOf(e.runtime)));
            } catch (IOException ex) {
                throw new ApiError(StubServer.FAIL, "unreadable file");
            }
        }
        JsonObject music = null;
        if (track != null) {
            JsonObject album = find(this.music.getAsJsonArray("albums"), "id", str(track, "album_id"));
            music = obj("title", e.baseName(), "artist", str(track, "artist"), "album", str(track, "album"), "album_id", str(track, "album_id"),
                    "artist_id", str(track, "artist_id"), "album_cover", posterUrl(), "artist_cover", posterUrl(), "release", str(album, "release"),
                    "tags", str(album, "tags"), "genre", str(album, "tags"));
        }
        return obj("info", obj("streams", streams, "format", obj("tags", tags)), "music", music);
    }

    private String listType(int parent) {
        List<Entry> list = s.drive.children(parent);
        if (!list.isEmpty() && list.stream().allMatch(e -> e.dir)) return "dir";
        if (list.stream().anyMatch(e -> imdbOf(e) != null)) return "imdb_bind";
        if (!list.isEmpty() && list.stream().allMatch(e -> e.kind().equals("image") || e.kind().equals("video"))) return "img_video";
        return "file";
    }

    /** Each file's original as DownloadUrl, with its qualities: the original, and the HLS renditions of a video. */
    private JsonElement downloadUrls(Call c) {
        JsonArray a = new JsonArray();
        List<String> fids = c.list("fids");
        for (String fid : fids.isEmpty() ? c.list("fid") : fids) {
            Entry e = s.drive.byFid(fid);
            if (e == null || e.dir) continue;
            JsonObject url = gated(s.drive.downloadUrl(e, c.user), e, c.user);
            JsonArray qualities = new JsonArray();
            qualities.add(url.deepCopy());
            url.add("quality_list", qualities);
            url.add("hls_quality_list", gated(s.drive.hlsQualities(e), e, c.user));
            a.add(url);
        }
        if (a.size() == 0) throw new ApiError(StubServer.FAIL, "file not found");
        return a;
    }

    /** A user past the traffic limit who is not VIP gets no video links, with the reason the app shows for it. */
    private <T extends JsonElement> T gated(T urls, Entry e, User u) {
        boolean over = u != null && e.kind().equals("video") && u.info.get("is_vip").getAsInt() != 1
                && u.state.trafficMb > server.get("traffic_limit_mb").getAsLong();
        if (!over) return urls;
        for (JsonElement x : urls.isJsonArray() ? urls.getAsJsonArray() : toArray(urls)) {
            JsonObject o = x.getAsJsonObject();
            o.addProperty("download_url", "");
            if (o.has("m3u8_url")) o.addProperty("m3u8_url", "");
            o.addProperty("reason", "Traffic exceeds");
        }
        return urls;
    }

    private static JsonArray toArray(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private JsonElement search(Call c) {
        User u = c.user();
        String word = c.str("keyword", "").trim();
        if (!word.isEmpty()) {
            synchronized (u.state.searches) {
                u.state.searches.removeIf(h -> h[1].equalsIgnoreCase(word));
                u.state.searches.add(0, new String[] {String.valueOf(++u.state.searchIds), word});
            }
        }
        Entry top = s.drive.byFid(c.str("parent_id", "0"));
        String lower = word.toLowerCase(Locale.ROOT);
        List<Entry> hits = s.drive.entries.stream()
                .filter(e -> e.owner.equals(u.uidOrg()) && e.name.toLowerCase(Locale.ROOT).contains(lower))
                .filter(e -> top == null || e.path.startsWith(top.path + "/"))
                .sorted(Drive.order("name_asc")).collect(Collectors.toList());
        return obj("list", s.drive.items(Drive.page(hits, c.num("page", 1), c.num("pagelimit", 20)), u), "total", hits.size());
    }

    /** Files opened lately (those with progress), grouped by folder as RecentFileItem. */
    private JsonElement recent(Call c) {
        User u = c.user();
        List<Entry> opened = u.state.progress.entrySet().stream()
                .sorted(Map.Entry.<Integer, long[]>comparingByValue(Comparator.comparingLong(p -> p[2])).reversed())
                .map(e -> s.drive.byFid(String.valueOf(e.getKey()))).collect(Collectors.toList());
        Map<Integer, List<Entry>> byFolder = new LinkedHashMap<>();
        for (Entry e : opened) byFolder.computeIfAbsent(e.parent, k -> new ArrayList<>()).add(e);
        JsonArray groups = new JsonArray();
        for (Map.Entry<Integer, List<Entry>> g : byFolder.entrySet()) {
            Entry folder = s.drive.byFid(String.valueOf(g.getKey()));
            groups.add(obj("fid", String.valueOf(g.getKey()), "fid_org", "0", "file_name", folder == null ? "" : folder.name, "parent_id",
                    folder == null ? "0" : String.valueOf(folder.parent), "path", folder == null ? "/" : "/" + folder.path, "is_dir", 1,
                    "update_time", u.state.progress.get(g.getValue().get(0).fid)[2], "sub_files", s.drive.items(g.getValue(), u)));
        }
        JsonArray page = new JsonArray();
        for (JsonElement e : Drive.page(toList(groups), c.num("page", 1), c.num("pagelimit", 20))) page.add(e);
        return obj("file_list", page);
    }

    /** The neighbours of a file of the same kind in its folder, for a player's next/previous. */
    private JsonElement slide(Call c, String kinds) {
        Entry at = entry(c, "fid");
        List<Entry> list = s.drive.children(at.parent);
        list.removeIf(e -> !kinds.contains(e.kind()));
        list.sort(Drive.order(c.str("order", "name_asc")));
        int i = list.indexOf(at);
        int n = c.num("pagelimit", 10);
        String slide = c.str("slide_type", "both");
        int from = slide.equals("forward") ? i + 1 : slide.equals("backward") ? Math.max(0, i - n) : Math.max(0, i - n / 2);
        int to = slide.equals("backward") ? i : Math.min(list.size(), from + n + (slide.equals("both") ? 1 : 0));
        return s.drive.items(list.subList(Math.min(from, list.size()), Math.max(Math.min(from, list.size()), to)), c.user);
    }

    /** The video's subtitles by language: an .srt beside it in the drive and those uploaded for it or its title. */
    private JsonElement subtitles(Call c) {
        Entry video = entry(c, "fid");
        Map<String, JsonArray> byLanguage = new LinkedHashMap<>();
        for (JsonObject sub : subtitlesOf(video)) {
            JsonObject o = withDelay(c, sub);
            o.addProperty("select", str(o, "sid").equals(c.user().state.subtitles.get(video.fid)));
            byLanguage.computeIfAbsent(str(o, "language"), k -> new JsonArray()).add(o);
        }
        JsonArray languages = new JsonArray();
        byLanguage.forEach((language, subs) -> languages.add(obj("language", language, "subtitles", subs)));
        return obj("srt_list", languages);
    }

    /** A copy of the subtitle with the delay the user saved for it. */
    private static JsonObject withDelay(Call c, JsonObject sub) {
        JsonObject o = sub.deepCopy();
        Long delay = c.user().state.subtitleDelays.get(str(o, "sid"));
        if (delay != null) o.addProperty("delay", delay);
        return o;
    }

    /**
     * Stands in for the subtitle translation, which is not rebuilt: no translating is done, the chosen
     * subtitle's own cues are answered as the translation's events (meta, cues, done; StubServer sends
     * them one a line), the done event naming the subtitle itself as the translated copy.
     */
    private JsonElement translate(Call c) {
        String sid = c.str("sid", "");
        if (subtitleOf(sid) == null) throw new ApiError(StubServer.FAIL, "subtitle not found");
        byte[] bytes;
        try {
            bytes = uploads.containsKey(sid) ? uploadBytes.get(sid).bytes : java.nio.file.Files.readAllBytes(s.drive.byFid(sid).file);
        } catch (IOException e) {
            throw new ApiError(StubServer.FAIL, "subtitle unreadable");
        }
        // SRT: blocks apart by blank lines, each its number, its time and its text lines
        JsonArray cues = new JsonArray();
        for (String block : new String(bytes, java.nio.charset.StandardCharsets.UTF_8).replace("\r", "").trim().split("\n\\s*\n")) {
            String[] l = block.trim().split("\n", 3);
            if (l.length == 3) cues.add(obj("i", cues.size(), "num", l[0], "time", l[1], "content", l[2]));
        }
        Long id = sid.matches("\\d+") ? Long.valueOf(sid) : null; // the app reads sids as numbers here
        JsonArray events = new JsonArray();
        events.add(obj("code", StubServer.OK, "event", "meta", "data", obj("total", cues.size(), "from_sid", id, "cached", 0)));
        events.add(obj("code", StubServer.OK, "event", "cues", "data", obj("done", cues.size(), "total", cues.size(), "cues", cues)));
        events.add(obj("code", StubServer.OK, "event", "done", "data", obj("sid", id, "total", cues.size(), "done", cues.size())));
        return events;
    }

    private List<JsonObject> subtitlesOf(Entry video) {
        List<JsonObject> list = new ArrayList<>();
        Entry srt = s.drive.sibling(video, "srt", "vtt");
        if (srt != null) list.add(subtitle(srt));
        String imdb = imdbOf(video);
        for (JsonObject u : uploads.values()) {
            if (str(u, "video_fid").equals(String.valueOf(video.fid)) || imdb != null && str(u, "imdb_id").equals(imdb)) list.add(u);
        }
        return list;
    }

    /** A subtitle by sid: an uploaded one ("u..."), or a subtitle file of the drive (its fid). */
    private JsonObject subtitleOf(String sid) {
        if (sid == null) return null;
        if (uploads.containsKey(sid)) return uploads.get(sid);
        Entry e = s.drive.byFid(sid);
        return e != null && e.kind().equals("subtitle") ? subtitle(e) : null;
    }

    StubServer.Upload uploaded(String sid) {
        return uploadBytes.get(sid);
    }

    private JsonObject upload(Call c, Entry video, String imdbId) {
        StubServer.Upload file = c.file("subtitle");
        String sid = "u" + uploadIds.incrementAndGet();
        JsonObject o = obj("sid", sid, "url", s.host() + "/uploads/" + sid + "/" + java.net.URLEncoder.encode(file.name, java.nio.charset.StandardCharsets.UTF_8),
                "name", file.name, "language", c.str("language", "English"), "lang", c.str("lang", "en"));
        uploadBytes.put(sid, file);
        JsonObject stored = o.deepCopy();
        if (video != null) stored.addProperty("video_fid", String.valueOf(video.fid));
        if (imdbId != null) stored.addProperty("imdb_id", imdbId);
        uploads.put(sid, stored);
        return o;
    }

    /** The uploaded subtitle (or the first .srt of an uploaded zip) read in the given encoding, as UTF-8 text. */
    private JsonElement convertEncoding(Call c) {
        StubServer.Upload file = c.file("zip_file");
        String name = file.name;
        byte[] bytes = file.bytes;
        if (bytes.length > 1 && bytes[0] == 'P' && bytes[1] == 'K') {
            try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(bytes))) {
                java.util.zip.ZipEntry z;
                while ((z = zip.getNextEntry()) != null && !z.getName().toLowerCase(Locale.ROOT).endsWith(".srt")) {
                    // skip to the first subtitle
                }
                if (z == null) throw new ApiError(StubServer.FAIL, "no subtitle in the zip");
                name = z.getName();
                bytes = zip.readAllBytes();
            } catch (IOException e) {
                throw new ApiError(StubServer.FAIL, "bad zip");
            }
        }
        java.nio.charset.Charset charset;
        try {
            charset = java.nio.charset.Charset.forName(c.str("encoding", "UTF-8"));
        } catch (IllegalArgumentException e) {
            throw new ApiError(StubServer.FAIL, "unknown encoding");
        }
        return obj("srt_name", name, "srt_content", new String(bytes, charset));
    }

    /** Stands in for the outside subtitle search: the subtitles known here, by the title they belong to or by name. */
    private JsonElement subtitleSearch(Call c) {
        String imdb = c.str("imdb_id", "");
        String text = c.str("text", "").toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (Entry e : s.drive.entries) {
            if (!e.kind().equals("video")) continue;
            boolean ofTitle = !imdb.isEmpty() && imdb.equals(imdbOf(e));
            for (JsonObject sub : subtitlesOf(e)) {
                if (ofTitle || !text.isEmpty() && str(sub, "name").toLowerCase(Locale.ROOT).contains(text)) {
                    JsonArray files = new JsonArray();
                    files.add(obj("file_name", str(sub, "name").replaceAll("\\.[^.]*$", ""), "file_id", str(sub, "sid")));
                    hits.add(obj("subtitle_id", str(sub, "sid"), "language", str(sub, "language"), "upload_date", java.time.Instant.ofEpochSecond(e.time).toString(), "download_count", 0, "files", files));
                }
            }
        }
        JsonArray page = new JsonArray();
        Drive.page(hits, c.num("page", 1), 20).forEach(page::add);
        return obj("list", page);
    }

    private JsonObject subtitle(Entry srt) {
        return obj("sid", String.valueOf(srt.fid), "url", s.drive.url(srt), "name", srt.name, "language", "English", "lang", "en");
    }

    private JsonArray shares(Call c, boolean own) {
        JsonArray a = new JsonArray();
        for (JsonElement sh : server.getAsJsonArray("shares")) {
            if (str(sh, "owner_uid").equals(c.user().uidOrg()) != own) continue;
            Entry folder = s.drive.byPath(str(sh, "path"));
            JsonObject o = (own ? s.drive.items(List.of(folder), c.user) : s.drive.sharedItems(List.of(folder), c.user, str(sh, "owner_uid")))
                    .get(0).getAsJsonObject();
            o.addProperty("is_shared", own ? 1 : 0);
            o.addProperty("share_fid", String.valueOf(folder.fid));
            o.addProperty("from_uid", str(sh, "owner_uid"));
            a.add(o);
        }
        JsonArray page = new JsonArray();
        Drive.page(toList(a), c.num("page", 1), c.num("pagelimit", 20)).forEach(page::add);
        return page;
    }

    /** Articles of server.json whose title or content holds the keyword, with their share links. */
    private JsonElement articleSearch(Call c) {
        String word = c.str("keyword", "").toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement a : server.getAsJsonArray("articles")) {
            if (!(str(a, "title") + " " + str(a, "content")).toLowerCase(Locale.ROOT).contains(word)) continue;
            JsonObject o = a.getAsJsonObject().deepCopy();
            o.remove("share_keys");
            JsonArray links = new JsonArray();
            for (JsonElement key : a.getAsJsonObject().getAsJsonArray("share_keys")) {
                JsonObject share = find(server.getAsJsonArray("shares"), "share_key", key.getAsString());
                Entry folder = s.drive.byPath(str(share, "path"));
                links.add(obj("key", str(share, "share_key"), "password", str(share, "pwd"), "fid", String.valueOf(folder.fid),
                        "file_name", folder.name, "is_dir", 1, "uid", str(share, "owner_uid")));
            }
            o.add("share_links", links);
            o.addProperty("uid", s.accounts.testUser.uidOrg());
            o.addProperty("username", s.accounts.testUser.info.get("username").getAsString());
            o.addProperty("avatar", posterUrl());
            hits.add(o);
        }
        JsonArray page = new JsonArray();
        Drive.page(hits, c.num("page", 1), c.num("pagelimit", 20)).forEach(page::add);
        return obj("article_list", page, "total", hits.size());
    }

    private JsonObject shareLink(Call c) {
        JsonObject share = find(server.getAsJsonArray("shares"), "share_key", c.str("share_key", ""));
        if (!str(share, "pwd").equals(c.str("pwd", ""))) throw new ApiError(StubServer.FAIL, "wrong share password");
        return share;
    }

    /** The share of a shared folder, or of a folder inside one. */
    private JsonObject shareOfFid(String fid) {
        Entry e = s.drive.byFid(fid);
        for (JsonElement sh : server.getAsJsonArray("shares")) {
            if (e != null && (e.path + "/").startsWith(str(sh, "path") + "/")) return sh.getAsJsonObject();
        }
        throw new ApiError(StubServer.FAIL, "share not found");
    }

    /** The folder of a share that parent_id names: the shared folder itself, or one inside it. */
    private int shareFolder(Call c, JsonObject share) {
        Entry root = s.drive.byPath(str(share, "path"));
        Entry parent = s.drive.byFid(c.str("parent_id", "0"));
        if (parent == null || parent.fid == root.fid) return root.fid;
        if (!parent.path.startsWith(root.path + "/")) throw new ApiError(StubServer.FAIL, "not in this share");
        return parent.fid;
    }

    /** The file, then its folders outward; in a share from another user, up to the shared folder, as its receiver sees them. */
    private JsonArray parentList(Call c, Entry e) {
        List<Entry> chain = s.drive.parents(e);
        if (e.owner.equals(c.user().uidOrg())) return s.drive.items(chain, c.user);
        String root = str(shareOfFid(String.valueOf(e.fid)), "path");
        chain.removeIf(p -> !(p.path + "/").startsWith(root + "/"));
        return s.drive.sharedItems(chain, c.user, e.owner);
    }

    private JsonArray shareListing(Call c, JsonObject share) {
        List<Entry> list = s.drive.children(shareFolder(c, share));
        list.sort(Drive.order(c.str("order", "update_desc")));
        list = Drive.page(list, c.num("page", 1), c.num("pagelimit", 50));
        String owner = str(share, "owner_uid");
        return owner.equals(c.user().uidOrg()) ? s.drive.items(list, c.user) : s.drive.sharedItems(list, c.user, owner);
    }

    // ---- theater

    /** movie/home: every section of the theater home, or one page of the section the type names. */
    private JsonElement theaterHome(Call c) {
        String type = c.str("type", "all");
        if (!type.equals("all")) return pagedSection(c, type);
        JsonArray home = new JsonArray();
        home.add(section("recent", "imdb", "Continue Watching", homeSection(c, "recent")));
        home.add(section("watch_again", "imdb", "Watch Again", homeSection(c, "watch_again")));
        home.add(section("movie", "imdb", "Movies", homeSection(c, "movie")));
        home.add(section("tv", "imdb", "TV Shows", homeSection(c, "tv")));
        home.add(section("genre_list", "genre", "Genres", homeSection(c, "genre_list")));
        home.add(section("festival", "festival", "Festivals & Awards", homeSection(c, "festival")));
        return home;
    }

    /** movie/home_playlist: the recommended sections (best rated titles, streaming services), or one page of one. */
    private JsonElement theaterRecommend(Call c) {
        String type = c.str("type", "all");
        if (!type.equals("all")) return pagedSection(c, type);
        JsonArray home = new JsonArray();
        home.add(section("top_rated", "imdb", "Top Rated", homeSection(c, "top_rated")));
        home.add(section("streaming", "streaming", "Streaming", homeSection(c, "streaming")));
        return home;
    }

    /** One page of a section, as the one element of the section list the paging sources read. */
    private JsonElement pagedSection(Call c, String type) {
        List<JsonObject> list = homeSection(c, type);
        JsonArray page = new JsonArray();
        Drive.page(list, c.num("page", 1), c.num("pagelimit", 20)).forEach(page::add);
        JsonArray a = new JsonArray();
        String dataType = type.equals("genre_list") ? "genre" : type.equals("festival") || type.equals("streaming") ? type : "imdb";
        a.add(obj("type", type, "data_type", dataType, "title", type, "list", page, "total", list.size()));
        return a;
    }

    /** All entries of a home section: the user's titles in progress or watched, movies, shows, best rated, genres, festivals, streaming services, or a genre's titles. */
    private List<JsonObject> homeSection(Call c, String type) {
        switch (type) {
            case "recent":
            case "watch_again": {
                User u = c.user();
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject t : titles.values()) {
                    JsonObject p = progressOf(t, u);
                    if (p == null || (p.get("over").getAsInt() == 1) != type.equals("watch_again")) continue;
                    JsonObject info = title(t);
                    info.add("movie_progress", p);
                    list.add(info);
                }
                return list;
            }
            case "genre_list": {
                List<JsonObject> genres = new ArrayList<>();
                for (JsonElement g : catalogue.getAsJsonArray("genres")) genres.add(obj("name", str(g, "name"), "img", posterUrl()));
                return genres;
            }
            case "festival":
            case "streaming": {
                List<JsonObject> groups = new ArrayList<>();
                for (JsonElement f : catalogue.getAsJsonArray(type.equals("festival") ? "festivals" : "streaming")) {
                    groups.add(obj("id", f.getAsJsonObject().get("id").getAsLong(), "name", str(f, "name"), "img", posterUrl()));
                }
                return groups;
            }
            default: {
                List<JsonObject> list = type.equals("movie") ? titlesOfType(1) : type.equals("tv") ? titlesOfType(2)
                        : type.equals("top_rated") ? new ArrayList<>(titles.values()) : titlesOf(type);
                if (type.equals("top_rated")) list.sort((a, b) -> Double.compare(b.get("rating").getAsDouble(), a.get("rating").getAsDouble()));
                return list.stream().map(this::title).collect(Collectors.toList());
            }
        }
    }

    private JsonObject section(String type, String dataType, String title, List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.stream().limit(15).forEach(a::add);
        return obj("type", type, "data_type", dataType, "title", title, "list", a, "total", list.size());
    }

    private JsonElement movieSearch(Call c) {
        String title = c.str("title", "").toLowerCase(Locale.ROOT);
        String genre = c.str("genre", "");
        String year = c.str("year", "");
        String country = c.str("country", "");
        String rating = c.str("content_rating", "");
        int type = c.num("type", 0);
        List<JsonObject> hits = titles.values().stream()
                .filter(t -> (type != 1 && type != 2 || t.get("type").getAsInt() == type) && str(t, "title").toLowerCase(Locale.ROOT).contains(title))
                .filter(t -> genre.isEmpty() || ("," + str(t, "cats") + ",").contains("," + genre + ","))
                .filter(t -> year.isEmpty() || str(t, "year").equals(year))
                .filter(t -> country.isEmpty() || str(t, "country").equalsIgnoreCase(country))
                .filter(t -> rating.isEmpty() || str(t, "content_rating").equalsIgnoreCase(rating))
                .collect(Collectors.toList());
        String sort = c.str("sort", "");
        if (sort.contains("rating")) hits.sort(Comparator.comparingDouble((JsonObject t) -> t.get("rating").getAsDouble()).reversed());
        else if (sort.contains("year") || sort.contains("release")) hits.sort(Comparator.comparing((JsonObject t) -> str(t, "release_date")).reversed());
        return obj("list", pagedTitles(c, hits), "total", hits.size());
    }

    /** The title (or show) a file is bound to, with its files. */
    private JsonElement fileTitleInfo(Call c) {
        Entry e = entry(c, c.params.has("fid") ? "fid" : "oss_fid");
        JsonObject t = titles.values().stream().filter(x -> filesOf(x).contains(e) || x.has("episodes")
                && toList(x.getAsJsonArray("episodes")).stream().anyMatch(ep -> e.path.equals(str(ep, "file")))).findFirst().orElse(null);
        if (t == null) {
            JsonArray files = new JsonArray();
            files.add(s.drive.item(e, c.user));
            return obj("file_list", files);
        }
        return titleInfo(c, t);
    }

    private JsonElement titleInfo(Call c) {
        return titleInfo(c, titleOf(c.str("imdb_id", "")));
    }

    private JsonElement titleInfo(Call c, JsonObject t) {
        User u = c.user();
        JsonObject info = title(t);
        JsonArray seasons = new JsonArray();
        if (t.has("episodes")) {
            t.getAsJsonArray("episodes").forEach(e -> {
                if (!seasons.contains(e.getAsJsonObject().get("season"))) seasons.add(e.getAsJsonObject().get("season"));
            });
        }
        info.add("season_list", seasons);
        JsonArray langs = new JsonArray();
        langs.add(obj("lang", "en", "title", "English"));
        info.add("lang_list", langs);
        JsonObject p = progressOf(t, u);
        if (p != null) info.add("movie_progress", p);
        JsonArray files = new JsonArray();
        filesOf(t).forEach(f -> files.add(s.drive.item(f, u)));
        return obj("imdb_info", info, "file_list", files, "bind", files.size() == 0 ? null : obj("uid", u.uidOrg(), "imdb_id", str(t, "imdb_id")));
    }

    private JsonArray actors(String imdbId) {
        JsonArray a = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("actors")) {
            JsonObject roles = e.getAsJsonObject().getAsJsonObject("roles");
            if (roles.has(imdbId)) {
                a.add(obj("actor_id", str(e, "actor_id"), "name", str(e, "name"), "role", roles.get(imdbId).getAsString(), "avatar", posterUrl(), "imdb_id", imdbId));
            }
        }
        return a;
    }

    private JsonElement actorDetail(Call c) {
        JsonObject a = find(catalogue.getAsJsonArray("actors"), "actor_id", c.str("actor_id", ""));
        JsonArray movies = new JsonArray();
        JsonArray shows = new JsonArray();
        for (String id : a.getAsJsonObject("roles").keySet()) {
            JsonObject t = titleOf(id);
            (t.get("type").getAsInt() == 2 ? shows : movies).add(title(t));
        }
        return obj("actor", obj("name", str(a, "name"), "job", str(a, "job"), "desc", str(a, "desc"), "avatar", posterUrl(),
                "imdb_id", str(a, "actor_id"), "comment_count", 0, "movie_list", movies, "tv_list", shows));
    }

    private JsonElement episodes(Call c) {
        JsonObject t = titleOf(c.str("imdb_id", ""));
        int season = c.num("season", 1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("episodes")) {
            JsonObject ep = e.getAsJsonObject();
            if (ep.get("season").getAsInt() != season) continue;
            JsonObject o = ep.deepCopy();
            o.remove("file");
            o.addProperty("type", 2);
            o.addProperty("poster", posterUrl());
            JsonArray files = new JsonArray();
            Entry file = s.drive.byPath(str(ep, "file"));
            if (file != null) {
                files.add(s.drive.item(file, c.user));
                o.addProperty("runtime", file.runtime);
            }
            o.add("file_list", files);
            list.add(o);
        }
        JsonArray page = new JsonArray();
        Drive.page(list, c.num("page", 1), c.num("pagelimit", 20)).forEach(page::add);
        return obj("episode_list", page);
    }

    /** A festival's (or streaming service's) movie lists: the catalogue's playlists it names. */
    private JsonElement festival(Call c, String kind, String idName) {
        JsonObject f = find(catalogue.getAsJsonArray(kind), "id", c.str(idName, ""));
        List<JsonObject> lists = new ArrayList<>();
        for (JsonElement id : f.getAsJsonArray("playlist_ids")) {
            JsonObject p = find(catalogue.getAsJsonArray("playlists"), "id", id.getAsString());
            JsonArray imdb = new JsonArray();
            titlesOf(p.getAsJsonArray("imdb_ids")).forEach(t -> imdb.add(title(t)));
            lists.add(movieList(p, c.user(), imdb, imdb.size()));
        }
        return paged(c, lists);
    }

    private JsonElement movieLists(Call c, boolean collected) {
        User u = c.user();
        List<JsonObject> lists = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("playlists")) {
            JsonObject p = e.getAsJsonObject();
            boolean isCollect = u.state.playlistCollects.containsKey(str(p, "id"));
            if (collected && !isCollect) continue;
            JsonArray imdb = new JsonArray();
            titlesOf(p.getAsJsonArray("imdb_ids")).forEach(t -> imdb.add(title(t)));
            lists.add(movieList(p, u, imdb, imdb.size()));
        }
        return paged(c, lists);
    }

    /** A movie list of the catalogue with the given titles of it, as the user sees it. */
    private JsonObject movieList(JsonObject p, User u, JsonArray imdb, int count) {
        boolean isCollect = u.state.playlistCollects.containsKey(str(p, "id"));
        return obj("id", str(p, "id"), "uid", u.uidOrg(), "name", str(p, "name"), "desc", str(p, "desc"), "cover", posterUrl(),
                "add_time", 1735689600L, "movie_count", count, "is_collect", isCollect ? 1 : 0, "imdb_list", imdb);
    }

    /** The title's progress from the user's progress on its file (or on its episodes' files). */
    private JsonObject progressOf(JsonObject t, User u) {
        List<JsonObject> parts = new ArrayList<>();
        parts.add(t);
        if (t.has("episodes")) t.getAsJsonArray("episodes").forEach(e -> parts.add(e.getAsJsonObject()));
        JsonObject best = null;
        long bestTime = -1;
        for (JsonObject part : parts) for (Entry f : filesOf(part)) {
            long[] p = u == null ? null : u.state.progress.get(f.fid);
            if (p == null || p[2] <= bestTime) continue;
            bestTime = p[2];
            best = obj("seconds", p[0], "runtime", p[1], "over", p[1] > 0 && p[0] >= p[1] ? 1 : 0, "last_play_time", p[2],
                    "last_play_fid", String.valueOf(f.fid), "season", part.has("season") ? part.get("season").getAsInt() : 0,
                    "episode", part.has("episode") ? part.get("episode").getAsInt() : 0);
        }
        return best;
    }

    /** The extra audio tracks of a title (catalogue "audio"); a VIP-only track has no link for a user who is not VIP. */
    private JsonArray audioTracks(JsonObject t, User u) {
        JsonArray a = new JsonArray();
        if (t == null || !t.has("audio")) return a;
        for (JsonElement x : t.getAsJsonArray("audio")) {
            Entry f = s.drive.byPath(str(x, "file"));
            if (f == null) continue;
            boolean vipOnly = x.getAsJsonObject().get("vip_only").getAsInt() == 1;
            boolean allowed = !vipOnly || u != null && u.info.get("is_vip").getAsInt() == 1;
            a.add(obj("name", str(x, "name"), "language", str(x, "language"), "lang", str(x, "lang"), "format", f.ext(),
                    "fid", String.valueOf(f.fid), "oss_fid", String.valueOf(f.fid), "file_size", f.size, "size_bytes", f.size,
                    "download_url", allowed ? s.drive.url(f) : "", "vip_only", vipOnly ? 1 : 0, "add_time", f.time));
        }
        return a;
    }

    /** A catalogue title as the app's IMDBInfo. */
    private JsonObject title(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"imdb_id", "type", "title", "year", "release_date", "rating", "cats", "content_rating", "runtime", "description"}) {
            if (t.has(k)) o.add(k, t.get(k));
        }
        o.addProperty("poster", posterUrl());
        o.addProperty("banner", posterUrl());
        Entry trailer = s.drive.byPath(str(t, "trailer"));
        if (trailer != null) {
            JsonArray trailers = new JsonArray();
            trailers.add(obj("url", s.host() + "/watch?v=" + trailer.fid, "img", posterUrl()));
            o.add("trailer_url_arr", trailers);
        }
        o.addProperty("quality", filesOf(t).isEmpty() ? "" : "ORG");
        return o;
    }

    private JsonObject titleOf(String imdbId) {
        JsonObject t = titles.get(imdbId);
        if (t == null) throw new ApiError(StubServer.FAIL, "title not found");
        return t;
    }

    private List<JsonObject> titlesOfType(int type) {
        return titles.values().stream().filter(t -> t.get("type").getAsInt() == type).collect(Collectors.toList());
    }

    /** Titles of a genre name or of a list of ids. */
    private List<JsonObject> titlesOf(Object what) {
        if (what instanceof JsonArray) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : (JsonArray) what) list.add(titleOf(id.getAsString()));
            return list;
        }
        String genre = String.valueOf(what);
        return titles.values().stream().filter(t -> ("," + str(t, "cats") + ",").contains("," + genre + ",")).collect(Collectors.toList());
    }

    private JsonElement pagedTitles(Call c, List<JsonObject> list) {
        return pagedTitleObjects(c, list.stream().map(this::title).collect(Collectors.toList()));
    }

    private JsonElement pagedTitleObjects(Call c, List<JsonObject> list) {
        JsonArray a = new JsonArray();
        Drive.page(list, c.num("page", 1), c.num("pagelimit", 20)).forEach(a::add);
        return a;
    }

    /** The files of a title or episode ("file", or "files" of a title with more than one), by their paths in the drive. */
    private List<Entry> filesOf(JsonObject t) {
        List<Entry> list = new ArrayList<>();
        JsonElement f = t.has("files") ? t.get("files") : t.get("file");
        if (f != null) for (JsonElement p : f.isJsonArray() ? f.getAsJsonArray() : toArray(f)) {
            Entry e = s.drive.byPath(p.getAsString());
            if (e != null) list.add(e);
        }
        return list;
    }

    /** The title or episode a file is bound to. */
    String imdbOf(Entry e) {
        for (JsonObject t : titles.values()) {
            if (filesOf(t).contains(e)) return str(t, "imdb_id");
            if (t.has("episodes")) {
                for (JsonElement ep : t.getAsJsonArray("episodes")) if (e.path.equals(str(ep, "file"))) return str(ep, "imdb_id");
            }
        }
        return null;
    }

    /** The image the catalogue uses for posters, covers and avatars: the drive's first picture. */
    String posterUrl() {
        return s.drive.entries.stream().filter(e -> e.kind().equals("image")).findFirst().map(s.drive::url).orElse("");
    }

    // ---- music

    private JsonElement musicHome(Call c) {
        String type = c.str("type", "all");
        User u = c.user();
        JsonArray home = new JsonArray();
        List<Entry> played = tracks().stream().filter(e -> u.state.progress.containsKey(e.fid))
                .sorted(Comparator.comparingLong((Entry e) -> u.state.progress.get(e.fid)[2]).reversed()).collect(Collectors.toList());
        Map<String, Object[]> sections = new LinkedHashMap<>();
        sections.put("recent", new Object[] {"music", "Recently Played", toObjects(items(c, played))});
        sections.put("albums", new Object[] {"album", "Albums", albums()});
        sections.put("artist", new Object[] {"artist", "Artists", artists()});
        sections.put("playlist", new Object[] {"playlist", "Playlists", musicLists(c)});
        sections.put("tag", new Object[] {"tag", "Tags", tags()});
        sections.put("new_added", new Object[] {"music", "New Added", toObjects(items(c, newest()))});
        sections.put("hi-res", new Object[] {"music", "Hi-Res", toObjects(items(c, lossless()))});
        sections.put("multi_play", new Object[] {"music", "Top Tracks", toObjects(items(c, played))});
        sections.put("unplayed", new Object[] {"music", "Not Played Yet", toObjects(items(c, tracks().stream().filter(e -> !played.contains(e)).collect(Collectors.toList())))});
        for (Map.Entry<String, Object[]> e : sections.entrySet()) {
            if (!type.equals("all") && !type.equals(e.getKey())) continue;
            @SuppressWarnings("unchecked")
            List<JsonObject> list = (List<JsonObject>) e.getValue()[2];
            int limit = type.equals("all") ? 15 : c.num("pagelimit", 50);
            JsonArray a = new JsonArray();
            Drive.page(list, type.equals("all") ? 1 : c.num("page", 1), limit).forEach(a::add);
            home.add(obj("type", e.getKey(), "data_type", e.getValue()[0], "title", e.getValue()[1], "list", a, "total", list.size()));
        }
        return home;
    }

    private JsonElement musicDiscovery(Call c) {
        User u = c.user();
        JsonArray a = new JsonArray();
        a.add(obj("title", "Music Station", "custom_cover", posterUrl(), "total", tracks().size()));
        a.add(obj("title", "My Favorite", "custom_cover", posterUrl(), "total", u.state.musicFavourites.size()));
        a.add(obj("title", "My Top Tracks", "custom_cover", posterUrl(), "total", (int) tracks().stream().filter(e -> u.state.progress.containsKey(e.fid)).count()));
        a.add(obj("title", "New Added", "custom_cover", posterUrl(), "total", tracks().size()));
        a.add(obj("title", "Hi-Res", "custom_cover", posterUrl(), "total", lossless().size()));
        return obj("list", a);
    }

    /** The album and artist of an audio file, or null when no album holds it. */
    JsonObject track(Entry e) {
        for (JsonElement a : music.getAsJsonArray("albums")) {
            for (JsonElement t : a.getAsJsonObject().getAsJsonArray("tracks")) {
                if (t.getAsString().equals(e.path)) {
                    JsonObject artist = find(music.getAsJsonArray("artists"), "id", str(a, "artist_id"));
                    return obj("album", str(a, "title"), "album_id", str(a, "id"), "artist", str(artist, "name"), "artist_id", str(artist, "id"));
                }
            }
        }
        return null;
    }

    private List<Entry> tracks() {
        return s.drive.entries.stream().filter(e -> e.kind().equals("audio")).collect(Collectors.toList());
    }

    private List<Entry> newest() {
        List<Entry> list = tracks();
        list.sort(Drive.order("update_desc"));
        return list;
    }

    /** Tracks in a lossless format. */
    private List<Entry> lossless() {
        return tracks().stream().filter(e -> e.ext().equals("wav") || e.ext().equals("flac")).collect(Collectors.toList());
    }

    private List<Entry> tracksOf(JsonObject holder) {
        List<Entry> list = new ArrayList<>();
        for (JsonElement t : holder.getAsJsonArray("tracks")) {
            Entry e = s.drive.byPath(t.getAsString());
            if (e != null) list.add(e);
        }
        return list;
    }

    private List<Entry> others(Entry e) {
        return tracks().stream().filter(t -> t != e).collect(Collectors.toList());
    }

    private JsonObject album(JsonObject a) {
        JsonObject artist = find(music.getAsJsonArray("artists"), "id", str(a, "artist_id"));
        return obj("id", str(a, "id"), "artist_id", str(a, "artist_id"), "title", str(a, "title"), "cover", posterUrl(), "format", str(a, "format"),
                "tags", str(a, "tags"), "release", str(a, "release"), "artist_name", str(artist, "name"), "artist_names", str(artist, "name"),
                "artist_cover", posterUrl(), "song_count", a.getAsJsonArray("tracks").size());
    }

    private List<JsonObject> albums() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement a : music.getAsJsonArray("albums")) list.add(album(a.getAsJsonObject()));
        return list;
    }

    private JsonObject artist(JsonObject a) {
        int albums = 0;
        for (JsonElement al : music.getAsJsonArray("albums")) if (str(al, "artist_id").equals(str(a, "id"))) albums++;
        return obj("id", str(a, "id"), "name", str(a, "name"), "cover", posterUrl(), "album_count", albums, "top", 0);
    }

    private List<JsonObject> artists() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement a : music.getAsJsonArray("artists")) list.add(artist(a.getAsJsonObject()));
        return list;
    }

    private List<JsonObject> tags() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement t : music.getAsJsonArray("tags")) list.add(obj("id", t.getAsString(), "label", t.getAsString(), "img", posterUrl()));
        return list;
    }

    private List<JsonObject> musicLists(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : music.getAsJsonArray("playlists")) {
            List<Entry> files = tracksOf(e.getAsJsonObject());
            list.add(obj("id", str(e, "id"), "name", str(e, "name"), "desc", str(e, "desc"), "cover", posterUrl(), "username",
                    c.user().info.get("username").getAsString(), "music_count", files.size(), "file_list", items(c, files)));
        }
        return list;
    }

    // ---- helpers

    private JsonArray items(Call c, List<Entry> list) {
        return s.drive.items(list, c.user);
    }

    private static JsonElement paged(Call c, List<JsonObject> list) {
        JsonArray a = new JsonArray();
        Drive.page(list, c.num("page", 1), c.num("pagelimit", 20)).forEach(a::add);
        return obj("list", a, "total", list.size());
    }

    private static List<JsonObject> toObjects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        a.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static List<JsonElement> toList(JsonArray a) {
        List<JsonElement> list = new ArrayList<>();
        a.forEach(list::add);
        return list;
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (str(e, key).equals(value)) return e.getAsJsonObject();
        throw new ApiError(StubServer.FAIL, key + " " + value + " not found");
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o == null ? null : o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** An object of key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v instanceof List) o.add(k, StubServer.GSON.toJsonTree(v));
            else o.addProperty(k, String.valueOf(v));
        }
        return o;
    }
}
