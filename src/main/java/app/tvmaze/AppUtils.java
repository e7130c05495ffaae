/*
 * Mixed utility class. An instance's type number picks which crypto engine createInstance builds
 * and what toString reports, and the same object serves the font, typeface, caption and clock
 * interfaces it implements. fetchEpisodes calls the TVmaze episodes endpoint and hands the JSON to
 * parseEpisodes, while parseShows, stripHtml, normalizeTitle and toSearchKey clean metadata and
 * titles. scheduleTimeout and awaitTimeout share the AsyncTimeout list, head and condition,
 * findMatchingRule searches a sorted newline-separated rule table, and matchSignature and
 * isTrustedPackage compare a package's signing certificate with LogicalCategoryMutator.CONFIGS.
 */
package app.tvmaze;

import app.dao.Headers;
import app.dao.HttpClient;
import app.dao.HttpRequest;
import app.dao.HttpResponse;
import app.dao.RequestUrl;
import app.dao.ResponseBody;
import app.dao.StatusStore;
import app.dao.UrlBuilder;

import app.download.RecordingStatus;

import app.work.ChannelMapper;

import app.billing.PlayBillingHelpers;

import app.graphics2.CaptionTrackItem;
import app.graphics2.PlaylistViewModel;
import app.graphics2.TimedCaptionTrack;

import app.charset.NumberUtils;
import app.charset.StringUtils;

import app.layout.FloatCache;

import app.net.MetadataResolver;
import app.net.TvMazeEpisodeMetadata;
import app.net.TvMazeShowSearchResult;

import app.typeface.FontRequestTypeface;

import app.units.DensityUtils;

import Y4.Intrinsics;

import app.collections.CollectionUtils2;
import app.collections.ListUtils;
import app.collections.Maps;
import app.collections.PairingStatus;

import app.font.ColorConstants;
import app.font.FontFamily;
import app.font.FontStyles;
import app.font.TypefaceResolver;

import app.lists.ItemList;

import app.stream.AsyncTimeout;
import app.stream.Buffer;
import app.stream.FileSystem;
import app.stream.Path;
import app.stream.Watchdog;

import app.paths.FileSystems;

import app.bytes.Tables;

import app.crypto.DigestProvider;

import app.fontrequest.FontHandle;
import app.fontrequest.FontRequest;
import app.fontrequest.FontRequestFactory;

import app.loader.FontLoader;

import app.time.TimeSource;

import app.dialog.DialogBase;

import app.config.Constants;
import app.config.Helper;
import app.config.Holder;

