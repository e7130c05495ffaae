/*
 * A two-argument callback with two behaviors. Mode 0 accepts a pair of programs and stores them in
 * two mutable states, but only if the query state still holds the query this callback was made
 * for. Mode 1 starts the episode player for an episode by launching LaunchEpisodePlayerAction in a
 * coroutine scope. In mode 1 the fields hold other things than their names say: query is the
 * AppScope, queryState is the app, currentProgramState is the VodViewModel, and
 * previousProgramState is the image loader builder.
 */
package app.ui.library;

import app.concurrent.CoroutineBuilders;
import app.core.Unit;
import app.functions.TwoArgFunction;
import app.images.ImageLoaderBuilder;
import Y4.Intrinsics;
import app.navigation.LaunchEpisodePlayerAction;
import app.runtime.MutableState;
import app.scope.AppScope;
import app.ui.vod.VodViewModel;
import com.syrora.SyroRaApp;
import com.syrora.data.db.entity.ProgramEntity;
import com.syrora.data.db.entity.VodEpisodeEntity;

public final class SelectionLambda implements TwoArgFunction {
   public final int mode;
   public final Object query;
   public final Object queryState;
   public final Object currentProgramState;
   public final Object previousProgramState;

   public SelectionLambda(Object query, Object queryState, Object currentProgramState, Object previousProgramState, int mode) {
      this.mode = mode;
      this.query = query;
      this.queryState = queryState;
      this.currentProgramState = currentProgramState;
      this.previousProgramState = previousProgramState;
   }

   @Override
   public final Object invoke2(Object first, Object second) {
      switch(this.mode) {
      case 0:
         ProgramEntity currentProgram = (ProgramEntity)first;
         ProgramEntity previousProgram = (ProgramEntity)second;
         // Results for an older query are dropped. For example, if the callback was made for
         // "news" but the state now holds "sport", neither program state is changed.
         if(Intrinsics.areEqual((String)((MutableState)this.queryState).getValue(), (String)this.query)) {
            ((MutableState)this.currentProgramState).setValue(currentProgram);
            ((MutableState)this.previousProgramState).setValue(previousProgram);
         }

         return Unit.INSTANCE;
      default:
         VodEpisodeEntity episode = (VodEpisodeEntity)first;
         boolean enabled = ((Boolean)second).booleanValue();
         // A null episode throws here, before any coroutine is launched.
         Intrinsics.checkNotNullParameter("episode", episode);
         LaunchEpisodePlayerAction action = new LaunchEpisodePlayerAction((SyroRaApp)this.queryState, (VodViewModel)this.currentProgramState, episode, (ImageLoaderBuilder)this.previousProgramState, enabled, null);
         // The first two launch options are passed as null, and the mask 3 tells launch$default to
         // use its defaults for them.
         CoroutineBuilders.launch$default((AppScope)this.query, null, null, action, 3);
         return Unit.INSTANCE;
      }
   }
}
