/*
 * Creates the ChannelListViewModel for a navigation back stack entry from the application's
 * repository and preferences plus a SavedStateHandle.
 */
package app.navigation;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.navigation.NavBackStackEntry;

import com.syrora.ui.channels.ChannelListViewModel;

import com.syrora.SyroRaApp;

public final class PlaylistViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final SyroRaApp app;

    public PlaylistViewModelFactory(NavBackStackEntry backStackEntry, SyroRaApp syroRaApp, Bundle bundle) {
        // The entry acts as the saved state owner, and the bundle supplies the default values for
        // the handle passed to create.
        super(backStackEntry, bundle);
        this.app = syroRaApp;
    }

    @Override
    public final ViewModel create(String string, Class clazz, SavedStateHandle savedStateHandle) {
        SyroRaApp syroRaApp = this.app;
        return new ChannelListViewModel(syroRaApp.getRepository(), syroRaApp.getPreferences(), savedStateHandle);
    }
}
