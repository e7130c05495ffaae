/*
 * Runs a one-shot surface channel refresh for a profile. When the enabled value is true and the
 * current BrowserLoadState is not loading, it first sets enabled to false and then passes every
 * captured value to BrowserScreenKt.handleSurfaceChannel. f builds a fresh copy through n and runs
 * p on that copy.
 */
package app.ui.channels;

public final class CategoryRefreshJob extends Q4.i_2 implements X4.e_2 {
   public final N.b0_2 enabled;
   public final N.b0_2 stateFlow;
   public final String profileKey;
   public final ChannelListViewModel repository;
   public final X4.f_2 actions;
   public final X4.e_2 onEvent;
   public final N.b0_2 selectedIds;
   public final N.b0_2 loading;
   public final N.b0_2 pendingIds;
   public final N.b0_2 errorState;
   public final N.b0_2 filter;
   public final N.b0_2 sortMode;

   public CategoryRefreshJob(N.b0_2 enabled, N.b0_2 stateFlow, String profileKey, ChannelListViewModel repository, X4.f_2 actions, X4.e_2 onEvent, N.b0_2 selectedIds, N.b0_2 loading, N.b0_2 pendingIds, N.b0_2 errorState, N.b0_2 filter, N.b0_2 sortMode, O4.d_2 continuation) {
      super(2, continuation);
      this.enabled = enabled;
      this.stateFlow = stateFlow;
      this.profileKey = profileKey;
      this.repository = repository;
      this.actions = actions;
      this.onEvent = onEvent;
      this.selectedIds = selectedIds;
      this.loading = loading;
      this.pendingIds = pendingIds;
      this.errorState = errorState;
      this.filter = filter;
      this.sortMode = sortMode;
   }

   @Override
   public final Object f(Object scope, Object continuation) {
      return ((CategoryRefreshJob)this.n((O4.d_2) continuation, scope)).p(K4.A_2.a);
   }

   /**
    * The incoming value is ignored. The copy shares all captured references and only swaps in the
    * new continuation.
    */
   @Override
   public final O4.d_2 n(O4.d_2 continuation, Object value) {
      return new CategoryRefreshJob(this.enabled, this.stateFlow, this.profileKey, this.repository, this.actions, this.onEvent, this.selectedIds, this.loading, this.pendingIds, this.errorState, this.filter, this.sortMode, continuation);
   }

   @Override
   public final Object p(Object result) {
      K4.a_2.e(result);
      // static read that makes sure BrowserScreenKt is initialized
      int initGuard = BrowserScreenKt.initGuard;
      // Clearing enabled before the call means a later run does nothing until something sets it
      // true again. While loading is true the flag stays set, so a later run can still perform the
      // refresh.
      if (((Boolean)this.enabled.getValue()).booleanValue() && !((BrowserLoadState)this.stateFlow.getValue()).loading) {
         this.enabled.setValue(Boolean.FALSE);
         BrowserScreenKt.handleSurfaceChannel(this.profileKey, this.repository, this.actions, this.onEvent, this.stateFlow, this.enabled, this.selectedIds, this.loading, this.pendingIds, this.errorState, this.filter, this.sortMode);
      }

      return K4.A_2.a;
   }
}
