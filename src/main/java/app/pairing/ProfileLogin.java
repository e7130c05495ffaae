/*
 * Pairs a stored server credential with the chosen profile and turns the pair into a text key.
 */
package app.pairing;

import app.dao.FilterNone;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileLogin {
   public final ServerInfo credential;
   public final ServerProfile profile;

   public ProfileLogin(ServerInfo credential, ServerProfile profile) {
      Intrinsics.checkNotNullParameter(credential, "credential");
      Intrinsics.checkNotNullParameter(profile, "profile");
      this.credential = credential;
      this.profile = profile;
   }

   /**
    * Joins the credential's origin, its pin and the profile id with "|"; for pin 1234 and profile
    * p1 this gives "<origin>|1234|p1", where the origin is written through its toString.
    */
   public final String toKey() {
      Pair pair = this.credential.adapter;
      FilterNone origin = (FilterNone)pair.getFirst();
      String pin = (String)pair.getSecond();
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
