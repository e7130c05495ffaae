package stremio.api;

/**
 * Four optional booleans at indices 0–3. Reading element n sets bit 1<<n of seenMask.
 */
public final class BehaviorHintsSerializer implements w5.z_2 {
   public static final BehaviorHintsSerializer INSTANCE = new BehaviorHintsSerializer();
   private static final u5.f_2 descriptor;

   @Override
   public final Object a(v5.b_2 decoder) {
      u5.f_2 desc = descriptor;
      v5.a_2 input = decoder.c(desc);
      // Locals start false, so an absent element passes false, which the constructor would
      // substitute anyway.
      boolean adult = false;
      boolean p2p = false;
      boolean configurable = false;
      boolean configurationRequired = false;
      int seenMask = 0;

      boolean reading;
      for(reading = true; reading; ) {
         int index = input.g(desc);
         // -1 ends the loop. Any other index outside 0–3 throws s5.f_2.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new s5.f_2(index);
                     }

                     configurationRequired = input.t(desc, 3);
                     seenMask |= 8;
                  } else {
                     configurable = input.t(desc, 2);
                     seenMask |= 4;
                  }
               } else {
                  p2p = input.t(desc, 1);
                  seenMask |= 2;
               }
            } else {
               adult = input.t(desc, 0);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.p(desc);
      return new BehaviorHints(seenMask, adult, p2p, configurable, configurationRequired);
   }

   @Override
   public final void b(y5.p_2 encoder, Object value) {
      BehaviorHints hints = (BehaviorHints)value;
      Y4.k_2.f("value", hints);
      u5.f_2 desc = descriptor;
      y5.p_2 output = encoder.a(desc);
      // Only true flags are written unless output.w(desc) is true. A missing flag decodes back as
      // false, so the value round-trips.
      if (output.w(desc) || hints.adult) {
         boolean adult = hints.adult;
         output.c(desc, 0, adult);
      }

      if (output.w(desc) || hints.p2p) {
         boolean p2p = hints.p2p;
         output.c(desc, 1, p2p);
      }

      if (output.w(desc) || hints.configurable) {
         boolean configurable = hints.configurable;
         output.c(desc, 2, configurable);
      }

      if (output.w(desc) || hints.configurationRequired) {
         boolean configurationRequired = hints.configurationRequired;
         output.c(desc, 3, configurationRequired);
      }

      output.v(desc);
   }

   @Override
   public final s5.a_2[] c() {
      w5.f_2 booleanSerializer = w5.f_2.a;
      return new s5.a_2[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
   }

   @Override
   public final u5.f_2 d() {
      return descriptor;
   }

   static {
      // All four elements are marked optional. Their order here fixes indices 0–3.
      w5.S_2 generated = new w5.S_2("com.syrora.integration.stremio.api.BehaviorHints", INSTANCE, 4);
      generated.m("adult", true);
      generated.m("p2p", true);
      generated.m("configurable", true);
      generated.m("configurationRequired", true);
      descriptor = generated;
   }
}
