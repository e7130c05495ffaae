/*
 * Two jobs share the stored context. initialize hands a task to a pool that runs at most one
 * background thread. createDependencies builds an AppComponent by chaining providers and factories
 * from a GuideLoadState made from that context. The context must be set, through the two-argument
 * constructor or by assigning the field, before createDependencies is called, or it throws
 * IllegalStateException. The same store provider is shared by the category DAO, the user-list DAO
 * and the Plex connection client, and the root provider combines those three.
 */
package app.startup;

import app.api.ApiClient;

import app.component.AppComponent;
import app.component.Singletons;

import app.dao.CategoryDaoImpl;
import app.dao.PlexConnectionClient;

import app.emoji.Section;

import app.factory.FactoryProvider;

import app.guide.GuideLoadState;

import app.inject.Provider;

import app.io.closeable.FlowUtils;

import app.pairing.PairingState;

import app.providers.Providers;

import app.recording.UserListDaoImpl;

import app.textinput.ProviderFactory;

import app.util.Adapter;

import app.work.ItemClickHandler;

import android.content.Context;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupInitializer implements Section {

    /**
     * Null after the no-argument constructor until it is assigned; createDependencies reads it.
     */
    public Context context;

    public StartupInitializer(Context context, int mode) {
        // mode 1 keeps the application context instead of the given one
        switch (mode) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            // Any mode other than 1 stores the context exactly as given.
            default:
                this.context = context;
                return;
        }
    }

    @Override // app.emoji.Section
    public void initialize(FlowUtils listener) {
        androidx.media3.common.util.c_2 threadFactory = new androidx.media3.common.util.c_2("EmojiCompatInitializer", 2);
        // Zero core threads, a maximum of one and an unbounded queue mean queued tasks run one at
        // a time on a single worker. That worker exits after 15 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        // Lets even core threads time out, so the pool keeps no thread alive once it is idle.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The task receives this initializer, the listener and the pool itself.
        threadPoolExecutor.execute(new ItemClickHandler(this, listener, threadPoolExecutor, 10));
    }

    public AppComponent createDependencies() {
        Context context = this.context;
        if (context != null) {
            // Providers are filled in the order they are later read. contextFactory must be set
            // before the factories built from it, and storeProvider before the adapter and the
            // DAOs.
            AppComponent component = new AppComponent();
            component.singletonsProvider = Providers.provide(Singletons.INSTANCE);
            // The single GuideLoadState built from the context serves both as the component's
            // contextFactory and as the source for every factory below.
            GuideLoadState guideLoadState = new GuideLoadState(context);
            component.contextFactory = guideLoadState;
            FactoryProvider instanceFactory = new FactoryProvider(guideLoadState, 2);
            component.apiClientProvider = Providers.provide(new ApiClient(guideLoadState, 8, instanceFactory));
            GuideLoadState contextFactory = component.contextFactory;
            component.factoryProvider = new FactoryProvider(contextFactory, 1);
            Provider provider = Providers.provide(new FactoryProvider(contextFactory, 0));
            FactoryProvider factoryProvider = component.factoryProvider;
            // The store provider is built from the mode-1 factory together with a provider
            // wrapping the mode-0 factory.
            Provider storeProvider = Providers.provide(new ProviderFactory(factoryProvider, 1, provider));
            component.storeProvider = storeProvider;
            PairingState pairingState = new PairingState();
            GuideLoadState contextFactory2 = component.contextFactory;
            // The adapter combines the context factory, the store provider and a fresh
            // PairingState, and is shared by all three consumers below.
            Adapter adapter = new Adapter(contextFactory2, storeProvider, pairingState, 13);
            Provider singletonsProvider = component.singletonsProvider;
            Provider apiClientProvider = component.apiClientProvider;
            // The same store provider is handed to several consumers
            CategoryDaoImpl categoryDao = new CategoryDaoImpl();
            categoryDao.singletonsProvider = singletonsProvider;
            categoryDao.apiClientProvider = apiClientProvider;
            categoryDao.adapter = adapter;
            categoryDao.storeProvider = storeProvider;
            categoryDao.secondStoreProvider = storeProvider;
            UserListDaoImpl userListDao = new UserListDaoImpl(0);
            userListDao.contextFactory = contextFactory2;
            userListDao.apiClientProvider = apiClientProvider;
            userListDao.storeProvider = storeProvider;
            userListDao.adapter = adapter;
            userListDao.singletonsProvider = singletonsProvider;
            userListDao.secondStoreProvider = storeProvider;
            userListDao.thirdStoreProvider = storeProvider;
            PlexConnectionClient plexConnectionClient = new PlexConnectionClient(singletonsProvider, storeProvider, adapter, storeProvider);
            // The root provider wraps one Adapter over the category DAO, the user-list DAO and the
            // Plex client, and is stored as rootProvider.
            component.rootProvider = Providers.provide(new Adapter(categoryDao, userListDao, plexConnectionClient, 7));
            return component;
        }
        // Example message: "android.content.Context must be set".
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }

    /**
     * Leaves context null, so createDependencies throws until the field is assigned.
     */
    public StartupInitializer() {
    }
}
