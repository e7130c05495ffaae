/*
 * Picks one list of channel items from the current HomeUiState, keeps each item's
 * playableChannelId that is not null, and passes the target item with that id list to the sink.
 * The variant fixed at construction decides which list is used. getValue is called on each invoke
 * rather than once at construction.
 */
package app.home;

import java.util.ArrayList;
import java.util.Iterator;

import com.syrora.data.db.model.ChannelBrowserItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CollectTitlesAction implements Function0 {
   /**
    * 0 selects liveFavorites, 1 selects recentlyWatchedLive, and any other value selects
    * regionalChannels.
    */
   public final int variant;
   public final Function2 sink;
   public final ChannelBrowserItem target;
   public final N.b0_2 stateHolder;

   public CollectTitlesAction(Function2 sink, ChannelBrowserItem target, N.b0_2 stateHolder, int variant) {
      this.variant = variant;
      this.sink = sink;
      this.target = target;
      this.stateHolder = stateHolder;
   }

   // Hands the non-null channel ids of the chosen list to the sink together with the target.
   @Override
   public final Object invoke() {
      int i = this.variant;
      Unit unit = Unit.INSTANCE;
      switch (i) {
         case 0: {
            // The cast assumes stateHolder holds a HomeUiState; any other value throws
            // ClassCastException here.
            Iterable iterable = ((HomeUiState) this.stateHolder.getValue()).liveFavorites;
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();

            while (it.hasNext()) {
               Object item = it.next();
               String channelId = ((ChannelBrowserItem) item).playableChannelId;
               // Items without a channel id are dropped and order is kept, so ids [a, null, c]
               // yield [a, c]. An empty source list yields an empty list, which is still sent to
               // the sink.
               if (channelId != null) {
                  arrayList.add(channelId);
               }
            }

            this.sink.invoke(this.target, arrayList);
            return unit;
         }
         case 1: {
            Iterable iterable = ((HomeUiState) this.stateHolder.getValue()).recentlyWatchedLive;
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();

            while (it.hasNext()) {
               Object item = it.next();
               String channelId = ((ChannelBrowserItem) item).playableChannelId;
               if (channelId != null) {
                  arrayList.add(channelId);
               }
            }

            this.sink.invoke(this.target, arrayList);
            return unit;
         }
         // Every variant other than 0 or 1, including negative values, lands here.
         default: {
            Iterable iterable = ((HomeUiState) this.stateHolder.getValue()).regionalChannels;
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();

            while (it.hasNext()) {
               Object item = it.next();
               String channelId = ((ChannelBrowserItem) item).playableChannelId;
               if (channelId != null) {
                  arrayList.add(channelId);
               }
            }

            this.sink.invoke(this.target, arrayList);
            return unit;
         }
      }
   }
}
