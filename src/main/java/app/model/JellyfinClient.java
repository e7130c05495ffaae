/*
 * Talks to a Jellyfin or Emby server over HTTP. authenticate posts a username and password and
 * returns an AuthenticatedUser; fetchItems lists a user's library as LibraryItem objects, and
 * fetchMovies wraps it with a broader fallback query. Both requests carry an X-Emby-Authorization
 * header from buildAuthHeader, built from the fixed identity fields set in the constructor. Every
 * server address first passes through normalizeServerUrl, so malformed addresses fail before any
 * network call. Each response is closed through DbQueryUtil.closeFinally on both success and
 * failure, and checked exceptions leave through rethrow without being declared.
 */
package app.model;

import app.billing.PlayBillingHelpers;

import app.charset.NumberUtils;
import app.charset.StringUtils;

import app.collections.ListUtils;
import app.collections.PairingStatus;

import app.dao.CategoryDaoImpl;
import app.dao.HttpClient;
import app.dao.HttpConstants;
import app.dao.HttpResponse;
import app.dao.MediaTypes;
import app.dao.RequestBody;
import app.dao.RequestBodyImpl;
import app.dao.ResponseBody;

import app.io.closeable.DbQueryUtil;

import Y4.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JellyfinClient {
    /**
     * Media type of the sign-in JSON body, parsed once when the class loads.
     */
    public static final HttpConstants jsonMediaType;
    public final String clientName;
    public final String deviceId;
    public final String deviceName;
    public final HttpClient httpClient;
    public final String version;

    static {
        Pattern pattern = HttpConstants.pattern;
        jsonMediaType = MediaTypes.parse("application/json; charset=utf-8");
    }

    /**
     * The identity strings are fixed and final, so every header this instance builds is identical.
     */
    public JellyfinClient(HttpClient httpClient) {
        this.httpClient = httpClient;
        this.clientName = "SurgePlayer";
        this.deviceName = "Android TV";
        this.deviceId = "surgeplayer-android-tv";
        this.version = "1.0";
    }

    /**
     * Backslashes are doubled before quotes are escaped. In the reverse order, the backslash added
     * in front of a quote would itself be doubled. Example: a"b becomes a\"b, and a\b becomes
     * a\\b.
     */
    public static String escapeJson(String s) {
        return NumberUtils.replace(NumberUtils.replace(s, "\\", "\\\\"), "\"", "\\\"");
    }

    public static String normalizeServerUrl(String url) {
        String trimEnd = StringUtils.trimEnd(StringUtils.trim(url).toString(), '/');
        if (NumberUtils.startsWith(trimEnd, "http://", false) || NumberUtils.startsWith(trimEnd, "https://", false)) {
            return trimEnd;
        }
        throw new IllegalArgumentException("Server address must start with http:// or https://");
    }

    public final AuthenticatedUser authenticate(String serverUrl, String username, String password, String serverType) {
        try {
            Intrinsics.checkNotNullParameter("serverUrl", serverUrl);
            Intrinsics.checkNotNullParameter("username", username);
            Intrinsics.checkNotNullParameter("password", password);
            // The address is normalized before the credentials are checked, so a bad address is
            // reported ahead of a blank username.
            String strNormalizeServerUrl = normalizeServerUrl(serverUrl);
            boolean zEqualsIgnoreCase = serverType.equalsIgnoreCase("Emby");
            String baseUrl = strNormalizeServerUrl;
            if (zEqualsIgnoreCase) {
                if (!NumberUtils.endsWith(strNormalizeServerUrl, "/emby", true)) {
                    baseUrl = strNormalizeServerUrl.concat("/emby");
                }
            }
            // Blank credentials are rejected with IllegalArgumentException before any request is
            // sent.
            if (StringUtils.isBlank(username)) {
                throw new IllegalArgumentException("Username is required");
            }
            if (StringUtils.isBlank(password)) {
                throw new IllegalArgumentException("Password is required");
            }
            // Built through JSONObject, so org.json escapes any quotes or backslashes in the
            // credentials; the body is {"Username":...,"Pw":...}.
            String string = new JSONObject().put("Username", username).put("Pw", password).toString();
            Intrinsics.checkNotNullExpressionValue("toString(...)", string);
            RequestBodyImpl requestBodyCreate = RequestBody.create(string, jsonMediaType);
            // Used as a request builder: URL, headers and the POST body are set on it before
            // buildRequest.
            CategoryDaoImpl categoryDaoImpl = new CategoryDaoImpl(0);
            categoryDaoImpl.setUrl(baseUrl + "/Users/AuthenticateByName");
            categoryDaoImpl.addHeader("Content-Type", "application/json");
            categoryDaoImpl.addHeader("X-Emby-Authorization", buildAuthHeader());
            categoryDaoImpl.setMethod("POST", requestBodyCreate);
            // A synchronous call, so network failures surface here and are rethrown unchanged by
            // the outer catch.
            HttpResponse httpResponseExecute = this.httpClient.newCall(categoryDaoImpl.buildRequest()).execute();
            AuthenticatedUser authenticatedUser;
            try {
                ResponseBody responseBody = httpResponseExecute.body;
                // The body is read before the status is checked, and a missing body becomes "".
                String strString = responseBody != null ? responseBody.string() : null;
                if (strString == null) {
                    strString = "";
                }
                // A failed status raises an IOException naming the server type and code, for
                // example "Emby sign-in failed (HTTP 401)".
                if (!httpResponseExecute.isSuccessful()) {
                    throw new IOException(serverType + " sign-in failed (HTTP " + httpResponseExecute.code + ")");
                }
                // If the status is successful but the body is empty, parsing "" throws
                // JSONException.
                JSONObject jSONObject = new JSONObject(strString);
                // optString yields "" for a missing key, so turning blank into null lets a single
                // null check reject both a missing and an empty token.
                String accessToken = jSONObject.optString("AccessToken");
                if (StringUtils.isBlank(accessToken)) {
                    accessToken = null;
                }
                if (accessToken == null) {
                    throw new IOException(serverType.concat(" did not return an access token"));
                }
                JSONObject userObject = jSONObject.optJSONObject("User");
                if (userObject == null) {
                    throw new IOException(serverType.concat(" did not return user information"));
                }
                String userId = userObject.optString("Id");
                if (StringUtils.isBlank(userId)) {
                    userId = null;
                }
                if (userId == null) {
                    throw new IOException(serverType.concat(" did not return a user ID"));
                }
                // ServerId is optional: when blank it stays null instead of failing the sign-in.
                String serverId = jSONObject.optString("ServerId");
                if (StringUtils.isBlank(serverId)) {
                    serverId = null;
                }
                String nameValue = userObject.optString("Name");
                // When the server returns no name, the username typed in is stored instead.
                String userName = StringUtils.isBlank(nameValue) ? null : nameValue;
                authenticatedUser = new AuthenticatedUser(baseUrl, serverId, userId, userName == null ? username : userName, accessToken);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    DbQueryUtil.closeFinally(httpResponseExecute, th);
                }
            }
            // Closes the response on the success path after the user object has been built.
            DbQueryUtil.closeFinally(httpResponseExecute, null);
            return authenticatedUser;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException and JSONException reach callers as-is, even
            // though the method declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Produces MediaBrowser Client="…", Device="…", DeviceId="…", Version="…", with each value
     * escaped so it cannot break out of its quotes.
     */
    public final String buildAuthHeader() {
        String strEscapeJson = escapeJson(this.clientName);
        String strEscapeJson2 = escapeJson(this.deviceName);
        String strEscapeJson3 = escapeJson(this.deviceId);
        String strEscapeJson4 = escapeJson(this.version);
        StringBuilder sbNewBuilderFive = PlayBillingHelpers.newBuilderFive("MediaBrowser Client=\"", strEscapeJson, "\", Device=\"", strEscapeJson2, "\", DeviceId=\"");
        sbNewBuilderFive.append(strEscapeJson3);
        sbNewBuilderFive.append("\", Version=\"");
        sbNewBuilderFive.append(strEscapeJson4);
        sbNewBuilderFive.append("\"");
        return sbNewBuilderFive.toString();
    }

    /**
     * itemType is inserted into the query unencoded, so a comma list such as "Movie,Video" passes
     * straight through. The address is only normalized here, with no "/emby" appended, so Emby
     * callers must pass the base that authenticate stored.
     */
    public final List fetchItems(String serverUrl, String userId, String accessToken, String itemType) {
        try {
            String strNormalizeServerUrl = normalizeServerUrl(serverUrl);
            String strConcat = strNormalizeServerUrl + "/Users/" + userId + "/Items?Recursive=true&IncludeItemTypes=" + itemType + "&Fields=Overview,Genres,CommunityRating,ProductionYear,Backdrop";
            CategoryDaoImpl categoryDaoImpl = new CategoryDaoImpl(0);
            categoryDaoImpl.setUrl(strConcat);
            // The token also goes into each image URL below as the api_key query value.
            categoryDaoImpl.addHeader("X-Emby-Token", accessToken);
            categoryDaoImpl.addHeader("X-Emby-Authorization", buildAuthHeader());
            HttpResponse httpResponseExecute = this.httpClient.newCall(categoryDaoImpl.buildRequest()).execute();
            List items;
            try {
                ResponseBody responseBody = httpResponseExecute.body;
                String strString = responseBody != null ? responseBody.string() : null;
                if (strString == null) {
                    strString = "";
                }
                if (!httpResponseExecute.isSuccessful()) {
                    // The message says Jellyfin whatever the server type.
                    throw new IOException("Jellyfin library failed (HTTP " + httpResponseExecute.code + ")");
                }
                JSONArray itemsArray = new JSONObject(strString).optJSONArray("Items");
                // A response without an "Items" array yields PairingStatus.INSTANCE instead of a
                // new list.
                if (itemsArray == null) {
                    items = PairingStatus.INSTANCE;
                } else {
                    int length = itemsArray.length();
                    ArrayList arrayList = new ArrayList(length);
                    for (int i = 0; i < length; i++) {
                        JSONObject itemObject = itemsArray.getJSONObject(i);
                        // getString throws when an item has no Id, which aborts the whole listing.
                        String id = itemObject.getString("Id");
                        JSONObject imageTags = itemObject.optJSONObject("ImageTags");
                        // A missing or blank Primary tag leaves primaryTag null, so that item gets
                        // no poster URL.
                        String primaryTag = imageTags != null ? imageTags.optString("Primary") : null;
                        if (primaryTag != null && StringUtils.isBlank(primaryTag)) {
                            primaryTag = null;
                        }
                        JSONArray backdropTags = itemObject.optJSONArray("BackdropImageTags");
                        // Only the first backdrop tag is used. An empty array gives "" from
                        // optString(0), which the next line turns into null.
                        String backdropValue = backdropTags != null ? backdropTags.optString(0) : null;
                        String backdropTag = (backdropValue == null || !StringUtils.isBlank(backdropValue)) ? backdropValue : null;
                        Intrinsics.checkNotNull(id);
                        String name = itemObject.optString("Name");
                        Intrinsics.checkNotNullExpressionValue("optString(...)", name);
                        int iOptInt = itemObject.optInt("ProductionYear", 0);
                        // A missing year, or one of zero or less, becomes null.
                        Integer year = iOptInt > 0 ? Integer.valueOf(iOptInt) : null;
                        String overviewValue = itemObject.optString("Overview");
                        String overview = !StringUtils.isBlank(overviewValue) ? overviewValue : null;
                        JSONArray genresArray = itemObject.optJSONArray("Genres");
                        String strJoinToString = null;
                        if (genresArray != null) {
                            int genreCount = genresArray.length();
                            ArrayList genreList = new ArrayList(genreCount);
                            for (int j = 0; j < genreCount; j++) {
                                genreList.add(genresArray.optString(j));
                            }
                            // Genre names are joined with ", ", so ["Drama","Comedy"] becomes
                            // "Drama, Comedy". A missing Genres array leaves the value null.
                            strJoinToString = ListUtils.joinToString(genreList, ", ", null, null, null, 62);
                        }
                        // NaN serves as the "absent" default, so a missing rating becomes null
                        // while a real one such as 7.4 is kept.
                        double dOptDouble = itemObject.optDouble("CommunityRating", Double.NaN);
                        Double rating = Double.isNaN(dOptDouble) ? null : Double.valueOf(dOptDouble);
                        String posterUrl = primaryTag != null ? strNormalizeServerUrl + "/Items/" + id + "/Images/Primary?tag=" + primaryTag + "&api_key=" + accessToken : null;
                        String backdropUrl = backdropTag != null ? strNormalizeServerUrl + "/Items/" + id + "/Images/Backdrop?tag=" + backdropTag + "&api_key=" + accessToken : null;
                        LibraryItem libraryItem = new LibraryItem(id, name, year, overview, strJoinToString, rating, posterUrl, backdropUrl);
                        arrayList.add(libraryItem);
                    }
                    items = arrayList;
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    DbQueryUtil.closeFinally(httpResponseExecute, th);
                }
            }
            DbQueryUtil.closeFinally(httpResponseExecute, null);
            return items;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Makes at most two requests. It first asks for "Movie"; only if that list is empty and
     * waitForGuide is true does it repeat with "Movie,Video". Otherwise the empty first result is
     * returned.
     */
    public final List fetchMovies(String serverUrl, String userId, String accessToken, boolean waitForGuide) {
        Intrinsics.checkNotNullParameter("serverUrl", serverUrl);
        Intrinsics.checkNotNullParameter("userId", userId);
        Intrinsics.checkNotNullParameter("accessToken", accessToken);
        List movies = fetchItems(serverUrl, userId, accessToken, "Movie");
        if (!movies.isEmpty()) {
            return movies;
        }
        if (waitForGuide) {
            return fetchItems(serverUrl, userId, accessToken, "Movie,Video");
        }
        return movies;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable is
        // thrown unchanged. The method never returns; the RuntimeException return type only lets
        // callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
