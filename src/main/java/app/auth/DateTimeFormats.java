/*
 * Holds one shared formatter that joins date and time with a colon.
 */
package app.auth;

import java.time.format.DateTimeFormatter;

public abstract class DateTimeFormats {
    public static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH:mm:ss");
}
