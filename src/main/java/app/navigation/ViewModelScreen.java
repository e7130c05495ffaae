/*
 * Composable content that shows ChannelSelectScreen for a MultiViewViewModel. It remembers a
 * MultiViewFactory keyed on app, the PlayerManager and index, wraps it in a ViewModelFactory, and
 * asks ComposeSupport for the ViewModel from the current ViewModelStoreOwner. A remembered
 * NavControllerActions built from the navController field becomes the screen's completion
 * callback.
 */
package app.navigation;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.compose.ComposerCompanion;
import app.compose.EmptyMarker;
import app.compose.UiComposer;
import app.core.Unit;
import app.functions.NoArgFunction;
import app.functions.TwoArgFunction;
import app.multiview.MultiViewViewModel;
import app.player.PlayerManager;
import app.providers.MultiViewFactory;
import app.routing.ImageLoaderBuilder;
import app.runtime.ClassRefs;
import app.util2.ComposeSupport;
import app.viewmodel.ViewModelOwnerLocal;
import com.syrora.SyroRaApp;
import ui.epg.EpgComposablesKt;

public final class ViewModelScreen implements TwoArgFunction {
    public final SyroRaApp app;
    public final PlayerManager repository;
    public final int index;
    /**
     * Typed as ImageLoaderBuilder; it is only passed on to NavControllerActions.
     */
    public final ImageLoaderBuilder navController;

    public ViewModelScreen(SyroRaApp app, PlayerManager repository, int index,
                           ImageLoaderBuilder navController) {
        this.app = app;
        this.repository = repository;
        this.index = index;
        this.navController = navController;
    }

    @Override
    public final Object invoke2(Object _composer, Object _changed) {
        UiComposer composer = (UiComposer) _composer;

        // When the change bits equal 2 and the composer allows skipping, the previous output is
        // kept, and neither factory creation nor ViewModel lookup runs.
        if ((((Number) _changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1201340364);
            boolean changedApp = composer.changedInstance(this.app);
            changedApp |= composer.changedInstance(this.repository);
            changedApp |= composer.changed(this.index);
            Object multiViewFactoryKey = composer.rememberedValue();
            EmptyMarker companion = ComposerCompanion.empty;
            // A new factory is stored only on first composition, while the slot still holds the
            // empty marker, or when app, repository or index changed. For example, a recomposition
            // with index still 4 and the same objects reuses the stored factory.
            if (changedApp || multiViewFactoryKey == companion) {
                multiViewFactoryKey = new MultiViewFactory(this.app, this.repository, this.index);
                composer.updateRememberedValue(multiViewFactoryKey);
            }
            NoArgFunction multiViewFactory = (NoArgFunction) multiViewFactoryKey;
            composer.endGroup(false);

            ViewModelFactory multiViewFactoryObj = new ViewModelFactory(this.app, multiViewFactory);
            composer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner owner = ViewModelOwnerLocal.current(composer);
            if (owner != null) {
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                ViewModel viewModel = ComposeSupport.viewModelOf(ClassRefs.of(MultiViewViewModel.class),
                        owner, null, multiViewFactoryObj, extras, composer);
                composer.endGroup(false);

                MultiViewViewModel vm = (MultiViewViewModel) viewModel;
                composer.startReplaceGroup(-1201327405);
                boolean changedNav = composer.changedInstance(this.navController);
                Object onDoneKey = composer.rememberedValue();
                // onDone is recreated only when navController changes, so ChannelSelectScreen sees
                // the same callback object across recompositions.
                if (changedNav || onDoneKey == companion) {
                    onDoneKey = new NavControllerActions(this.navController, 18);
                    composer.updateRememberedValue(onDoneKey);
                }
                NoArgFunction onDone = (NoArgFunction) onDoneKey;
                composer.endGroup(false);

                EpgComposablesKt.ChannelSelectScreen(vm, this.repository, onDone, composer, 0);
            } else {
                // Reached when ViewModelOwnerLocal yields no owner, which stops composition of
                // this content.
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
        }
        return Unit.INSTANCE;
    }
}
