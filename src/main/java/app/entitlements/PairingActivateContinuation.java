/*
 * A resume frame for dao.redeemCode. p stores the result, sets the label's sign bit and calls
 * redeemCode again with four nulls and this frame. savedDao, result and label keep their values
 * between suspensions.
 */
package app.entitlements;

import app.recording.BrowserChannelDaoImpl;

import org.json.JSONException;

public final class PairingActivateContinuation extends Q4.c_2 {
   public BrowserChannelDaoImpl savedDao;
   public Object result;
   public int label;
   public final BrowserChannelDaoImpl dao;

   public PairingActivateContinuation(BrowserChannelDaoImpl dao, Q4.c_2 completion) {
      super(completion);
      this.dao = dao;
   }

   @Override
   public final Object p(Object result) throws JSONException {
      this.result = result;
      // Sign bit marks a resumed call for the state machine.
      this.label |= Integer.MIN_VALUE;
      return this.dao.redeemCode(null, null, null, null, this);
   }
}
