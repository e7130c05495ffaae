/*
 * A resume frame for dao.refreshAndValidate. p keeps the resumed result and flags the label, then
 * re-enters refreshAndValidate with this frame. savedDao and savedValue hold values that must
 * survive between suspensions.
 */
package app.entitlements;

import app.recording.BrowserChannelDaoImpl;

public final class PairingTokenContinuation extends Q4.c_2 {
   public BrowserChannelDaoImpl savedDao;
   public r5.a_2 savedValue;
   public Object result;
   public int label;
   public final BrowserChannelDaoImpl dao;

   public PairingTokenContinuation(BrowserChannelDaoImpl dao, Q4.c_2 completion) {
      super(completion);
      this.dao = dao;
   }

   @Override
   public final Object p(Object result) {
      this.result = result;
      // Sign bit marks a resumed call for the state machine.
      this.label |= Integer.MIN_VALUE;
      return this.dao.refreshAndValidate(this);
   }
}
