/*
 * Holds the PIN dialog entry point, its submit step and a few unrelated static builders, plus
 * index lookups for lazy-list subclasses. PinDialog keeps four remembered states (typed PIN, error
 * message, loading flag, visibility flag) across recompositions. It resolves a scope, focus
 * manager, view and input method manager and passes them with those states to PinEntrySurface
 * inside ComposeViewHost, which also receives onDismiss. submitPin checks the PIN length and
 * starts verification on a coroutine. getContentType and getItemKey turn a global item index into
 * an index within the interval reported by getItemSource.
 */
package app.pin;

import app.work.ChannelMapper;

import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerUtils;
import app.runtime.MutableState;
import app.runtime.ScopeHolder;
import app.runtime.ScopeUpdateRecord;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.image.ComponentRegistry;
import app.image.ImageLoaderBuilder;

import app.image.decode.AdditionalComponent;
import app.image.decode.RegistryComponent;
import app.image.decode.StandardComponent;

import app.textinput2.CompositionLocals;
import app.textinput2.FocusManager;

import app.settings.ComposerGroups;

import app.shape.CornerShape;
import app.shape.Shapes;

import app.startup.VodUiHelpers;

import app.functions.Function0;
import app.functions.OneArgFunction;

import app.serial.SerialDescriptor;
import app.serial.SerialDescriptorBuilder;
import app.serial.SerialDescriptorImpl;
import app.serial.StructureKind;

import app.collections.ArrayUtils;
import app.collections.ListUtils;

import app.collections.persistent.ComposeUtils;

import app.charset.NumberUtils;

import app.text.StringComparisons;
import app.charset.StringUtils;

import app.billing.PlayBillingHelpers;

import app.talbemex.SportsEvent;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;

import app.scope.AppScope;

import app.lazy.LazyItemProvider;

import app.lazy.layout.ItemInfo;
import app.lazy.layout.PlaceholderKey;

/**
 * Abstract only because getItemSource is abstract; the static members work without a subclass.
 */
public abstract class PinDialogs {

