/*
 * Static helpers that bridge androidx compat types and framework types, or call framework methods
 * directly. They convert Person objects in both directions, read Icon and DisplayCutout
 * properties, and create asynchronous Handlers. The two Person conversions mirror each other field
 * by field: name, icon, URI, key, bot flag and important flag. Icon parameters are typed Object
 * and cast to the framework Icon, so any other type throws ClassCastException.
 */
package app.platform;

import app.runtime.Checks;

import android.app.Application;
import android.app.Notification;
import android.app.Person;
import android.app.job.JobParameters;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;

import androidx.core.graphics.drawable.IconCompat;

public abstract class PlatformCompat {

    public static Person toPerson(androidx.core.app.Person compatPerson) {
        Person.Builder setName = new Person.Builder().setName(compatPerson.mName);
        IconCompat iconCompat = compatPerson.mIcon;
        // A missing compat icon becomes a null framework icon instead of reaching toIcon, which is
        // given a null Context here.
        Icon toAndroidIcon = iconCompat != null ? iconCompat.toIcon(null) : null;
        Person build = setName.setIcon(toAndroidIcon).setUri(compatPerson.mUri).setKey(compatPerson.mKey).setBot(compatPerson.mIsBot).setImportant(compatPerson.mIsImportant).build();
        return build;
    }

    public static String getProcessName2() {
        String processName = Application.getProcessName();
        // The process name is passed to Checks.checkNotNullExpressionValue before it is returned.
        Checks.checkNotNullExpressionValue("getProcessName()", processName);
        return processName;
    }

    public static androidx.core.app.Person toCompatPerson(Person person) {
        CharSequence name = person.getName();
        Icon icon = person.getIcon();
        // A null framework icon stays null; otherwise IconCompat.createFromIcon wraps it.
        IconCompat iconCompat = icon != null ? IconCompat.createFromIcon(icon) : null;
        String uri = person.getUri();
        String key = person.getKey();
        boolean isBot = person.isBot();
        boolean isImportant = person.isImportant();
        // The fields are set directly on a compat Person created with no arguments, rather than
        // through a builder.
        androidx.core.app.Person compatPerson = new androidx.core.app.Person();
        compatPerson.mName = name;
        compatPerson.mIcon = iconCompat;
        compatPerson.mUri = uri;
        compatPerson.mKey = key;
        compatPerson.mIsBot = isBot;
        compatPerson.mIsImportant = isImportant;
        return compatPerson;
    }

    public static Handler createAsyncHandler(Looper looper) {
        // Handler.createAsync makes a handler whose messages are asynchronous, so synchronization
        // barriers in the looper do not hold them back.
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandlerFallback(Looper looper) {

        // Makes the same call as createAsyncHandler, so the two return equivalent handlers.
        Handler createAsync = Handler.createAsync(looper);
        return createAsync;
    }

    public static void addPerson(Notification.Builder builder, Person n) {
        builder.addPerson(n);
    }

    public static void getNetwork(JobParameters parameters) {
        parameters.getNetwork();
    }

    public static void setSemanticAction(Notification.Action.Builder builder) {
        // Passes 0, which is Notification.Action.SEMANTIC_ACTION_NONE.
        builder.setSemanticAction(0);
    }

    /**
     * The framework throws IllegalStateException when getResId, getResPackage or getUri is called
     * on an icon of a type that does not carry that value.
     */
    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    public static long getVersionCode(PackageInfo info) {
        // getLongVersionCode puts versionCodeMajor in the upper 32 bits and versionCode in the
        // lower 32.
        return info.getLongVersionCode();
    }

    public static int getResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    /**
     * Each safe-inset getter returns the distance in pixels that the cutout takes from that edge.
     */
    public static int getSafeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static String getResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }
}
