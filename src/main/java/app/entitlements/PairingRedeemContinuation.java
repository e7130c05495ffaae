/*
 * A resume frame for dao.refreshEntitlement. p records the resumed result and flags the label,
 * then re-enters refreshEntitlement with this frame as its only argument, and that call picks up
 * from the stored label.
 */
package app.entitlements;

import app.recording.BrowserChannelDaoImpl;

public final class PairingRedeemContinuation extends Q4.c_2 {
   public BrowserChannelDaoImpl savedDao;
   public Object result;
   public int label;
   public final BrowserChannelDaoImpl dao;

   public PairingRedeemContinuation(BrowserChannelDaoImpl dao, Q4.c_2 completion) {
      super(completion);
      this.dao = dao;
   }

   @Override
   public final Object p(Object result) {
      this.result = result;
      // Sign bit marks a resumed call for the state machine.
      this.label |= Integer.MIN_VALUE;
      return this.dao.refreshEntitlement(this);
   }
}
