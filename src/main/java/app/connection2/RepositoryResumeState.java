/*
 * When p runs, it records the result, sets the high bit of label and calls
 * LibraryViewModel.linkPlexServers with the stored viewModel, null and itself, so that method is
 * entered again with this object as its state.
 */
package app.connection2;

import java.util.ArrayList;

public final class RepositoryResumeState extends Q4.c_2 {

   public Object result;
   public int label;
   public LibraryViewModel repository;
   public Object serverRepository;
   public ArrayList serverList;
   public final LibraryViewModel viewModel;


   public RepositoryResumeState(LibraryViewModel viewModel, Q4.c_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object p(Object result) {
      this.result = result;
      // Marks the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      return LibraryViewModel.linkPlexServers(this.viewModel, null, this);
   }
}
