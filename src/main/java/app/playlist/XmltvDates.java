/*
 * Parses XMLTV timestamps, fourteen digits, a space and a numeric offset, into epoch milliseconds.
 */
package app.playlist;

import java.time.OffsetDateTime;
import kotlin.text.StringsKt;
import java.time.format.DateTimeFormatter;

public abstract class XmltvDates {
    public static final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z"); // Z = offset suffix

    public static Long parseXmltvTime(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return null;
        }
        try {
            // The input is trimmed first. Text without an offset, or text that is otherwise
            // malformed, gives null rather than an exception.
            return Long.valueOf(OffsetDateTime.parse(StringsKt.trim((CharSequence) str).toString(), dateFormatter).toInstant().toEpochMilli());
        } catch (Exception e) {
            return null;
        }
    }
}
