/*
 * Renders one row of a lazy list per call. invoke receives the item scope, the row index, the
 * composer and the caller's change flags. It then either skips the row or reads the item at that
 * index and calls a row composable with click callbacks. caseIndex picks the list: 0 shows
 * RecordingEntity rows, 1 recording groups, 2 collection cards, and any other value a mixed list
 * of section headers and channel rows. The three Object fields change type with caseIndex and are
 * cast in each branch, so an instance must be built with objects that fit its case. Every callback
 * is cached in a composer slot and rebuilt only when one of its checked inputs changes or the slot
 * is empty.
 */
package app.content;

import app.vod.SelectionAction;

import app.graphics.TextComposable;

import app.core.Unit;

import app.runtime.ComposerEmpty;
import app.runtime.MutableState;
import app.runtime.ComposerCompanion;
import app.runtime.Composer;

import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.entity.ChannelEntity;
import com.syrora.data.db.entity.RecordingEntity;

import app.graphics2.ColorKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.home.HomeViewModel;
import app.home.PlexCollectionRef;
import app.cache.CacheRef;
import app.lineup.ContentSelectionCallback;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ThreeArgFunction;
import app.functions.FourArgFunction;
import app.collections2.RecordingGroup;
import app.collections2.CollectionsViewModel;
import app.multiview.ListItem;
import app.multiview.SectionHeader;
import app.multiview.ChannelItem;
import app.ui.home.HomeScreenKt;
import app.errors.CancellationSignal2;
import ui.epg.EpgComposablesKt;
import work.runner.ContentTypeSets;
import androidx.compose.foundation.layout.PaddingKt;
import app.modifier.ModifierCompanion;
import app.text.ColorConstants;
import app.lazylist.ItemScope;
import Y4.LambdaBase;

// Item content lambda for several lazy lists; caseIndex selects which list it renders.
public final class RecordingListLambda extends LambdaBase implements FourArgFunction {
   public final int caseIndex;
   /**
    * Indexed by row position with no bounds check here. Case 2 casts it to ArrayList, so that case
    * needs an ArrayList.
    */
   public final List items;
   /**
    * By case: 0 is a completion handler (TwoArgFunction), 1 is a CollectionsViewModel, 2 is an
    * open handler (OneArgFunction), and every other case is a Set of channel ids used for a
    * membership test.
    */
   public final Object dataSource;
   /**
    * By case: 0 is a RecordingsViewModel, 1 is the MutableState handed to the selection callback,
    * 2 is the Map used for the cache lookup, and every other case is the channel select handler.
    */
   public final Object viewModel;
   /**
    * By case: 0 is a second TwoArgFunction, 1 is a ThreeArgFunction, 2 is a HomeViewModel, and
    * every other case is the CacheRef given only to the first row.
    */
   public final Object handler;

   /**
    * Always builds a case-0 instance. Unlike the five-argument constructor, viewModel comes before
    * handler in its parameter list.
    */
   public RecordingListLambda(List items, TwoArgFunction dataSource, RecordingsViewModel viewModel, TwoArgFunction handler) {
      super(4);
      this.caseIndex = 0;
      this.items = items;
      this.dataSource = dataSource;
      this.viewModel = viewModel;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
      switch (this.caseIndex) {
         case 0: {
             ItemScope itemScope = (ItemScope)itemScopeArg;
             int position = ((Number)indexArg).intValue();
             Composer composer = (Composer)composerArg;
             int flags = ((Number)changedArg).intValue();
             // When the caller has not marked the scope's state (bits 6 clear), it is compared
             // here: 4 means changed, 2 means unchanged. Bits 48 do the same for the position,
             // using 32 and 16.
             if ((flags & 6) == 0) {
                flags |= composer.changed(itemScope) ? 4 : 2;
             }

             if ((flags & 48) == 0) {
                flags |= composer.changedInt(position) ? 32 : 16;
             }

             // Skip the item when its inputs are unchanged and the composer is skipping.
             if ((flags & 147) == 146 && composer.getSkipping()) {
                // 147 tests bits 1, 2, 16 and 128. A result of 146 needs scope and position
                // unchanged (bits 2 and 16), bit 128 set and bit 1 clear. Trace: flags 146 skips;
                // if the scope changed, flags 148 gives 148 & 147 = 144, so the row composes.
                composer.skipToGroupEnd();
             } else {
                // Every startReplaceGroup below is paired with an endGroup, so groups stay
                // balanced; the outer group closes at the end of this branch.
                RecordingEntity entity = (RecordingEntity)this.items.get(position);
                composer.startReplaceGroup(-1536924204);
                composer.startReplaceGroup(-880859647);
                boolean entityChanged = composer.changed(entity);
                TwoArgFunction completionHandler = (TwoArgFunction)this.dataSource;
                // The non-short-circuit | makes both changed calls run every time. The callback is
                // rebuilt when either input changed, or when the slot still holds EMPTY on first
                // composition.
                boolean invalid = entityChanged | composer.changed(completionHandler);
                Object remembered = composer.rememberedValue();
                ComposerEmpty empty = ComposerCompanion.EMPTY;
                if (invalid || remembered == empty) {
                   remembered = new RecordingCompletionCallback(entity, completionHandler);
                   composer.updateRememberedValue(remembered);
                }

                Function0 entityCallback = (Function0)remembered;
                composer.endGroup(false);
                composer.startReplaceGroup(-880851507);
                RecordingsViewModel recordingsViewModel = (RecordingsViewModel)this.viewModel;
                // changedInstance checks the view model and changed checks the entity. The three
                // RecordingDeleteAction callbacks share these inputs and differ only in their last
                // argument: 0, 1 or 2.
                invalid = composer.changedInstance(recordingsViewModel) | composer.changed(entity);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                   remembered = new RecordingDeleteAction(recordingsViewModel, entity, 0);
                   composer.updateRememberedValue(remembered);
                }

                Function0 actionMode0 = (Function0)remembered;
                composer.endGroup(false);
                composer.startReplaceGroup(-880848725);
                invalid = composer.changedInstance(recordingsViewModel) | composer.changed(entity);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                   remembered = new RecordingDeleteAction(recordingsViewModel, entity, 1);
                   composer.updateRememberedValue(remembered);
                }

                Function0 actionMode1 = (Function0)remembered;
                composer.endGroup(false);
                composer.startReplaceGroup(-880846017);
                TwoArgFunction entityHandler = (TwoArgFunction)this.handler;
                invalid = composer.changed(entityHandler) | composer.changed(entity);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                   // Same class as the first callback, but built with the handler first and the
                   // entity second.
                   remembered = new RecordingCompletionCallback(entityHandler, entity);
                   composer.updateRememberedValue(remembered);
                }

                Function0 handlerCallback = (Function0)remembered;
                composer.endGroup(false);
                composer.startReplaceGroup(-880842592);
                invalid = composer.changedInstance(recordingsViewModel) | composer.changed(entity);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                   remembered = new RecordingDeleteAction(recordingsViewModel, entity, 2);
                   composer.updateRememberedValue(remembered);
                }

