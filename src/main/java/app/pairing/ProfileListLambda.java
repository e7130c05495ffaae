/*
 * Composes one button row per index, for profiles when kind is 0 and for movies for any other
 * kind. Each row fetches items.get(index), builds a label, and shows a full-width action button
 * that is disabled while the LibraryViewModel is busy. Its click handler is a
 * ContentSelectionCallback cached in the $composer and rebuilt when either the view model or the
 * row's item changes. Each branch casts without checking, so items must hold ServerProfile objects
 * for kind 0 and ServerMovie objects otherwise.
 */
package app.pairing;

import app.lineup.ContentSelectionCallback;
import app.widgets.DensityUtils;

import java.util.List;

public final class ProfileListLambda extends Y4.l_2 implements X4.g_2 {
    public final int kind;

    /**
     * Indexed by the row number passed to m(). An index outside its bounds fails inside get().
     */
    public final List items;

    public final LibraryViewModel viewModel;

    public ProfileListLambda(List items, LibraryViewModel viewModel, int kind) {
        super(4);
        this.kind = kind;
        this.items = items;
        this.viewModel = viewModel;
    }

    @Override
    public final Object m(Object ptr1, Object ptr2, Object ptr3, Object ptr4) {
        switch (this.kind) {
            case 0:
                {
                    w.c_2 objFalseAdd3 = (w.c_2)ptr1;
                    int sourceCompressed = ((Number)ptr2).intValue();
                    N.p_2 localCallerFrame = (N.p_2)ptr3;
                    int localReturnContext = ((Number)ptr4).intValue();
                    int localReturnContextIntTemp;
                    // The bits under mask 6 are filled in only when both are clear in the incoming
                    // flags: 4 if f() reports the first argument changed, 2 otherwise.
                    if ((localReturnContext & 6) == 0) {
                        localReturnContextIntTemp = (localCallerFrame.f(objFalseAdd3) ? 4 : 2) | localReturnContext;
                    } else {
                        localReturnContextIntTemp = localReturnContext;
                    }

                    // The bits under mask 48 are filled the same way from d(index): 32 or 16. The
                    // body is skipped only if the combined flags masked with 0x93 equal 146 and
                    // B() is true. For example, flags 2 | 16 = 18 give 18 & 0x93 = 18, so the row
                    // is composed. Flags 128 | 16 | 2 = 146 can skip.
                    if ((((localReturnContext & 48) == 0 ? localReturnContextIntTemp | (localCallerFrame.d(sourceCompressed) ? 32 : 16) : localReturnContextIntTemp) & 0x93) == 146 && localCallerFrame.B()) {
                        localCallerFrame.O();
                    } else {
                        ServerProfile rawCursorOffset = (ServerProfile) this.items.get(sourceCompressed);
                        localCallerFrame.T(514642327);
                        LibraryViewModel protoBufValueEntry = this.viewModel;
                        ProfileLogin boxedResult = protoBufValueEntry.getSelection();
                        ServerProfile selectedProfile;
                        String selectedId;
                        // With no selection, or a selection without a profile, selectedId is null
                        // when it is handed to Y4.k_2.a along with this row's id to decide the
                        // check-mark prefix.
                        if (boxedResult != null && (selectedProfile = boxedResult.profile) != null) {
                            selectedId = selectedProfile.id;
                        } else {
                            selectedId = null;
                        }

                        String stackTraceParentStackTrace = Y4.k_2.a(selectedId, rawCursorOffset.id) ? "✓ " : "";
                        String keyPressed = rawCursorOffset.kids ? " (Kids)" : "";
                        String resultCode = Y0.a_2.q(C.o_2.o(stackTraceParentStackTrace), rawCursorOffset.name, keyPressed);
                        boolean isFileBackedAdded = !protoBufValueEntry.isBusy();
                        Z.o_2 formatAdded = androidx.compose.foundation.layout.c_2.e(Z.l_2.a, 1.0F);
                        localCallerFrame.T(-1368865818);
                        // The non-short-circuit | makes both h(viewModel) and f(profile) run every
                        // time. The handler is rebuilt if either reports a change or the slot
                        // holds N.l_2.a.
                        boolean localCallerFrameComposerGet = localCallerFrame.h(protoBufValueEntry) | localCallerFrame.f(rawCursorOffset);
                        Object oCompareTo152646 = localCallerFrame.K();
                        if (localCallerFrameComposerGet || oCompareTo152646 == N.l_2.a) {
                            // Profile rows pass action code 2 to ContentSelectionCallback; movie
                            // rows below pass 3.
                            oCompareTo152646 = new ContentSelectionCallback(protoBufValueEntry, 2, rawCursorOffset);
                            localCallerFrame.d0(oCompareTo152646);
                        }

                        X4.a_2 completableRetainedTask = (X4.a_2)oCompareTo152646;
                        localCallerFrame.p(false);
                        DensityUtils.actionButton(0x180, 0, localCallerFrame, completableRetainedTask, formatAdded, resultCode, isFileBackedAdded);
                        localCallerFrame.p(false);
                    }
                    return K4.A_2.a;
                }
            default:
                {
                    w.c_2 MinRequestSize = (w.c_2)ptr1;
                    int ownerEntityUuid = ((Number)ptr2).intValue();
                    N.p_2 entityUpsertChunkedCallbacks = (N.p_2)ptr3;
                    int databaseApplyRequest = ((Number)ptr4).intValue();
                    int databaseApplyRequestComposerInt;
                    if ((databaseApplyRequest & 6) == 0) {
                        databaseApplyRequestComposerInt = (entityUpsertChunkedCallbacks.f(MinRequestSize) ? 4 : 2) | databaseApplyRequest;
                    } else {
                        databaseApplyRequestComposerInt = databaseApplyRequest;
                    }

                    if ((((databaseApplyRequest & 48) == 0 ? databaseApplyRequestComposerInt | (entityUpsertChunkedCallbacks.d(ownerEntityUuid) ? 32 : 16) : databaseApplyRequestComposerInt) & 0x93) == 146 && entityUpsertChunkedCallbacks.B()) {
                        entityUpsertChunkedCallbacks.O();
                    } else {
                        ServerMovie mutableIdentityListSet = (ServerMovie) this.items.get(ownerEntityUuid);
                        entityUpsertChunkedCallbacks.T(515095950);
                        boolean requestAffected = mutableIdentityListSet.favorite;
                        String bShiftLeft = "";
                        // The star prefix marks favorites. For the suffix, watched takes
                        // precedence over progress, so a watched movie at position 5000 still gets
                        // " · Watched". An unwatched movie at 0 gets no suffix.
                        String inputSizeIgnoredCleared = requestAffected ? "★ " : "";
                        WatchState watchState = mutableIdentityListSet.watch;
                        if (watchState.watched) {
                            bShiftLeft = " · Watched";
                        } else if (watchState.positionMs > 0L) {
                            bShiftLeft = " · Resume";
                        }

                        String resultCode = Y0.a_2.q(C.o_2.o(inputSizeIgnoredCleared).append(mutableIdentityListSet.title).append(" "), mutableIdentityListSet.year, bShiftLeft);
                        LibraryViewModel protoBufValueEntry = this.viewModel;
                        boolean isFileBackedAdded = !protoBufValueEntry.isBusy();
                        Z.o_2 formatAdded = androidx.compose.foundation.layout.c_2.e(Z.l_2.a, 1.0F);
                        entityUpsertChunkedCallbacks.T(-1368849790);
                        // As with profiles, both checks always run, so the movie itself is part of
                        // what invalidates the cached handler.
                        boolean localCallerFrameComposerGet = entityUpsertChunkedCallbacks.h(protoBufValueEntry) | entityUpsertChunkedCallbacks.f(mutableIdentityListSet);
                        Object oCompareTo152646 = entityUpsertChunkedCallbacks.K();
                        if (localCallerFrameComposerGet || oCompareTo152646 == N.l_2.a) {
                            oCompareTo152646 = new ContentSelectionCallback(protoBufValueEntry, 3, mutableIdentityListSet);
                            entityUpsertChunkedCallbacks.d0(oCompareTo152646);
                        }

                        X4.a_2 persistentBand = (X4.a_2)oCompareTo152646;
                        entityUpsertChunkedCallbacks.p(false);
                        DensityUtils.actionButton(0x180, 0, entityUpsertChunkedCallbacks, persistentBand, formatAdded, resultCode, isFileBackedAdded);
                        entityUpsertChunkedCallbacks.p(false);
                    }
                    return K4.A_2.a;
                }
        }
    }
}
