package stremio.api;

/**
 * Reads and writes SubtitleInfo as four string elements. Element index n sets bit 1<<n of seenMask
 * in the decoder.
 */
public final class SubtitleInfoSerializer implements w5.z_2 {
   public static final SubtitleInfoSerializer INSTANCE = new SubtitleInfoSerializer();
   private static final u5.f_2 descriptor;

   @Override
   public final Object a(v5.b_2 decoder) {
      u5.f_2 desc = descriptor;
      v5.a_2 input = decoder.c(desc);
      String id = null;
      int seenMask = 0;
      String url = null;
      String lang = null;
      String kind = null;

      boolean reading;
      for(reading = true; reading; ) {
         // -1 ends the loop. Any index beyond 3 throws s5.f_2 with that index.
         int index = input.g(desc);
         if (index == -1) {
            reading = false;
         } else if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  if (index != 3) {
                     throw new s5.f_2(index);
                  }

                  kind = input.r(desc, 3);
                  seenMask |= 8;
               } else {
                  lang = input.r(desc, 2);
                  seenMask |= 4;
               }
            } else {
               url = input.r(desc, 1);
               seenMask |= 2;
            }
         } else {
            id = input.r(desc, 0);
            seenMask |= 1;
         }
      }

      input.p(desc);
      return new SubtitleInfo(seenMask, id, url, lang, kind);
   }

   @Override
   public final void b(y5.p_2 encoder, Object value) {
      SubtitleInfo info = (SubtitleInfo)value;
      Y4.k_2.f("value", info);
      u5.f_2 desc = descriptor;
      y5.p_2 output = encoder.a(desc);
      output.u(desc, 0, info.id);
      output.u(desc, 1, info.url);
      // lang is skipped when it equals "en", the value the constructor fills in when it is absent,
      // unless output.w(desc) is true.
      if (output.w(desc) || !Y4.k_2.a(info.lang, "en")) {
         output.u(desc, 2, info.lang);
      }

      if (output.w(desc) || !Y4.k_2.a(info.kind, "captions")) {
         output.u(desc, 3, info.kind);
      }

      output.v(desc);
   }

   @Override
   public final s5.a_2[] c() {
      w5.c0_2 stringSerializer = w5.c0_2.a;
      return new s5.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
   }

   @Override
   public final u5.f_2 d() {
      return descriptor;
   }

   static {
      // The order of these m() calls fixes element indices 0–3. The true flags mark lang and kind,
      // the only elements the constructor gives defaults to.
      w5.S_2 generated = new w5.S_2("com.syrora.integration.stremio.api.SubtitleInfo", INSTANCE, 4);
      generated.m("id", false);
      generated.m("url", false);
      generated.m("lang", true);
      generated.m("kind", true);
      descriptor = generated;
   }
}
