/*
 * Calls a player_api.php endpoint for VOD and series listings and turns the JSON replies into
 * Category, VodStream, SeriesStream and SeriesDetail objects. Each public get method builds an
 * action map, hands it with the server URL and credentials to fetchApiBody, parses the returned
 * text with org.json and rethrows any failure unchanged through sneakyThrow. getSeriesInfo does
 * the most work: it numbers each episode using SEASON_EPISODE_REGEX, firstPositiveInt and
 * firstValidString, groups episodes by season and fills series details. toEpisodeEntity and
 * parseDurationMinutes then turn one SeriesEpisode into a VodEpisodeEntity.
 */
package app.xtream;

import A5.B_2;
import A5.C_2;
import A5.G_2;
import A5.H;
import A5.y_2;
import A5.z_2;

import L4.D_2;
import L4.F_2;
import L4.v_2;

import M1.L_2;

import com.syrora.data.db.entity.VodEpisodeEntity;

import app.charset.t_2;
import app.charset.u_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class XtreamVodApi {
    // Finds season and episode numbers such as "S01E02" or "Season 1 Episode 2" in a title
    public static final g5.k_2 SEASON_EPISODE_REGEX = new g5.k_2("(?i)(?:^|[^a-z0-9])s(?:eason)?\\s*0*(\\d{1,2})\\s*[-._ ]*e(?:pisode)?\\s*0*(\\d{1,3})(?:[^0-9]|$)");
    /**
     * Built once in the constructor and shared by every request this instance makes.
     */
    public final z_2 httpClient;

    public XtreamVodApi() {
        // Two time limits, 30 and 60 seconds, are applied through a and b before the client is
        // built.
        y_2 clientBuilder = new y_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.a(30L, timeUnit);
        clientBuilder.b(60L, timeUnit);
        this.httpClient = new z_2(clientBuilder);
    }

    /**
     * Returns null for null input, and when the d1 result is empty or equals null, n/a or none in
     * any letter case, so "None" gives null; otherwise returns that d1 result.
     */
    public static String cleanValue(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = g5.n_2.d1(value).toString();
        if (trimmed == null || trimmed.length() <= 0 || trimmed.equalsIgnoreCase("null") || trimmed.equalsIgnoreCase("n/a") || trimmed.equalsIgnoreCase("none")) {
            return null;
        }
        return trimmed;
    }

    public final String fetchApiBody(String serverUrl, String username, String password, Map map) {
        // The request path is the server URL, passed through e1 with '/', followed by
        // /player_api.php.
        String url = g5.n_2.e1(serverUrl, '/') + "/player_api.php";
        A5.u_2 urlBuilder = new A5.u_2();
        urlBuilder.d(null, url);
        A5.u_2 queryBuilder = urlBuilder.b().f();
        // Credentials are added first, then every entry of map in its iteration order; keys and
        // values are cast to String, so entries of other types throw ClassCastException.
        queryBuilder.a("username", username);
        queryBuilder.a("password", password);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            queryBuilder.a((String) entry.getKey(), (String) entry.getValue());
        }
        B_2 requestBuilder = new B_2(0);
        requestBuilder.d = queryBuilder.b();
        requestBuilder.j();
        C_2 request = requestBuilder.h();
        // Exceptions from this call occur before the try block, so I5.d_2.r only ever receives a
        // response that was actually obtained.
        G_2 response = this.httpClient.a(request).f();
        String body;
        try {
            // When f() is false the reply is rejected with an IllegalStateException whose message
            // carries g after the HTTP prefix.
            if (!response.f()) {
                throw new IllegalStateException(("Xtream VOD API failed: HTTP " + response.g).toString());
            }
            H responseBody = response.j;
            if (responseBody == null) {
                throw new IllegalStateException("Empty Xtream response");
            }
            body = responseBody.m();
        } catch (Throwable th) {
            // On any failure the response is passed to I5.d_2.r with the throwable before it
            // propagates; the success path below passes it with null.
            try {
                throw th;
            } finally {
                I5.d_2.r(response, th);
            }
        }
        I5.d_2.r(response, null);
        return body;
    }

    // Returns the first value among the keys that is not empty, "null", "n/a" or "none"
    public static String firstValidString(JSONObject json, String... keys) {
        if (json == null) {
            return null;
        }
        // An empty keys array uses f5.e_2.a instead of being wrapped in L4.m_2; the loop below
        // applies the mapper held in mapped.c to each key itself and stops at the first acceptable
        // value, so for keys plot and description with plot " N/A " and description "Pilot" the
        // result is "Pilot".
        f5.h_2 mapped = f5.k_2.x0(keys.length == 0 ? f5.e_2.a : new L4.m_2(0, keys), new JsonFieldMapper(json, 0));
        Object result = null;
        for (Iterator iterator = ((f5.i_2) mapped.b).iterator(); iterator.hasNext();) {
            Object key = iterator.next();
            Object invoke = ((X4.c_2) mapped.c).invoke(key);
            String value = (String) invoke;
            // Same rejected words as cleanValue, checked on the trimmed text, so {"plot":" none "}
            // is skipped and a missing key's empty string is skipped too.
            if (value.length() > 0 && !value.equalsIgnoreCase("null") && !value.equalsIgnoreCase("n/a") && !value.equalsIgnoreCase("none")) {
                result = invoke;
                break;
            }
        }
        // Null when json is null, keys is empty or every key is rejected.
        return (String) result;
    }

    // Returns the first value among the keys that parses as a positive integer
    public static Integer firstPositiveInt(JSONObject json, String... keys) {
        if (json == null) {
            return null;
        }
        // Key texts are trimmed and converted with toIntOrNull through JsonFieldMapper case 1; the
        // loop keeps the first value above 0, so {"season":"0"} falls through to the next key, and
        // null comes back if no key qualifies.
        f5.g_2 parsed = f5.k_2.y0(keys.length == 0 ? f5.e_2.a : new L4.m_2(0, keys), new JsonFieldMapper(json, 1));
        f5.f_2 iterator = new f5.f_2(parsed);
        Object result = null;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((Number) next).intValue() > 0) {
                result = next;
                break;
            }
        }
        return (Integer) result;
    }

    public static Integer parseDurationMinutes(String value) {
        // Null input is handled as empty text.
        String trimmed = value != null ? g5.n_2.d1(value).toString() : null;
        if (trimmed == null) {
            trimmed = "";
        }
        Integer plain = u_2.n0(trimmed);
        if (plain != null) {
            // A plain value of 2700 becomes 45 by integer division and 361 becomes 6, while 360
            // stays 360; a result of 0 or below returns null.
            int minutes = plain.intValue();
            // Plain numbers above 360 are taken as seconds
            if (minutes > 360) {
                minutes /= 60;
            }
            return minutes > 0 ? Integer.valueOf(minutes) : null;
        }
        // Otherwise the text is split on ':' by S0, and only parts for which n0 returns non-null
        // are kept, so the size checked below counts usable parts only.
        Iterable parts = g5.n_2.S0(trimmed, new char[]{':'});
        ArrayList numbers = new ArrayList();
        for (String part : (Iterable<String>) parts) {
            Integer number = u_2.n0(part);
            if (number != null) {
                numbers.add(number);
            }
        }
        Integer result = null;
        // Two parts are read as minutes and seconds, three as hours, minutes and seconds, and
        // seconds of 30 or more add one minute: 45:30 gives 46 and 01:20:10 gives 60 + 20 + 0 =
        // 80. Any other part count, or a total of 0, gives null.
        int size = numbers.size();
        if (size != 2) {
            if (size == 3) {
                int minutes = ((Number) numbers.get(0)).intValue() * 60 + ((Number) numbers.get(1)).intValue() + (((Number) numbers.get(2)).intValue() >= 30 ? 1 : 0);
                if (minutes > 0) {
                    result = Integer.valueOf(minutes);
                }
            }
        } else {
            int minutes = ((Number) numbers.get(0)).intValue() + (((Number) numbers.get(1)).intValue() >= 30 ? 1 : 0);
            if (minutes > 0) {
                result = Integer.valueOf(minutes);
            }
        }
        return result;
    }

    /**
     * Copies one parsed episode into a VodEpisodeEntity under the given series id and season and
     * episode numbers. Duration text becomes minutes through parseDurationMinutes, and rating text
     * goes through t_2.d0 only when it is non-null. The episode id is stored as its string form,
     * so a null id throws. The fixed arguments 0L, null, 1 and null are passed unchanged.
     */
    public static VodEpisodeEntity toEpisodeEntity(String seriesVodId, int seasonNumber, int episodeNumber, SeriesEpisode seriesEpisode, long timestamp) {
        String id = seriesEpisode.id.toString();
        EpisodeDetails episodeDetails = seriesEpisode.details;
        Integer durationMinutes = parseDurationMinutes(episodeDetails.duration);
        String rating = episodeDetails.rating;
        Double ratingValue = rating != null ? t_2.d0(rating) : null;
        String containerExtension = seriesEpisode.containerExtension;
        String title = seriesEpisode.title;
        String plot = episodeDetails.plot;
        String releaseDate = episodeDetails.releaseDate;
        return new VodEpisodeEntity(0L, seriesVodId, seasonNumber, episodeNumber, title, null, id, containerExtension, plot, durationMinutes, releaseDate, ratingValue, timestamp, 1, null);
    }

    /**
     * Lists series, optionally for one category, since category_id is sent only when categoryId is
     * non-null. Each array item needs an integer series_id because getInt throws otherwise; the
     * text fields use optString, which yields an empty string for missing keys.
     */
    public final ArrayList getSeries(String serverUrl, String username, String password, Integer categoryId) {
        try {
            M4.g_2 params = new M4.g_2();
            params.put("action", "get_series");
            if (categoryId != null) {
                params.put("category_id", categoryId.toString());
            }
            String body = fetchApiBody(serverUrl, username, password, params.b());
            JSONArray array = new JSONArray(body);
            ArrayList list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                String cover = item.optString("cover");
                JSONArray backdropArray = item.optJSONArray("backdrop_path");
                ArrayList backdrops = new ArrayList();
                // backdrop_path is optional, but when present every element must be readable by
                // getString or the whole call fails.
                if (backdropArray != null) {
                    for (int j = 0; j < backdropArray.length(); j++) {
                        String string = backdropArray.getString(j);
                        backdrops.add(string);
                    }
                }
                // category_id is boxed only when the key exists, so an absent key gives null
                // rather than optInt's 0.
                list.add(new SeriesStream(item.getInt("series_id"), item.optString("name"), cover, item.has("category_id") ? Integer.valueOf(item.optInt("category_id")) : null, item.optString("plot"), item.optString("genre"), item.optString("director"), item.optString("cast"), item.optString("rating"), backdrops));
            }
            return list;
        } catch (Throwable thrown) {
            // Any throwable, such as a JSONException from parsing or an IllegalStateException from
            // fetchApiBody, leaves with its original type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends action get_series_categories and expects a JSON array; a missing category_name falls
     * back to Uncategorized, while a missing or non-numeric category_id throws from getInt.
     */
    public final ArrayList getSeriesCategories(String serverUrl, String username, String password) {
        try {
            String body = fetchApiBody(serverUrl, username, password, D_2.a0(new K4.j_2("action", "get_series_categories")));
            JSONArray array = new JSONArray(body);
            ArrayList list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                list.add(new Category(item.getInt("category_id"), item.optString("category_name", "Uncategorized")));
            }
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fetches one series with get_series_info and returns null when the reply has no episodes
     * object. Otherwise it numbers every episode listed under a numeric season key, groups it into
     * seasonMap by its resolved season and wraps it with its details; the seasons and the
     * series-level info then become a SeriesDetail. A reply that is not a JSON object, or an
     * episode element that is not an object, throws and is rethrown unchanged.
     */
    public final SeriesDetail getSeriesInfo(String serverUrl, String username, String password, int seriesId) {
        try {
            String body = fetchApiBody(serverUrl, username, password, L4.C_2.d0(new K4.j_2[]{new K4.j_2("action", "get_series_info"), new K4.j_2("series_id", String.valueOf(seriesId))}));
            JSONObject root = new JSONObject(body);
            LinkedHashMap seasonMap = new LinkedHashMap();
            JSONObject episodesJson = root.optJSONObject("episodes");
            if (episodesJson != null) {
                // The series-level info object is read once here; when it is absent, every series
                // field below ends up null and backdrops fall back to v_2.d.
                JSONObject info = root.optJSONObject("info");
                Iterator<String> keys = episodesJson.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    // Season keys for which n0 returns null are skipped along with all their
                    // episodes; a numeric key serves only as the last fallback for the season
                    // number.
                    Integer seasonKey = u_2.n0(next);
                    if (seasonKey != null) {
                        int keySeason = seasonKey.intValue();
                        JSONArray episodeArray = episodesJson.optJSONArray(next);
                        if (episodeArray != null) {
                            for (int index = 0; index < episodeArray.length(); index++) {
                                JSONObject episodeJson = episodeArray.getJSONObject(index);
                                JSONObject episodeInfo = episodeJson.optJSONObject("info");
                                String title = episodeJson.optString("title");
                                // Only this trimmed copy is matched against the pattern; the
                                // SeriesEpisode keeps the raw optString title.
                                String trimmedTitle = title != null ? g5.n_2.d1(title).toString() : null;
                                if (trimmedTitle == null) {
                                    trimmedTitle = "";
                                }
                                // Season and episode numbers written in the title take precedence
                                g5.h_2 match = SEASON_EPISODE_REGEX.b(0, trimmedTitle);
                                K4.j_2 pair;
                                if (match != null) {
                                    Integer matchedSeason = u_2.n0((String) ((F_2) match.a()).get(1));
                                    if (matchedSeason != null) {
                                        Integer matchedEpisode = u_2.n0((String) ((F_2) match.a()).get(2));
                                        if (matchedEpisode != null) {
                                            pair = new K4.j_2(matchedSeason, matchedEpisode);
                                            // A title such as S00E05 matches with season 0, and
                                            // the whole match is then dropped, so both numbers
                                            // come from the fallbacks.
                                            if (matchedSeason.intValue() <= 0 || matchedEpisode.intValue() <= 0) {
                                                pair = null;
                                            }
                                        } else {
                                            pair = null;
                                        }
                                    } else {
                                        pair = null;
                                    }
                                } else {
                                    pair = null;
                                }
                                int seasonNumber;
                                if (pair != null) {
                                    seasonNumber = ((Number) pair.d).intValue();
                                } else {
                                    // Season fallbacks run in this order: the episode's season,
                                    // then info season or season_num, then the numeric key, so an
                                    // episode titled Pilot with no season fields listed under key
                                    // "2" lands in season 2.
                                    Integer season = firstPositiveInt(episodeJson, "season");
                                    if (season != null) {
                                        seasonNumber = season.intValue();
                                    } else {
                                        Integer infoSeason = firstPositiveInt(episodeInfo, "season", "season_num");
                                        seasonNumber = infoSeason != null ? infoSeason.intValue() : keySeason;
                                    }
                                }
                                int episodeNumber;
                                if (pair != null) {
                                    episodeNumber = ((Number) pair.e).intValue();
                                } else {
                                    Integer episode = firstPositiveInt(episodeJson, "episode_num", "episode");
                                    if (episode != null) {
                                        episodeNumber = episode.intValue();
                                    } else {
                                        Integer infoEpisode = firstPositiveInt(episodeInfo, "episode_num", "episode");
                                        // As a last resort the episode is numbered by its
                                        // position, so the third element of a season array without
                                        // episode fields becomes episode 3.
                                        episodeNumber = infoEpisode != null ? infoEpisode.intValue() : index + 1;
                                    }
                                }
                                List episodes;
                                // Grouping uses the resolved season, so an episode can land in a
                                // different season from the key it was listed under; as a
                                // LinkedHashMap, seasonMap keeps seasons in first-seen order.
                                Object existing = seasonMap.get(Integer.valueOf(seasonNumber));
                                if (existing == null) {
                                    episodes = new ArrayList();
                                    seasonMap.put(Integer.valueOf(seasonNumber), episodes);
                                } else {
                                    episodes = (List) existing;
                                }
                                // optInt gives 0 when id is missing or not numeric, so such
                                // episodes still carry an id.
                                Integer id = episodeJson.optInt("id");
                                String containerExtension = episodeJson.optString("container_extension");
                                // Plot prefers the episode's info object and then the episode
                                // itself, each tried over plot, description and overview in that
                                // order.
                                String plot = firstValidString(episodeInfo, "plot", "description", "overview");
                                if (plot == null) {
                                    plot = firstValidString(episodeJson, "plot", "description", "overview");
                                }
                                String duration = firstValidString(episodeInfo, "duration", "runtime");
                                // Without duration or runtime text, a positive duration_secs is
                                // divided by 60 and passed with 1 to o2.a_2.F, so 2700 becomes
                                // F(45, 1); a value of 0 or a missing key leaves duration null.
                                if (duration == null && episodeInfo != null) {
                                    long optLong = episodeInfo.optLong("duration_secs");
                                    Long seconds = optLong > 0L ? Long.valueOf(optLong) : null;
                                    if (seconds != null) {
                                        duration = String.valueOf(o2.a_2.F(seconds.longValue() / 60L, 1L));
                                    }
                                }
                                // Release date takes the first valid value of four key spellings,
                                // and rating a single key, both read only from the episode's info
                                // object.
                                episodes.add(new SeriesEpisode(id, episodeNumber, title, containerExtension, new EpisodeDetails(plot, duration, firstValidString(episodeInfo, "release_date", "releasedate", "releaseDate", "airdate"), firstValidString(episodeInfo, "rating"))));
                            }
                        }
                    }
                }
                Set entrySet = seasonMap.entrySet();
                // The entries, and then each season's episode list, go through L4.n_2.d1 with
                // O5.h_2(7) and O5.h_2(8) before the SeasonEpisodes objects are built.
                Iterable sortedEntries = L4.n_2.d1((Iterable) entrySet, new O5.h_2(7));
                ArrayList seasons = new ArrayList(L4.p_2.A0(sortedEntries, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedEntries) {
                    Integer number = (Integer) entry.getKey();
                    List seasonEpisodes = (List) entry.getValue();
                    seasons.add(new SeasonEpisodes(number.intValue(), L4.n_2.d1(seasonEpisodes, new O5.h_2(8))));
                }
                JSONArray backdropArray;
                List backdrops;
                if (info != null && (backdropArray = info.optJSONArray("backdrop_path")) != null) {
                    M4.c_2 listBuilder = L_2.s();
                    int length = backdropArray.length();
                    for (int i = 0; i < length; i++) {
                        String backdrop = backdropArray.optString(i);
                        // Elements for which g5.n_2.D0 is true are left out, and only the first
                        // kept element reaches SeriesInfo, through N0.
                        if (g5.n_2.D0(backdrop)) {
                            backdrop = null;
                        }
                        if (backdrop != null) {
                            listBuilder.add(backdrop);
                        }
                    }
                    backdrops = L_2.j(listBuilder);
                } else {
                    backdrops = null;
                }
                if (backdrops == null) {
                    backdrops = v_2.d;
                }
                String name;
                // Each text field becomes null when info is absent or when D0 holds for its
                // optString value; rating below skips this check and goes straight to t_2.d0.
                if (info == null || (name = info.optString("name")) == null || g5.n_2.D0(name)) {
                    name = null;
                }
                String seriesPlot;
                if (info == null || (seriesPlot = info.optString("plot")) == null || g5.n_2.D0(seriesPlot)) {
                    seriesPlot = null;
                }
                String genre;
                if (info == null || (genre = info.optString("genre")) == null || g5.n_2.D0(genre)) {
                    genre = null;
                }
                String director;
                if (info == null || (director = info.optString("director")) == null || g5.n_2.D0(director)) {
                    director = null;
                }
                String cast;
                if (info == null || (cast = info.optString("cast")) == null || g5.n_2.D0(cast)) {
                    cast = null;
                }
                String ratingText;
                Double rating = (info == null || (ratingText = info.optString("rating")) == null) ? null : t_2.d0(ratingText);
                Integer year = null;
                if (info != null) {
                    String releaseDate = info.optString("releaseDate");
                    // Year is taken from the first four characters of releaseDate, so "2019-05-01"
                    // passes "2019" to n0, and shorter text leaves year null; only this one key
                    // spelling is read at series level, unlike the four tried per episode.
                    if (releaseDate != null && releaseDate.length() >= 4) {
                        String substring = releaseDate.substring(0, 4);
                        year = u_2.n0(substring);
                    }
                }
                String cover;
                if (info == null || (cover = info.optString("cover")) == null || g5.n_2.D0(cover)) {
                    cover = null;
                }
                SeriesInfo seriesInfo = new SeriesInfo(name, seriesPlot, genre, director, cast, rating, year, cover, (String) L4.n_2.N0(backdrops));
                return new SeriesDetail(seasons, seriesInfo);
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same shape as getSeriesCategories but with action get_vod_categories, producing the same
     * Category type.
     */
    public final ArrayList getVodCategories(String serverUrl, String username, String password) {
        try {
            String body = fetchApiBody(serverUrl, username, password, D_2.a0(new K4.j_2("action", "get_vod_categories")));
            JSONArray array = new JSONArray(body);
            ArrayList list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                list.add(new Category(item.getInt("category_id"), item.optString("category_name", "Uncategorized")));
            }
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lists VOD streams through get_vod_streams, adding category_id only for a non-null
     * categoryId. stream_id is required through getInt; category_id and year are boxed only when
     * present, though a present non-numeric value still becomes optInt's 0.
     */
    public final ArrayList getVodStreams(String serverUrl, String username, String password, Integer categoryId) {
        try {
            M4.g_2 params = new M4.g_2();
            params.put("action", "get_vod_streams");
            if (categoryId != null) {
                params.put("category_id", categoryId.toString());
            }
            String body = fetchApiBody(serverUrl, username, password, params.b());
            JSONArray array = new JSONArray(body);
            ArrayList list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                list.add(new VodStream(item.getInt("stream_id"), item.optString("name"), item.optString("stream_icon"), item.has("category_id") ? Integer.valueOf(item.optInt("category_id")) : null, item.optString("container_extension"), item.optString("rating"), item.has("year") ? Integer.valueOf(item.optInt("year")) : null, item.optString("plot"), item.optString("genre"), item.optString("director"), item.optString("cast")));
            }
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets callers write throw sneakyThrow(thrown); this method never
        // returns normally, so the caught throwable keeps its original type.
        throw (T) thrown;
    }
}