import app.metrics.Loader;
import app.metrics.ResourceKey;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppUtils implements
        DigestProvider ,
        FontRequestFactory  ,
        TypefaceResolver ,
        FontLoader,
        PlaylistViewModel,
        TimeSource
{
    /**
     * Read by createInstance (25, 26, otherwise digest) and toString (19); the constructors
     * without an int set 7 and 29.
     */
    public final int type;

    public AppUtils(int type) {
        this.type = type;
    }

    public boolean accepts(CharSequence value) {return false;}

    @Override
    public long now() {
        // Milliseconds since boot, deep sleep included, so it keeps rising even if the wall clock
        // is changed.
        return SystemClock.elapsedRealtime();
    }

    // Binary search over the newline-separated rules in bytes for the labels starting at labelIndex
    public static final String findMatchingRule(
            byte[] bytes , byte[][] labels ,int labelIndex) {

        var table = PublicSuffixDatabase.e;

        // Bisects by byte offset: each probe backs up from mid to the start of its line, compares
        // that line with the labels joined by dots, then moves high before the line or low past
        // it. For labels {"co","uk"} the compared text is "co.uk". The table must be sorted
        // bytewise with every line ending in a newline byte (10), and the first label needs at
        // least one byte, since it is read before any length check.
        int high = bytes .length;
        for (int low = 0; low < high;) {
            int mid = (low + high) / 2;
            int pos = mid;
            while (pos > -1 && bytes [pos] != 10) pos--;
            int lineStart = pos + 1;
            int lineLen = 1;
            while (bytes [lineStart + lineLen] != 10) lineLen++;
            int rLen = lineStart + lineLen - lineStart;
            int arrIdx = labelIndex;
            int byteIdx = 0, matched = 0, cmpResult, mode = 0;
            do {
                int value;
                // Mode 0 reads the next byte of the current label; mode 1 yields a single '.' (46)
                // between two labels.
                if (mode == 0) {
                    value = labels[arrIdx][byteIdx] & 0xff;
                    table = Tables.LOOKUP;
                } else {
                    value = 46;
                    mode = 0;
                }
                byte b = bytes [lineStart + matched];
                table = Tables.LOOKUP;
                cmpResult = value - (b & 0xff);
                if (cmpResult != 0) break;
                matched++;
                byteIdx++;
                if (matched == rLen) break;
                if (labels[arrIdx].length == byteIdx) {
                    if (arrIdx == labels .length - 1) break;
                    arrIdx++;
                    mode = 1;
                    // Set to -1 so the increment after the dot comparison lands on byte 0 of the
                    // next label.
                    byteIdx = -1;
                }
            } while (true);
            boolean lessThan = cmpResult < 0;
            if (!lessThan) {
                if (cmpResult > 0) {
                    low = lineStart + lineLen + 1;
                    continue;
                }
                // Every compared byte matched, so the shorter side sorts first: fewer label bytes
                // left than line bytes means the labels sort before the line, more means after,
                // and only an equal count is an exact match.
                int lineRemaining = rLen - matched;
                int labelsRemaining = labels[arrIdx].length - byteIdx;
                for (int w = arrIdx + 1, count = labels.length; w < count; w++) labelsRemaining += labels[w].length;
                if (labelsRemaining < lineRemaining) lessThan = true;
                else {
                    if (labelsRemaining > lineRemaining) {
                        low = lineStart + lineLen + 1;
                        continue;
                    }

                    Charset charset = StandardCharsets.UTF_8;
                    Intrinsics.checkNotNullExpressionValue("UTF_8", charset);
                    return new String(bytes , lineStart, rLen, charset);
                }
            }
            // pos is the newline before the probed line (or -1), so the next range ends before
            // that line.
            if (lessThan) high = pos;
        }
        return null;
    }

    public static final List fetchEpisodes(int showId) {
        HttpClient httpClient = MetadataResolver.httpClient;
        // showId goes into the path as given, without a range check.
        String urlStr = "https://api.tvmaze.com/shows/" + showId + "/episodes";
        Intrinsics.checkNotNullParameter("<this>", urlStr);

        var urlBuilder = new UrlBuilder();
        urlBuilder.parse(null, urlStr);
                RequestUrl httpUrl  = urlBuilder.build();

        Map m = new LinkedHashMap<>();
        StatusStore headers = new StatusStore(0);
        headers.add("Accept", "application/json");
                Headers requestHeaders = headers.build();
        byte[] lookup = Tables.LOOKUP;

        Map tags;
        // m is created empty just above, so tags is always Maps.EMPTY here.
        if (m.isEmpty()) {
            tags = Maps.EMPTY;
        } else {
            tags = Collections.unmodifiableMap(new LinkedHashMap<>(m));
            Intrinsics.checkNotNullExpressionValue("{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }", tags);
        }

        HttpRequest request = new HttpRequest(httpUrl, "GET", requestHeaders , null, tags);

        // execute() blocks the calling thread until the response arrives; try-with-resources
        // closes the response on every path, early returns included.
        try(HttpResponse response =
                    httpClient.newCall(request).execute()
        ){
            if (!response.isSuccessful()) return PairingStatus.EMPTY;

            String metadata = null;
            ResponseBody body = response.body;
            String responseBody = (body != null ? body.string() : metadata);
            // A missing body counts as empty text, which the blank check below turns into
            // PairingStatus.EMPTY.
            if (responseBody == null) responseBody = "";

            if (!StringUtils.isBlank(responseBody))
            {
                // A body that is not a JSON array throws here and leaves through the catch below.
                return parseEpisodes(new JSONArray(responseBody));
            }
        } catch (Throwable th) {
            // rethrow never returns; the original throwable, checked or not, leaves unchanged.
            throw rethrow(th);
        }

        return PairingStatus.EMPTY;
    }



    public static final float[] getFloatBuffer() {
        // Allocates one 91-element array the first time and returns that same array while
        // FloatCache.buffer stays set, so callers share and overwrite one storage.
        float[] buffer = FloatCache.buffer;
        if (buffer == null) {
            buffer = new float[91];
            FloatCache.buffer = buffer;
        }
        return buffer;
    }

    public static final void scheduleTimeout(AsyncTimeout source, long timeoutNs, boolean hasDeadline) {
        // The lock is only read here, not taken; callers must already hold AsyncTimeout.lock,
        // because condition.signal below requires its owning lock.
        ReentrantLock reentrantLock = AsyncTimeout.lock;
        // First use creates the sentinel head and starts one daemon watchdog thread, which does
        // not keep the process alive.
        if (AsyncTimeout.head == null) {
            AsyncTimeout.head = new AsyncTimeout();
            Thread thread = new Watchdog("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }
        long now = System.nanoTime();
        // With both limits the earlier wins: at now 1000 with timeoutNs 500 and a deadline at
        // 1300, timeoutAt is min(500, 300) + 1000 = 1300. With neither, nothing can be scheduled
        // and the AssertionError is thrown.
        if (timeoutNs != 0 && hasDeadline) {
            source.timeoutAt = Math.min(timeoutNs, source.deadlineNanoTime() - now) + now;
        } else if (timeoutNs != 0) {
            source.timeoutAt = timeoutNs + now;
        } else if (hasDeadline) {
            source.timeoutAt = source.deadlineNanoTime();
        } else {
            throw new AssertionError();
        }
        long remainingNanos = source.timeoutAt - now;
        AsyncTimeout asyncTimeout = AsyncTimeout.head;
        Intrinsics.checkNotNull(asyncTimeout);
        while (true) {
            if (asyncTimeout.next != null) {
                AsyncTimeout asyncTimeout2 = asyncTimeout.next;
                Intrinsics.checkNotNull(asyncTimeout2);
                // Walks past nodes due no later than this one, so equal timeouts keep first-in,
                // first-out order.
                if (remainingNanos < asyncTimeout2.timeoutAt - now) {
                    break;
                }
                AsyncTimeout temp2 = asyncTimeout.next;
                Intrinsics.checkNotNull(temp2);
                asyncTimeout = temp2;
            } else {
                break;
            }
        }
        source.next = asyncTimeout.next;
        asyncTimeout.next = source;
        // Only a new earliest node needs to wake the watchdog, which may be waiting on the
        // previous first timeout.
        if (asyncTimeout == AsyncTimeout.head) {
            AsyncTimeout.condition.signal();
        }
    }

    public static final Set splitToWordSet(String normalized) {
        HttpClient httpClient = MetadataResolver.httpClient;
        // Tokens split on single spaces are trimmed and those of length 1 or less dropped: "the a
        // big  cat" keeps the, big and cat, losing "a" and the empty token; duplicates collapse in
        // the set.
        Iterable split = StringUtils.split(normalized, new char[]{' '});
        Collection destination = new ArrayList(CollectionUtils2.sizeHint(split, 10));
        for (Object item : split) {
            destination.add(StringUtils.trim(
                    (String) item).toString());
        }
        Collection destination2 = new ArrayList();
        for (Object element : (List) destination) {
            String token = (String) element;
            if (token.length() > 1) {
                destination2.add(element);
            }
        }
        return ListUtils.toSet((List) destination2);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to T lets any Throwable leave a method that declares nothing checked;
        // the return type lets callers write throw rethrow(th).
        throw (T) th;
    }

    public static AsyncTimeout awaitTimeout() throws InterruptedException {

        // Called with AsyncTimeout.lock held, as the awaits below require. Returns an expired
        // node, the head itself after an idle period, or null when the caller should check again.
        AsyncTimeout node = AsyncTimeout.head;
        Intrinsics.checkNotNull(node);
        AsyncTimeout first = node.next;
        // Empty queue: wait up to IDLE_TIMEOUT_MILLIS and return head only if the queue is still
        // empty and at least IDLE_THRESHOLD_NANOS passed; a signal or new node gives null.
        if (first == null) {
            long start = System.nanoTime();
            AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            AsyncTimeout head2 = AsyncTimeout.head;
            Intrinsics.checkNotNull(head2);

            return head2.next == null && System.nanoTime() - start >= AsyncTimeout.IDLE_THRESHOLD_NANOS ? AsyncTimeout.head : null;
        }

        long waitNanos = first.timeoutAt - System.nanoTime();

        // Not yet due: sleep for the remaining time and return null, since the first node may have
        // been removed or replaced meanwhile.
        if (waitNanos > 0) {
            AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }

        AsyncTimeout head3 = AsyncTimeout.head;
        Intrinsics.checkNotNull(head3);
        // Due: unlink the first node and clear its next pointer before handing it back marked with
        // state 2.
        head3.next = first.next;
        first.next = null;
        first.state = 2;
        return first;
    }

    public static String normalizeTitle(String rawTitle) {
        Intrinsics.checkNotNullParameter("rawTitle", rawTitle);
        // Case-sensitive passes run in order. This one drops a leading tag of up to six capitals,
        // digits or plus signs followed by '-' or ':', such as "UK: ".
        Pattern pattern = Pattern.compile("^\\s*[A-Z0-9+]{1,6}\\s*[-:]\\s*");
        Intrinsics.checkNotNullExpressionValue("compile(...)", pattern);
        String result = pattern.matcher(rawTitle).replaceAll("");
        Intrinsics.checkNotNullExpressionValue("replaceAll(...)", result);
        // A leading quality tag must be in capitals and followed by whitespace; lowercase "hd "
        // stays.
        Pattern pattern2 = Pattern.compile("^\\s*(4K|1080P|720P|HD|SD)\\s+");
        Intrinsics.checkNotNullExpressionValue("compile(...)", pattern2);
        String result2 = pattern2.matcher(result).replaceAll("");
        Intrinsics.checkNotNullExpressionValue("replaceAll(...)", result2);
        Pattern pattern3 = Pattern.compile("\\(\\d{4}\\)");
        Intrinsics.checkNotNullExpressionValue("compile(...)", pattern3);
        String result3 = pattern3.matcher(result2).replaceAll("");
        Intrinsics.checkNotNullExpressionValue("replaceAll(...)", result3);
        // Trace: "UK: HD Doctor Who (2005) (GB)" becomes "HD Doctor Who (2005) (GB)", then "Doctor
        // Who (2005) (GB)", then "Doctor Who  (GB)", then here "Doctor Who".
        Pattern pattern4 = Pattern.compile("\\s*\\([A-Z]{2,3}\\)");
        Intrinsics.checkNotNullExpressionValue("compile(...)", pattern4);
        String result4 = pattern4.matcher(result3).replaceAll("");
        Intrinsics.checkNotNullExpressionValue("replaceAll(...)", result4);
        // A standalone four-digit number goes only at the very end, so "Dune 2021" becomes "Dune "
        // before the final collapse and trim.
        Pattern pattern5 = Pattern.compile("\\b\\d{4}\\b$");
        Intrinsics.checkNotNullExpressionValue("compile(...)", pattern5);
        String result5 = pattern5.matcher(result4).replaceAll("");
        Intrinsics.checkNotNullExpressionValue("replaceAll(...)", result5);
        Pattern pattern6 = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue("compile(...)", pattern6);
        String result6 = pattern6.matcher(result5).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue("replaceAll(...)", result6);
        return StringUtils.trim(result6).toString();
    }

    public static Typeface createTypeface(String str, ColorConstants weight, int style) {

        // The plain default face needs style 0 as FontStyles.matches judges it, NORMAL weight and
        // no family name; a null or empty name otherwise gets the default face in the derived
        // style.
        if (FontStyles.matches(style, 0) && Intrinsics.areEqual(weight, ColorConstants.NORMAL) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT;
        }
        int androidTypefaceStyle = DensityUtils.toTypefaceStyle(weight, style);
        if (str == null || str.length() == 0) {
            return Typeface.defaultFromStyle(androidTypefaceStyle);
        }
        return Typeface.create(str, androidTypefaceStyle);
    }

    public static Path fromString(String str, boolean asFile) {
        Intrinsics.checkNotNullParameter("<this>", str);
        FileSystem fileSystem = FileSystems.SYSTEM;
        // The path text is written into a Buffer and parsed by FileSystems.source, with asFile
        // passed through.
        Buffer buffer = new Buffer();
        buffer.writeString(str);
        return FileSystems.source(buffer, asFile);
    }

    public static Path fromFile(File file) {
        String separator = Path.SEPARATOR;
        // File.toString gives the path as the File was built, not a canonical or absolute form.
        String file2 = file.toString();
        Intrinsics.checkNotNullExpressionValue("toString(...)", file2);
        return fromString(file2, false);
    }

    public static String toSearchKey(String rawTitle) {
        Intrinsics.checkNotNullParameter("rawTitle", rawTitle);
        String normalizeTitle = normalizeTitle(rawTitle);
        // normalizeTitle's output goes through toLowerLocale with Locale.US and
        // NumberUtils.replace of "&" with " and " before the filters below.
        Locale locale = Locale.US;
        String replace = NumberUtils.replace(PlayBillingHelpers.toLowerLocale(locale, "US", normalizeTitle, locale, "toLowerCase(...)"), "&", " and ");
        // Every character outside a-z, digits and space becomes a space, uppercase or accented
        // letters included: "law and order: svu" becomes "law and order  svu", then "law and order
        // svu" after collapsing.
        Pattern pattern = Pattern.compile("[^a-z0-9 ]");
        Intrinsics.checkNotNullExpressionValue("compile(...)", pattern);
        String result = pattern.matcher(replace).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue("replaceAll(...)", result);
        Pattern pattern2 = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue("compile(...)", pattern2);
        String result2 = pattern2.matcher(result).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue("replaceAll(...)", result2);
        return StringUtils.trim(result2).toString();
    }

    public static ItemList parseEpisodes(JSONArray array) {
        // One TvMazeEpisodeMetadata per JSON object with a usable season and number; other entries
        // are skipped and a ChannelMapper snapshot is returned.
        ItemList episodes = ChannelMapper.newList();
        int episodeCount = array.length();
        for (int i = 0; i < episodeCount; i++) {
            JSONObject episodeJson = array.optJSONObject(i);
            if (episodeJson != null) {
                // optInt yields 0 for a missing or non-numeric season and only negatives are
                // rejected, so such episodes are kept as season 0.
                Integer season = episodeJson.optInt("season");
                if (season < 0) {
                    season = null;
                }
                if (season != null) {
                    int seasonNumber = season;
                    Integer number = episodeJson.optInt("number");
                    // 0, including the missing-key default, drops the episode.
                    if (number <= 0) {
                        number = null;
                    }
                    if (number != null) {
                        int episodeNumber = number;
                        JSONObject ratingObj = episodeJson.optJSONObject("rating");
                        Double rating = null;
                        if (ratingObj != null) {
                            // optDouble yields NaN for a missing or non-numeric average; NaN and
                            // values at or below 0 leave rating null.
                            double raw = ratingObj.optDouble("average");
                            Double average = Double.isNaN(raw) ? null : Double.valueOf(raw);
                            if (average != null) {
                                double value = average.doubleValue();
                                average = value > 0.0d ? average : null;
                                rating = average;
                            }
                        }
                        HttpClient httpClient = MetadataResolver.httpClient;
                        // isNull is true for a missing key and for JSON null, so stripHtml gets
                        // null in both cases instead of the text "null".
                        String clean = stripHtml(episodeJson.isNull("summary") ? null : episodeJson.optString("summary"));

                        Integer runtime = episodeJson.optInt("runtime");
                        if (runtime <= 0) {
                            runtime = null;
                        }
                        // optString gives an empty string for a missing airdate, which the blank
                        // check turns into null.
                        String airdate = episodeJson.optString("airdate");
                        Intrinsics.checkNotNull(airdate);
                        String airdateOrNull = !StringUtils.isBlank(airdate) ? airdate : null;
                        TvMazeEpisodeMetadata episode = new TvMazeEpisodeMetadata(seasonNumber, episodeNumber, clean, runtime, airdateOrNull, rating);
                        episodes.add(episode);
                    }
                }
            }
        }
        return ChannelMapper.snapshot(episodes);
    }

    public static ItemList parseShows(JSONArray array) {
        // Each entry is expected to wrap its show under "show"; entries without that object are
        // skipped.
        ItemList parseShowList = ChannelMapper.newList();
        int i = 0;
        for (int length = array.length(); i < length; length = length) {
            JSONObject wrapper = array.optJSONObject(i);
            if (wrapper != null) {
                JSONObject show = wrapper.optJSONObject("show");
                if (show != null) {

                    JSONObject image = show.optJSONObject("image");

                    JSONObject ratingObj = show.optJSONObject("rating");
                    JSONArray genresArray = show.optJSONArray("genres");
                    ItemList genres = ChannelMapper.newList();
                    if (genresArray != null) {

                        int j = 0;
                        for (int length2 = genresArray.length(); j < length2; length2 = length2) {
                            String genre = genresArray.optString(j);
                            Intrinsics.checkNotNull(genre);

                            if (!StringUtils.isBlank(genre)) genres.add(genre);

                            j++;
                        }
                    }
                    ItemList list = ChannelMapper.snapshot(genres);

                    String name = show.optString("name");
                    Intrinsics.checkNotNullExpressionValue("optString(...)", name);

                    Integer year = null;

                    String premiered = show.optString("premiered");
                    String premiered2 = premiered;
                    // Year comes from premiered's first four characters; shorter strings,
                    // including the empty one for a missing key, give null, and toIntOrNull
                    // decides non-numeric text.
                    if (premiered.length() < 4) premiered2 = null;
                    if (premiered2 != null) {
                        String substring = premiered2.substring(0, 4);
                        Intrinsics.checkNotNullExpressionValue("substring(...)", substring);

                        year = NumberUtils.toIntOrNull(substring);
                    }

                    String original = null;

                    if (image != null) {
                        original = image.optString("original");
                        if (original != null && StringUtils.isBlank(original))
                            original = null;
                    }
                    // Poster falls back to a non-blank medium image; backdrop below reads original
                    // only, so when original is set both fields hold the same URL.
                    if (original == null) {
                        original = image != null
                                ? image.optString("medium") : null;

                        if (original != null && StringUtils.isBlank(original))
                            original = null;

                    }

                    String poster = original;

                    String original2;

                    if (image == null || null == (original2 = image.optString("original"))) {
                        original2 = null;
                    }
                    else if (StringUtils.isBlank(original2)) {
                        original2 = null;
                    }

                    String backdrop = original2;

                    HttpClient httpClient = MetadataResolver.httpClient;
                    String overview = stripHtml(show.isNull("summary") ? null : show.optString("summary"));
                    Double rating = null;

                    if (ratingObj != null) {
                        double raw = ratingObj.optDouble("average");
                        Double average = Double.isNaN(raw) ? null : Double.valueOf(raw);
                        if (average != null) {
                            double value = average.doubleValue();
                            rating = value > 0.0d ? average : null;
                        }
                    }

                    // A missing id reads as 0 and becomes null like any non-positive id.
                    Integer showId = show.optInt("id");
                    Integer temp = showId;
                    showId = showId.intValue() <= 0 ? null : temp;


                    TvMazeShowSearchResult item =
                            new TvMazeShowSearchResult(name, year,
                                    poster, backdrop, overview, list, rating, showId);
                    parseShowList.add(item);
                }
            }
            i++;
        }
        return ChannelMapper.snapshot(parseShowList);
    }

    public static String stripHtml(String html) {
        if (html == null) {
            return null;
        }
        // Each tag becomes a space, then whitespace collapses: "<p>Hello <b>world</b></p>" gives "
        // Hello  world  " and then "Hello world". Entities are left as they are.
        Pattern pattern = Pattern.compile("<[^>]+>");
        Intrinsics.checkNotNullExpressionValue("compile(...)", pattern);

        String result = pattern.matcher(html).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue("replaceAll(...)", result);

        Pattern pattern2 = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue("compile(...)", pattern2);

        String result2 = pattern2.matcher(result).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue("replaceAll(...)", result2);

        String temp = StringUtils.trim(result2).toString();
        // Text made only of tags or whitespace comes back as null, never as an empty string.
        if (temp == null || StringUtils.isBlank(temp)) {temp = null;}
        return temp;
    }

    public static RecordingStatus valueOfOrFailed(String value) {
        Intrinsics.checkNotNullParameter("value", value);
        try {
             // valueOf needs the exact constant name, case included; an unknown name maps to
             // FAILED instead of throwing.
             return RecordingStatus.valueOf(value);
         } catch (Exception e) {
            return RecordingStatus.FAILED;
        }
    }

    public static final ApiConfig matchSignature(PackageInfo packageInfo, ApiConfig... configs) {

        // A null signatures array means no match; an empty array takes the logged branch below
        // along with arrays of two or more.
        if (packageInfo.signatures != null) {

            if (packageInfo.signatures.length != 1) {
                Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
                return null;
            }

            // The single certificate's bytes are wrapped and the first config that equals the
            // wrapper is returned.
            ChannelSession candidate = new ChannelSession(packageInfo.signatures[0].toByteArray());

            for (int i = 0; i < configs.length; i++) {
                if (configs[i].equals(candidate)) {
                    return configs[i];
                }
            }
        }

        return null;
    }

    public static final boolean isTrustedPackage(PackageInfo packageInfo) {

        // Play Store / Play services that are not system apps may only match the first config
        boolean allowAll = true;

        // The two named packages are held to CONFIGS[0] unless applicationInfo is present and its
        // flags share a bit with 129; every other package is checked against all configs.
        if (packageInfo != null &&
                ( "com.android.vending".equals(packageInfo.packageName) ||
                        "com.google.android.gms".equals(packageInfo.packageName) )) {

            ApplicationInfo applicationInfo = packageInfo.applicationInfo;

            allowAll = applicationInfo != null && (applicationInfo.flags & 129) != 0;
        }

        // A null package or signature array is false without any matching.
        return packageInfo != null && packageInfo.signatures != null &&
                (allowAll
                        ? matchSignature(packageInfo, LogicalCategoryMutator.CONFIGS)
                        : matchSignature(packageInfo, LogicalCategoryMutator.CONFIGS[0])
                ) != null;
    }

    @Override
    public Object createInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the platform's provider lookup; an unavailable algorithm throws
        // NoSuchAlgorithmException.
        switch (type) {
            case 25:  {
                return provider == null
                        ? javax.crypto.KeyAgreement.getInstance(algorithm)
                        : javax.crypto.KeyAgreement.getInstance(algorithm, provider);
            }
            case 26:  {
                return provider == null
                        ? java.security.KeyPairGenerator.getInstance(algorithm)
                        : java.security.KeyPairGenerator.getInstance(algorithm, provider);
            }
            default:
            {
                return provider == null
                        ? MessageDigest.getInstance(algorithm)
                        : MessageDigest.getInstance(algorithm, provider);
            }
        }
    }

    @Override
    public Typeface loadTypeface(FontFamily fontFamily, ColorConstants weight, int style) {

        String f = fontFamily.name;
        // Weight picks a suffix by hundreds: 100 gives -thin, 300 -light, 500 -medium, 800 -black;
        // 400, 600 and 700 keep the bare name, as does any u above 10, such as 11 for weight 1100.
        int u = weight.value / 100;
        if (0 <= u && u < 2) {
            f += "-thin";
        } else if (2 <= u && u < 4) {
            f += "-light";
        } else if (u == 4) {/* normal */} else if (u == 5) {
            f += "-medium";
        } else if (6 <= u && u < 8) {
            /* bold */
        } else if (8 <= u && u < 11) {
            f += "-black";
        }

        Typeface typeface = null;
        if (f.length() != 0) {
            Typeface f1 = createTypeface(f, weight, style);

            // Typeface.create falls back to a default face for an unknown family, so the suffixed
            // face is kept only if it differs from both the styled default and createTypeface's
            // null-name result; otherwise the bare family name is used.
            if (!Intrinsics.areEqual(f1,
                    Typeface.create(Typeface.DEFAULT,
                            DensityUtils.toTypefaceStyle(weight, style))) &&
                    !Intrinsics.areEqual(f1,
                            createTypeface(null, weight, style))) {
                typeface = f1;
            }
        }

        return typeface == null
                ? createTypeface(fontFamily.name, weight, style)
                : typeface;
    }

    @Override
    public CaptionTrackItem createCaptionTrack(long timeMillis, ResourceKey userId, Loader headers) {
        // Only the time is used, passed to DensityUtils.clamp with 0; the user and loader
        // arguments are ignored.
        return new TimedCaptionTrack(DensityUtils.clamp(0L, timeMillis));
    }

    @Override
    public Typeface createDefault(ColorConstants weight, int style) {
        return createTypeface(null, weight, style);
    }

    @Override
    public FontHandle create(FontRequest request) {

        // Copies the request's context, name, callback, no-backup directory and data-loss flag
        // into a new FontRequestTypeface.
        FontRequestTypeface response =
                new FontRequestTypeface(request.context, request.name,
                        request.callback, request.noBackupDirectory, request.allowDataLoss
                );

        return response;
    }

    @Override
    public String toString() {
        switch (type) {
            // Only type 19 has its own name; every other type uses Object.toString.
            case 19:return "RectangleShape";
            default:
                return super.toString();
        }
    }

    public static AppUtils instance;

    public AppUtils() {
        this.type = 7;
        new Helper();
        Holder holder = new Holder();
        holder.first = Constants.FIRST;
        holder.second = Constants.SECOND;
        holder.count = 0;
    }

    public AppUtils(DialogBase dialog) {
        // The dialog argument is not stored; only type 29 is kept.
        this.type = 29;
    }

}
