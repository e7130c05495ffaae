/*
 * Handler that, for message code 1, asks its AvailabilityChecker for a status and, when that
 * status is 1, 2, 3 or 9, wraps the checker's resolution intent in a PendingIntent and passes it
 * to showError; any other message code is only logged.
 */
package app.tvmaze;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.handler.UiHandler;

public final class ApiErrorHandler extends UiHandler
{    public final AvailabilityChecker availability;
    public final Context context;

    public ApiErrorHandler(AvailabilityChecker availabilityChecker, Context context)
    {
        // Uses the constructing thread's looper when it has one, so a handler built on a thread
        // without a looper still runs its messages, on the main looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);

        this.availability = availabilityChecker;
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message)
    {
        int what = message.what;

        if (what != 1)
        { Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + what); }
        else
        {
            int version = Versions.version ;

            AvailabilityChecker checker = this.availability;
            Context context = this.context;

            int sectionId = Section.id;
            int status = checker.resolveStatus(context, version);

            if (status == 1 || status == 2 || status == 3 || status == 9)
            {
                Intent resolutionIntent = checker.getResolutionIntent(context, status, "n");
                PendingIntent activity;

                // A null resolution intent still reaches showError, just with a null
                // PendingIntent.
                if (resolutionIntent == null)
                {
                    activity = null;
                }
                else
                    activity = PendingIntent.getActivity
                            (context, 0, resolutionIntent, 201326592);

                checker.showError(context, status, activity);
            }
        }
    }

}
