/*
 * Holds five ComposableLambdaImpl singletons, built once in the static initializer, for the
 * scheduling controls. Four wrap RowScope button contents (schedule, cancel, -5 and +5).
 * scheduleRecordingButton wraps a receiver-less label.
 */
package app.channels.state;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScheduleComposables {

    public static final ComposableLambdaImpl scheduleButton;
    public static final ComposableLambdaImpl cancelTextButton;
    public static final ComposableLambdaImpl scheduleRecordingButton;
    public static final ComposableLambdaImpl minus5Button;
    public static final ComposableLambdaImpl plus5Button;

    static {
        // The arguments are the group key, a false tracking flag, and the fixed block. Keeping
        // each key distinct and unchanged keeps the composer's group identity stable.
        scheduleButton = new ComposableLambdaImpl(
                1165237195,
                false,
                ActionButtonContent.scheduleButton
        );
        cancelTextButton = new ComposableLambdaImpl(
                1551099597,
                false,
                ActionButtonContent.cancelTextButton
        );
        // This wraps a Function2 label that shows "Schedule Recording", unlike the other four
        // fields.
        scheduleRecordingButton = new ComposableLambdaImpl(
                1989119698,
                false,
                ActionLabelContent.scheduleRecordingLabel
        );
        minus5Button = new ComposableLambdaImpl(
                -165709031,
                false,
                ActionButtonContent.minus5Button
        );
        plus5Button = new ComposableLambdaImpl(
                -1303015600,
                false,
                ActionButtonContent.plus5Button
        );
    }
}
