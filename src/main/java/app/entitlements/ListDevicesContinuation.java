/*
 * A resume frame for client.post. It keeps the resumed result, flags the label and re-enters post
 * with null arguments, so that post restores its progress from this frame.
 */
package app.entitlements;

public final class ListDevicesContinuation extends Q4.c_2 {
   public Object result;
   public int label;
   public final EntitlementClient client;

   public ListDevicesContinuation(EntitlementClient client, Q4.c_2 completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object p(Object result) {
      this.result = result;
      // Sign bit marks a resumed call for the state machine.
      this.label |= Integer.MIN_VALUE;
      return this.client.post(null, null, null, this);
   }
}
