package app.tvmaze;

import android.content.DialogInterface;

import app.dialog.DialogBase;

public class SilentCancelDialog extends DialogBase
{
    /**
     * The empty override replaces the base cancel handling, so cancelling does nothing here.
     */
    @Override
    public final void onCancel (DialogInterface dialog ) { /* Ignore */ }
}
