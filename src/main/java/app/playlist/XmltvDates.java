package app.playlist;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

public abstract class XmltvDates {
    /**
     * Needs exactly fourteen digits, a space and a numeric offset such as "+0100".
     */
    public static final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z"); // Z = offset suffix

    public static Long parseXmltvTime(String str) {
        if (str == null || g5.n_2.D0(str)) {
            return null;
        }
        try {
            return Long.valueOf(OffsetDateTime.parse(g5.n_2.d1(str).toString(), dateFormatter).toInstant().toEpochMilli());
        } catch (Exception e) {
            // Text that cannot be parsed yields null instead of an exception.
            return null;
        }
    }
}