    /**
     * $changed holds caller-known change bits per parameter in 3-bit slots (title in 0x6,
     * onPinVerified in 0x30, onDismiss in 0x180, verifyPin in 0xc00, onPinChanged in 0x6000), and
     * $default bit 0x10 marks onPinChanged as not supplied; the three checked callbacks must be
     * non-null.
     */
    public static final void PinDialog(String title, Function0 onPinVerified, Function0 onDismiss, OneArgFunction verifyPin, OneArgFunction onPinChanged, Composer $composer, int $changed, int $default) {
        NumberUtils.checkParameter("onPinVerified", onPinVerified);
        NumberUtils.checkParameter("onDismiss", onDismiss);
        NumberUtils.checkParameter("verifyPin", verifyPin);
        $composer.startRestartGroup(-2111636959);
        int dirty;
        // With no caller info for title, the composer decides: 4 if it changed, 2 if not, so an
        // equal title adds 2 to dirty.
        if (($changed & 6) == 0) {
            dirty = ($composer.changed(title) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= $composer.changedInstance(onPinVerified) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= $composer.changedInstance(onDismiss) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= $composer.changedInstance(verifyPin) ? 2048 : 1024;
        }
        // onPinChanged is optional and falls back to null when not supplied
        int pinChangedDefaulted = $default & 0x10;
        OneArgFunction pinChangedCallback;
        // A defaulted onPinChanged fills both bits of its slot, which the skip test below reads as
        // unchanged.
        if (pinChangedDefaulted != 0) {
            dirty |= 0x6000;
            pinChangedCallback = onPinChanged;
        } else if (($changed & 0x6000) == 0) {
            pinChangedCallback = onPinChanged;
            dirty |= $composer.changedInstance(onPinChanged) ? 16384 : 8192;
        } else {
            pinChangedCallback = onPinChanged;
        }
        // 0x2493 picks bit 0 and the low bit of each slot; 9362 is 2 + 16 + 128 + 1024 + 8192,
        // meaning every parameter reported unchanged and bit 0 is clear, so a skipping composer
        // can skip the whole body.
        if ((dirty & 0x2493) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            InputMethodManager manager = null;
            // The null fallback for a defaulted onPinChanged is applied only when the body
            // actually runs.
            if (pinChangedDefaulted != 0) {
                pinChangedCallback = null;
            }
            $composer.startReplaceGroup(-154107096);
            Object pinRemembered = $composer.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.EMPTY;
            ComposerEmpty structuralPolicy = ComposerEmpty.STRUCTURAL_POLICY;
            // Each state is created only while its slot still holds EMPTY, i.e. on first
            // composition, so the typed text, error, loading and visibility survive
            // recompositions.
            if (pinRemembered == empty) {
                pinRemembered = ComposerUtils.mutableStateOf("", structuralPolicy);
                $composer.updateRememberedValue(pinRemembered);
            }
            MutableState pinText = (MutableState) pinRemembered;
            Object errorRemembered = ComposerGroups.nextGroup($composer, false, -154105517);
            if (errorRemembered == empty) {
                errorRemembered = ComposerUtils.mutableStateOf(null, structuralPolicy);
                $composer.updateRememberedValue(errorRemembered);
            }
            MutableState errorText = (MutableState) errorRemembered;
            Object loadingRemembered = ComposerGroups.nextGroup($composer, false, -154103413);
            if (loadingRemembered == empty) {
                loadingRemembered = ComposerUtils.mutableStateOf(Boolean.FALSE, structuralPolicy);
                $composer.updateRememberedValue(loadingRemembered);
            }
            MutableState isLoading = (MutableState) loadingRemembered;
            Object visibleRemembered = ComposerGroups.nextGroup($composer, false, -154101685);
            if (visibleRemembered == empty) {
                visibleRemembered = ComposerUtils.mutableStateOf(Boolean.FALSE, structuralPolicy);
                $composer.updateRememberedValue(visibleRemembered);
            }
            MutableState passwordVisible = (MutableState) visibleRemembered;
            $composer.end(false);
            Object scopeRemembered = $composer.rememberedValue();
            // A new ScopeHolder is made through rememberScopeHolder only when the slot is empty;
            // otherwise the stored holder's scope is reused.
            AppScope scope = ((ScopeHolder) (scopeRemembered == empty ? PlayBillingHelpers.rememberScopeHolder(ComposerUtils.createCompositionScope($composer), $composer) : scopeRemembered)).scope;
            FocusManager focusManager = (FocusManager) $composer.consume(CompositionLocals.FOCUS_MANAGER);
            View view = (View) $composer.consume(AndroidCompositionLocals_androidKt.f);
            Context context = view.getContext();
            $composer.startReplaceGroup(-154094974);
            boolean contextChanged = $composer.changed(context);
            Object managerRemembered = $composer.rememberedValue();
            // The manager is looked up again only on first composition or when the context
            // changes; a service that is missing or of another type leaves null, which is
            // remembered and passed on.
            if (contextChanged || managerRemembered == empty) {
                Object systemService = view.getContext().getSystemService("input_method");
                if (systemService instanceof InputMethodManager) {
                    manager = (InputMethodManager) systemService;
                }
                $composer.updateRememberedValue(manager);
                managerRemembered = manager;
            }
            InputMethodManager inputManager = (InputMethodManager) managerRemembered;
            $composer.end(false);
            // Radius 20 for the dialog; this shape goes only to PinEntrySurface.
            CornerShape dialogShape = Shapes.rounded(20);
            // dirty >> 6 & 0xe moves onDismiss's slot (bits 7 to 9) into the host's first slot, so
            // an unchanged onDismiss (128) becomes 2, and 0x180 is added on top.
            VodUiHelpers.ComposeViewHost(onDismiss, null,
                    ComposeUtils.composableLambda(-1818849096,
                    new PinEntrySurface(dialogShape, title, scope, verifyPin, focusManager, view, inputManager, onPinVerified, pinChangedCallback, onDismiss, pinText, passwordVisible, errorText, isLoading), $composer), $composer,
                    dirty >> 6 & 0xe | 0x180, 2);
        }
        // When a record comes back, its block gets a PinDialogRestart holding the original
        // arguments and flags.
        ScopeUpdateRecord scopeRecord = $composer.endRestartGroup();
        if (scopeRecord != null) {
            scopeRecord.block = new PinDialogRestart(title, onPinVerified, onDismiss, verifyPin, pinChangedCallback, $changed, $default);
        }
    }

    /**
     * A PIN shorter than 4 characters only sets errorText; for example "123" gets the message and
     * isLoading is left as it was. Otherwise isLoading turns true before the launch, which
     * disables the submit button in PinEntryContent while SubmitPinAction runs on coroutineScope.
     */
    public static final void submitPin(CoroutineScope coroutineScope, MutableState pinText, MutableState errorText, MutableState isLoading, FocusManager focusManager, View rootView, Function0 onPinVerified, OneArgFunction verifyPin, InputMethodManager inputManager, OneArgFunction onUnlock) {
        if (((String) pinText.getValue()).length() < 4) {
            errorText.setValue("PIN must be at least 4 digits");
        } else {
            isLoading.setValue(Boolean.TRUE);
            // Read once here, so edits made after this point do not change the value being
            // verified.
            String pin = (String) pinText.getValue();
            CoroutineBuilders.launch(coroutineScope, null, null, new SubmitPinAction(focusManager, rootView, onPinVerified, verifyPin, pin, isLoading, inputManager, onUnlock, errorText, pinText, null), 3);
        }
    }

    /**
     * Adds three components in a fixed order: a RegistryComponent given the registry itself, then
     * StandardComponent, then AdditionalComponent; the builder itself is returned.
     */
    public static final ImageLoaderBuilder createLoader(Context context) {
        NumberUtils.checkParameter("context", context);
        ImageLoaderBuilder builder = new ImageLoaderBuilder(context);
        ComponentRegistry registry = builder.components;
        registry.add(new RegistryComponent(registry));
        builder.components.add(new StandardComponent());
        builder.components.add(new AdditionalComponent());
        return builder;
    }

    /**
     * Blank names and StructureKind.CLASS are rejected before any building, and kind must be
     * non-null because equals is called on it. The builder lambda runs first and elementNames is
     * read afterwards, so a lambda that adds two elements yields an element count of 2.
     */
    public static final SerialDescriptorImpl buildSerialDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, OneArgFunction builder) {
        NumberUtils.checkParameter("serialName", serialName);
        NumberUtils.checkParameter("builder", builder);
        if (StringUtils.isBlank(serialName)) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        if (kind.equals(StructureKind.CLASS)) {
            throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
        }
        SerialDescriptorBuilder descriptorBuilder = new SerialDescriptorBuilder(serialName);
        builder.invoke(descriptorBuilder);
        return new SerialDescriptorImpl(serialName, kind, descriptorBuilder.elementNames.size(), ArrayUtils.toList(typeParameters), descriptorBuilder);
    }


    /**
     * Finds the interval holding global index i and asks its type function with the local index;
     * an interval starting at 10 turns i = 13 into 3.
     */
    public Object getContentType(int i) {
        ItemInfo info = getItemSource().intervalAt(i);
        int localIndex = i - info.startIndex;
        return info.value.getType().invoke(localIndex);
    }

    public abstract LazyItemProvider getItemSource();

    /**
     * The interval's key function is used only if present and if it returns non-null; otherwise a
     * PlaceholderKey is built from the global index i, so every item gets a non-null key.
     */
    public Object getItemKey(int i) {
        ItemInfo info = getItemSource().intervalAt(i);
        int localIndex = i - info.startIndex;
        OneArgFunction key = info.value.getKey();
        Object itemKey;
        if (key != null) {
            itemKey = key.invoke(localIndex);
            if (itemKey != null) {
                return itemKey;
            }
        }
        itemKey = new PlaceholderKey(i);
        return itemKey;
    }
}
