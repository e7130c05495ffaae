/*
 * Reads one key from a held JSONObject and returns either its trimmed text or that text as an
 * Integer, chosen by $r8$classId; XtreamVodApi.firstValidString builds it with 0 and
 * firstPositiveInt with 1, then applies it to each candidate key in turn.
 */
package app.xtream;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class JsonFieldMapper implements Function1 {
    public final int $r8$classId;
    public final JSONObject $this_firstNonBlank;

    public JsonFieldMapper(JSONObject json, int classId) {
        this.$r8$classId = classId;
        this.$this_firstNonBlank = json;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any id other than 0 takes the integer path, where a missing key's empty optString text
        // gives null from toIntOrNull.
        switch (this.$r8$classId) {
            case 0:
                // Trimmed string value of the key
                String key = (String) obj;
                String optString = this.$this_firstNonBlank.optString(key);
                return StringsKt.trim((CharSequence) optString).toString();
            default:
                // Trimmed value of the key parsed as an integer, or null
                String key2 = (String) obj;
                String optString2 = this.$this_firstNonBlank.optString(key2);
                return StringsKt.toIntOrNull(StringsKt.trim((CharSequence) optString2).toString());
        }
    }
}
