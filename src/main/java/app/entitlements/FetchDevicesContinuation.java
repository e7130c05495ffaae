package app.entitlements;

import java.io.IOException;

/**
 * Resume frame for client.get. It keeps the last result and the state label between suspensions.
 */
public final class FetchDevicesContinuation extends Q4.c_2 {
   public Object result;
   public int label;
   public final EntitlementClient client;

   public FetchDevicesContinuation(EntitlementClient client, Q4.c_2 completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object p(Object result) throws IOException {
      this.result = result;
      // Sign bit marks a resumed call for the state machine.
      this.label |= Integer.MIN_VALUE;
      // Re-enters get with this frame, which carries result and label back in.
      return this.client.get(null, null, this);
   }
}
