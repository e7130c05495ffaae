/*
 * Handles the Uri returned by an activity result launcher by starting a settings export or import
 * for it. The kind fixed at construction picks the work: 0 exports and any other value imports. In
 * both cases the coroutine runs in the viewModelScope of the activity's AccountViewModel, so it is
 * cancelled when that view model is cleared and not when this callback returns.
 */
package app.navigation;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.settings2.AccountViewModel;
import app.settings2.ExportSettingsLambda;
import app.settings2.ImportSettingsLambda;

import com.syrora.MainActivity;

public final class ImportFileResultCallback
implements ActivityResultCallback {
    public final int kind;
    public final MainActivity activity;

    public ImportFileResultCallback(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object object) {
        MainActivity mainActivity = this.activity;
        Uri uri = (Uri) object;
        switch (this.kind) {
            case 0: {
                // A null Uri means no document came back, and no work starts.
                if (uri != null) {
                    AccountViewModel accountViewModel = mainActivity.accountViewModel;
                    // If the activity has no account view model yet, the result is dropped without
                    // an error.
                    if (accountViewModel != null) {
                        // launch returns at once, and the export lambda runs later in the view
                        // model's scope.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(accountViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ExportSettingsLambda(accountViewModel, uri).invoke((Continuation) cont));
                    }
                } else {
                    int stability = MainActivity.stability;
                }
                return;
            }
            default: {
                if (uri != null) {
                    AccountViewModel accountViewModel = mainActivity.accountViewModel;
                    if (accountViewModel != null) {
                        // Same flow as kind 0, but it runs the import lambda.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(accountViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ImportSettingsLambda(accountViewModel, uri).invoke((Continuation) cont));
                    }
                } else {
                    int stability = MainActivity.stability;
                }
                return;
            }
        }
    }
}