                Function0 actionMode2 = (Function0)remembered;
                composer.endGroup(false);
                J0_2.j(entity, entityCallback, actionMode0, actionMode1, handlerCallback, actionMode2, composer, 0);
                composer.endGroup(false);
             }

             return Unit.INSTANCE;
         }
         case 1: {
             ItemScope itemScope = (ItemScope)itemScopeArg;
             int position = ((Number)indexArg).intValue();
             Composer composer = (Composer)composerArg;
             int flags = ((Number)changedArg).intValue();
             // Change-flag and skip handling match case 0.
             if ((flags & 6) == 0) {
                flags |= composer.changed(itemScope) ? 4 : 2;
             }

             if ((flags & 48) == 0) {
                flags |= composer.changedInt(position) ? 32 : 16;
             }

             if ((flags & 147) == 146 && composer.getSkipping()) {
                composer.skipToGroupEnd();
             } else {
                RecordingGroup group = (RecordingGroup)this.items.get(position);
                composer.startReplaceGroup(-1943646406);
                composer.startReplaceGroup(214399773);
                CollectionsViewModel collectionsViewModel = (CollectionsViewModel)this.dataSource;
                // The callback is rebuilt when the CollectionsViewModel instance, the group or the
                // ThreeArgFunction changes. The MutableState from viewModel is captured when the
                // callback is built but is not checked.
                boolean invalid = composer.changedInstance(collectionsViewModel) | composer.changed(group);
                ThreeArgFunction selectionHandler = (ThreeArgFunction)this.handler;
                invalid = invalid | composer.changed(selectionHandler);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == ComposerCompanion.EMPTY) {
                   remembered = new SelectionAction(collectionsViewModel, group, (MutableState)this.viewModel, selectionHandler, 1);
                   composer.updateRememberedValue(remembered);
                }

                Function0 onClick = (Function0)remembered;
                composer.endGroup(false);
                ContentTypeSets.RecordingGroupItem(group, onClick, composer, 0);
                composer.endGroup(false);
             }

             return Unit.INSTANCE;
         }
         case 2: {
             ItemScope itemScope = (ItemScope)itemScopeArg;
             int position = ((Number)indexArg).intValue();
             Composer composer = (Composer)composerArg;
             int flags = ((Number)changedArg).intValue();
             if ((flags & 6) == 0) {
                flags |= composer.changed(itemScope) ? 4 : 2;
             }

             if ((flags & 48) == 0) {
                flags |= composer.changedInt(position) ? 32 : 16;
             }

             if ((flags & 147) == 146 && composer.getSkipping()) {
                composer.skipToGroupEnd();
             } else {
                // Only this case casts items to ArrayList before indexing.
                PlexCollectionRef collection = (PlexCollectionRef)((ArrayList)this.items).get(position);
                composer.startReplaceGroup(188527106);
                composer.startReplaceGroup(1668653899);
                OneArgFunction openHandler = (OneArgFunction)this.dataSource;
                // Both card callbacks are ContentSelectionCallback instances that differ in their
                // receiver and in the int passed as the second argument.
                boolean invalid = composer.changed(openHandler) | composer.changed(collection);
                Object remembered = composer.rememberedValue();
                ComposerEmpty empty = ComposerCompanion.EMPTY;
                if (invalid || remembered == empty) {
                   remembered = new ContentSelectionCallback(openHandler, 22, collection);
                   composer.updateRememberedValue(remembered);
                }

                Function0 onClick = (Function0)remembered;
                composer.endGroup(false);
                // The cache lookup runs on every composition, outside any remembered slot. The key
                // is a fixed prefix concatenated with the collection's ratingKey, so each
                // ratingKey maps to its own entry in the Map.
                CacheRef cacheRef = HomeScreenKt.getCacheRef("plex:".concat(collection.ratingKey), (Map)this.viewModel);
                composer.startReplaceGroup(1668661084);
                HomeViewModel homeViewModel = (HomeViewModel)this.handler;
                invalid = composer.changedInstance(homeViewModel) | composer.changed(collection);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                   remembered = new ContentSelectionCallback(homeViewModel, 23, collection);
                   composer.updateRememberedValue(remembered);
                }

                Function0 secondaryAction = (Function0)remembered;
                composer.endGroup(false);
                HomeScreenKt.PlexCollectionCard(collection, onClick, cacheRef, secondaryAction, composer, 0);
                composer.endGroup(false);
             }

             return Unit.INSTANCE;
         }
         default: {
             ItemScope itemScope = (ItemScope)itemScopeArg;
             int position = ((Number)indexArg).intValue();
             Composer composer = (Composer)composerArg;
             int flags = ((Number)changedArg).intValue();
             if ((flags & 6) == 0) {
                flags |= composer.changed(itemScope) ? 4 : 2;
             }

             if ((flags & 48) == 0) {
                flags |= composer.changedInt(position) ? 32 : 16;
             }

             if ((flags & 147) == 146 && composer.getSkipping()) {
                composer.skipToGroupEnd();
             } else {
                ListItem item = (ListItem)this.items.get(position);
                composer.startReplaceGroup(-1580395309);
                // Rows are either SectionHeader or ChannelItem, and each kind gets its own replace
                // group.
                if (item instanceof SectionHeader) {
                   composer.startReplaceGroup(-1580356436);
                   String title = ((SectionHeader)item).title;
                   long color = ColorKt.toColor(4282682111L);
                   long fontSize = J0_2.U(12);
                   ColorConstants headerStyle = ColorConstants.HEADER;
                   float top;
                   // Every header except the one at position 0 gets 12 of top padding, so the list
                   // starts flush and later sections are spaced apart.
                   if (position > 0) {
                      top = 12.0F;
                   } else {
                      top = 0.0F;
                   }

                   TextComposable.Text(title, PaddingKt.o(ModifierCompanion.INSTANCE, 8.0F, top, 0.0F, 4.0F, 4), color, fontSize, null, headerStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
                   composer.endGroup(false);
                } else {
                   if (!(item instanceof ChannelItem)) {
                      // An empty group is opened and closed before throwing, keeping starts and
                      // ends paired for any other item type.
                      composer.startReplaceGroup(2027229488);
                      composer.endGroup(false);
                      throw new CancellationSignal2(0, 0);
                   }

                   composer.startReplaceGroup(-1579876091);
                   ChannelItem channelItem = (ChannelItem)item;
                   ChannelEntity channel = channelItem.channel;
                   String id = channel.getId();
                   // Whether the channel id is in the dataSource Set is passed to ChannelRow as a
                   // flag.
                   boolean contained = ((Set)this.dataSource).contains(id);
                   CacheRef cacheRef;
                   // Only the row at position 0 receives the CacheRef; every other row gets null.
                   if (position == 0) {
                      cacheRef = (CacheRef)this.handler;
                   } else {
                      cacheRef = null;
                   }

                   composer.startReplaceGroup(2027258395);
                   OneArgFunction selectHandler = (OneArgFunction)this.viewModel;
                   // The callback is keyed on the whole item, not only on its channel.
                   boolean invalid = composer.changed(selectHandler) | composer.changed(item);
                   Object remembered = composer.rememberedValue();
                   if (invalid || remembered == ComposerCompanion.EMPTY) {
                      remembered = new ContentSelectionCallback(selectHandler, 25, (ChannelItem)item);
                      composer.updateRememberedValue(remembered);
                   }

                   Function0 onClick = (Function0)remembered;
                   composer.endGroup(false);
                   EpgComposablesKt.ChannelRow(channel, channelItem.playlistName, contained, cacheRef, onClick, composer, 0);
                   composer.endGroup(false);
                }

                // Closes the outer group opened before the type check.
                composer.endGroup(false);
             }

             return Unit.INSTANCE;
         }
      }
   }

   /**
    * Used for every case. The caller chooses caseIndex and must pass field values whose types
    * match that case.
    */
   public RecordingListLambda(List items, Object dataSource, Object handler, Object viewModel, int caseIndex) {
      super(4);
      this.caseIndex = caseIndex;
      this.items = items;
      this.dataSource = dataSource;
      this.handler = handler;
      this.viewModel = viewModel;
   }
}
