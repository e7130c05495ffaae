/*
 * DialogFragment whose onCancel override does nothing when the dialog is cancelled.
 */
package app.tvmaze;

import android.content.DialogInterface;

import android.app.DialogFragment;

public class SilentCancelDialog extends DialogFragment
{
    @Override
    public final void onCancel (DialogInterface dialog ) { /* Ignore */ }
}
