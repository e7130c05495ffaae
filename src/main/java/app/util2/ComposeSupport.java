/*
 * Groups static helpers for Compose-based UI code that share no state with each other or with the
 * two abstract members, which subclasses define over AspectRatioMode. The helpers find a list
 * item's index again from its key, take one axis out of a packed 64-bit measurement, ask the
 * nearest handler to bring bounds into view, and fetch or create a ViewModel from an owner's store
 * inside a replaceable composition group.
 */
package app.util2;

import app.core.Unit;
import app.coroutines.Continuation;
import app.display.AspectRatioMode;
import app.factories.DefaultViewModelFactory;
import app.geometry.Bounds;
import app.gestures.Orientation;
import app.internal.GuideLoadState;
import Y4.Intrinsics;
import app.keys.KeyProvider;
import app.measure.PackedMeasure;
import app.modifier.LogicalCategoryMutator;
import app.node.ApiConfig;
import app.node.BrowseLevel;
import app.node.Section;
import app.provider.ProviderHandle;
import app.providerstore.ModelStoreProvider;
import app.runtime.Composer;
import app.util.Adapter;
import app.scroll.PairingState;
import app.scroll.ScopeHandler;
import app.settings.EpisodeState;
import app.viewmodel.EmptyViewModelExtras;
import app.viewmodel.ViewModelExtras;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ComposeSupport {
    public abstract boolean accepts(AspectRatioMode mode);

    public abstract Object resolve(AspectRatioMode mode);

    /**
     * Returns index unchanged when there is no key, there are no items, or the key already sits at
     * index; otherwise it asks keyProvider where the key is now. For example, index 5 with key "b"
     * now at 2 returns 2, and if the key is gone (getIndex gives -1) it returns 5.
     */
    public static final int indexForKey(int index, Object key, KeyProvider keyProvider) {
        if (key == null || keyProvider.getItemCount() == 0) {
            return index;
        }
        // The bound check keeps getKey from being asked for an index past the end, for example
        // after items were removed.
        if (index < keyProvider.getItemCount() && key.equals(keyProvider.getKey(index))) {
            return index;
        }
        int found = keyProvider.getIndex(key);
        return found != -1 ? found : index;
    }

    // Vertical reads the low 32 bits of the packed value, horizontal the high 32 bits.
    public static final int axisOffset(PackedMeasure packedMeasure, Orientation orientation) {
        // The mask stops vertical from picking up the high half, and horizontal uses an arithmetic
        // shift that keeps the sign; for packedValue 0x0000000300000007, vertical gives 7 and
        // horizontal 3.
        return (int) (orientation == Orientation.Vertical ? packedMeasure.packedValue & 4294967295L : packedMeasure.packedValue >> 32);
    }

    // Returns the suspension marker when the request suspends, otherwise Unit.
    public static final Object runWhenSaved(ApiConfig apiConfig, Bounds bounds, Continuation continuation) {
        // A detached node has no coordinates, so no request is made and Unit is returned at once.
        boolean attached = ((LogicalCategoryMutator) apiConfig).node.attached;
        Unit unit = Unit.INSTANCE;
        if (!attached) {
            return unit;
        }
        // These coordinates are used twice below: as the child to bring into view and inside the
        // EpisodeState request.
        BrowseLevel browseLevel = Section.requireCoordinates(apiConfig);
        ScopeHandler scopeHandler = null;
        if (((LogicalCategoryMutator) apiConfig).node.attached) {
            // The nearest ancestor registered under PairingState.key is used, and without one an
            // Adapter wrapping this node serves as the handler.
            scopeHandler = (ScopeHandler) Section.findAncestor(apiConfig, PairingState.key);
            if (scopeHandler == null) {
                scopeHandler = new Adapter(apiConfig);
            }
        }
        if (scopeHandler == null) {
            return unit;
        }
        Object result = scopeHandler.bringChildIntoView(browseLevel, new EpisodeState(bounds, 17, browseLevel), continuation);
        // Only the suspension marker is passed through and any other result becomes Unit, so the
        // caller sees either suspension or completion.
        return result == app.coroutine.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
    }

    public static final ViewModel viewModelOf(GuideLoadState modelClass, ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory, ViewModelExtras extras, Composer composer) {
        // This group wraps all the lookup work and is closed by endGroup just before the normal
        // return.
        composer.startReplaceableGroup(1673618944);
        Intrinsics.checkParameter("extras", extras);
        ProviderHandle handle;
        // An explicit factory wins and is used with the given extras; otherwise an owner with
        // defaults supplies its default factory, still with the given extras; otherwise
        // DefaultViewModelFactory is paired with EmptyViewModelExtras, and the given extras go
        // unused.
        if (factory != null) {
            ViewModelStore viewModelStore = owner.getViewModelStore();
            Intrinsics.checkParameter("store", viewModelStore);
            handle = new ProviderHandle(viewModelStore, factory, extras);
        } else {
            boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
            if (hasDefaults) {
                ViewModelStore viewModelStore = owner.getViewModelStore();
                ViewModelProvider.Factory defaultViewModelProviderFactory = ((HasDefaultViewModelProviderFactory) owner)
                        .getDefaultViewModelProviderFactory();
                Intrinsics.checkParameter("store", viewModelStore);
                Intrinsics.checkParameter("factory", defaultViewModelProviderFactory);
                handle = new ProviderHandle(viewModelStore, defaultViewModelProviderFactory, extras);
            } else {
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (hasDefaults) {
                    defaultViewModelProviderFactory = ((HasDefaultViewModelProviderFactory) owner)
                            .getDefaultViewModelProviderFactory();
                } else {
                    defaultViewModelProviderFactory = DefaultViewModelFactory.INSTANCE;
                }
                ViewModelExtras defaultViewModelCreationExtras;
                if (hasDefaults) {
                    defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras = EmptyViewModelExtras.INSTANCE;
                }
                Intrinsics.checkParameter("factory", defaultViewModelProviderFactory);
                Intrinsics.checkParameter("extras", defaultViewModelCreationExtras);
                handle = new ProviderHandle(owner.getViewModelStore(), defaultViewModelProviderFactory,
                        defaultViewModelCreationExtras);
            }
        }
        ModelStoreProvider provider = (ModelStoreProvider) handle.impl;
        ViewModel viewModel;
        // Without an explicit key, the key is a fixed prefix plus the class's qualified name, so
        // repeated calls for the same class use the same key; a class with no qualified name is
        // rejected.
        if (key != null) {
            viewModel = provider.getViewModel(modelClass, key);
        } else {
            String qualifiedName = modelClass.getQualifiedName();
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            viewModel = provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }
        composer.endGroup(false);
        return viewModel;
    }
}
