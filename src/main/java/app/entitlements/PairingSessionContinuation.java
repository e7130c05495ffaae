/*
 * A resume frame for dao.fetchDevices. p saves the resumed result and flags the label, then calls
 * fetchDevices with this frame alone, so that method continues from the saved label and savedDao.
 */
package app.entitlements;

import app.recording.BrowserChannelDaoImpl;

public final class PairingSessionContinuation extends Q4.c_2 {
   public BrowserChannelDaoImpl savedDao;
   public Object result;
   public int label;
   public final BrowserChannelDaoImpl dao;

   public PairingSessionContinuation(BrowserChannelDaoImpl dao, Q4.c_2 completion) {
      super(completion);
      this.dao = dao;
   }

   @Override
   public final Object p(Object result) {
      this.result = result;
      // Sign bit marks a resumed call for the state machine.
      this.label |= Integer.MIN_VALUE;
      return this.dao.fetchDevices(this);
   }
}
