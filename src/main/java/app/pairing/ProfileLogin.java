package app.pairing;

import app.dao.FilterNone;
import app.util.Adapter;
import runtime.NullChecks;

/**
 * A server credential paired with one chosen profile; neither part may be null.
 */
public final class ProfileLogin {
   public final ServerInfo credential;
   public final ServerProfile profile;

   public ProfileLogin(ServerInfo credential, ServerProfile profile) {
      NullChecks.checkParameter("credential", credential);
      NullChecks.checkParameter("profile", profile);
      this.credential = credential;
      this.profile = profile;
   }

   /**
    * Builds "origin|pin|profileId" from the origin's string form. For example, pin "1234" and
    * profile "p1" end in "|1234|p1".
    */
   public final String toKey() {
      Adapter pair = this.credential.adapter;
      FilterNone origin = (FilterNone)pair.first;
      String pin = (String)pair.second;
      String profileId = this.profile.id;
      StringBuilder builder = new StringBuilder();
      builder.append(origin);
      builder.append("|");
      builder.append(pin);
      builder.append("|");
      builder.append(profileId);
      return builder.toString();
   }
}
