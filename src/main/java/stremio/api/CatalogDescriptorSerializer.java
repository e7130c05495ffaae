package stremio.api;

import java.util.List;

/**
 * type and id are required strings, name and extra are optional. Element index n sets bit 1<<n of
 * seenMask.
 */
public final class CatalogDescriptorSerializer implements w5.z_2 {
   public static final CatalogDescriptorSerializer INSTANCE = new CatalogDescriptorSerializer();
   private static final u5.f_2 descriptor;

   @Override
   public final Object a(v5.b_2 decoder) {
      u5.f_2 desc = descriptor;
      v5.a_2 input = decoder.c(desc);
      s5.a_2[] serializers = CatalogDescriptor.childSerializers;
      String type = null;
      int seenMask = 0;
      String id = null;
      String name = null;
      List extra = null;

      boolean reading;
      for(reading = true; reading; ) {
         // -1 ends the loop. Indices above 3 throw s5.f_2.
         int index = input.g(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new s5.f_2(index);
                     }

                     // Optional elements are read with input.v, and the required type and id with
                     // input.r.
                     extra = (List)input.v(desc, 3, serializers[3], extra);
                     seenMask |= 8;
                  } else {
                     name = (String)input.v(desc, 2, w5.c0_2.a, name);
                     seenMask |= 4;
                  }
               } else {
                  id = input.r(desc, 1);
                  seenMask |= 2;
               }
            } else {
               type = input.r(desc, 0);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.p(desc);
      return new CatalogDescriptor(seenMask, type, id, name, extra);
   }

   @Override
   public final void b(y5.p_2 encoder, Object value) {
      CatalogDescriptor catalog = (CatalogDescriptor)value;
      Y4.k_2.f("value", catalog);
      u5.f_2 desc = descriptor;
      y5.p_2 output = encoder.a(desc);
      output.u(desc, 0, catalog.type);
      output.u(desc, 1, catalog.id);
      // name and extra are written only when non-null or when output.w(desc) is true. Absent ones
      // decode to null.
      if (output.w(desc) || catalog.name != null) {
         output.p(desc, 2, w5.c0_2.a, catalog.name);
      }

      if (output.w(desc) || catalog.extra != null) {
         output.p(desc, 3, CatalogDescriptor.childSerializers[3], catalog.extra);
      }

      output.v(desc);
   }

   @Override
   public final s5.a_2[] c() {
      s5.a_2[] serializers = CatalogDescriptor.childSerializers;
      w5.c0_2 stringSerializer = w5.c0_2.a;
      return new s5.a_2[]{stringSerializer, stringSerializer, t5.a_2.f(stringSerializer), t5.a_2.f(serializers[3])};
   }

   @Override
   public final u5.f_2 d() {
      return descriptor;
   }

   static {
      // true marks name and extra, the elements the constructor defaults to null.
      w5.S_2 generated = new w5.S_2("com.syrora.integration.stremio.api.CatalogDescriptor", INSTANCE, 4);
      generated.m("type", false);
      generated.m("id", false);
      generated.m("name", true);
      generated.m("extra", true);
      descriptor = generated;
   }
}
