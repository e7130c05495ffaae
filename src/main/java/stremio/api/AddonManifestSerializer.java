package stremio.api;

import java.util.List;

/**
 * Thirteen elements. Element n maps to bit 1<<n of seenMask, so logo at index 10 sets 1024.
 */
public final class AddonManifestSerializer implements w5.z_2 {
   public static final AddonManifestSerializer INSTANCE = new AddonManifestSerializer();
   private static final u5.f_2 descriptor;

   @Override
   public final Object a(v5.b_2 decoder) {
      u5.f_2 desc = descriptor;
      v5.a_2 input = decoder.c(desc);
      // Only entries 4–7 and 9 are read here. The other slots of AddonManifest.childSerializers
      // are null.
      s5.a_2[] serializers = AddonManifest.childSerializers;
      BehaviorHints behaviorHints = null;
      String background = null;
      String logo = null;
      List config = null;
      String id = null;
      String version = null;
      String name = null;
      String contactEmail = null;
      List resources = null;
      List types = null;
      List catalogs = null;
      List idPrefixes = null;
      String description = null;
      int seenMask = 0;

      boolean reading;
      for(reading = true; reading; ) {
         int index = input.g(desc);
         // -1 ends the loop. Indices above 12 throw s5.f_2.
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            id = input.r(desc, 0);
            seenMask |= 1;
            break;
         case 1:
            version = input.r(desc, 1);
            seenMask |= 2;
            break;
         case 2:
            name = input.r(desc, 2);
            seenMask |= 4;
            break;
         case 3:
            description = input.r(desc, 3);
            seenMask |= 8;
            break;
         case 4:
            // Required lists are read through input.o and optional elements 7–12 through input.v,
            // matching the plain and t5.a_2.f-wrapped entries in c().
            resources = (List)input.o(desc, 4, serializers[4], resources);
            seenMask |= 16;
            break;
         case 5:
            types = (List)input.o(desc, 5, serializers[5], types);
            seenMask |= 32;
            break;
         case 6:
            catalogs = (List)input.o(desc, 6, serializers[6], catalogs);
            seenMask |= 64;
            break;
         case 7:
            idPrefixes = (List)input.v(desc, 7, serializers[7], idPrefixes);
            seenMask |= 128;
            break;
         case 8:
            // BehaviorHintsSerializer is used directly because childSerializers[8] is null.
            behaviorHints = (BehaviorHints)input.v(desc, 8, BehaviorHintsSerializer.INSTANCE, behaviorHints);
            seenMask |= 256;
            break;
         case 9:
            config = (List)input.v(desc, 9, serializers[9], config);
            seenMask |= 512;
            break;
         case 10:
            logo = (String)input.v(desc, 10, w5.c0_2.a, logo);
            seenMask |= 1024;
            break;
         case 11:
            background = (String)input.v(desc, 11, w5.c0_2.a, background);
            seenMask |= 2048;
            break;
         case 12:
            contactEmail = (String)input.v(desc, 12, w5.c0_2.a, contactEmail);
            seenMask |= 4096;
            break;
         default:
            throw new s5.f_2(index);
         }
      }

      input.p(desc);
      return new AddonManifest(seenMask, id, version, name, description, resources, types, catalogs, idPrefixes, behaviorHints, config, logo, background, contactEmail);
   }

   @Override
   public final void b(y5.p_2 encoder, Object value) {
      AddonManifest manifest = (AddonManifest)value;
      Y4.k_2.f("value", manifest);
      u5.f_2 desc = descriptor;
      y5.p_2 output = encoder.a(desc);
      output.u(desc, 0, manifest.id);
      output.u(desc, 1, manifest.version);
      output.u(desc, 2, manifest.name);
      // An empty description is left out, since the constructor restores "" when it is absent.
      // output.w(desc) being true writes it anyway.
      if (output.w(desc) || !Y4.k_2.a(manifest.description, "")) {
         output.u(desc, 3, manifest.description);
      }

      s5.a_2[] serializers = AddonManifest.childSerializers;
      output.q(desc, 4, serializers[4], manifest.resources);
      output.q(desc, 5, serializers[5], manifest.types);
      output.q(desc, 6, serializers[6], manifest.catalogs);
      // Optional elements 7–12 are written only when non-null or when output.w(desc) is true.
      // Absent ones decode back to null.
      if (output.w(desc) || manifest.idPrefixes != null) {
         output.p(desc, 7, serializers[7], manifest.idPrefixes);
      }

      if (output.w(desc) || manifest.behaviorHints != null) {
         output.p(desc, 8, BehaviorHintsSerializer.INSTANCE, manifest.behaviorHints);
      }

      if (output.w(desc) || manifest.config != null) {
         output.p(desc, 9, serializers[9], manifest.config);
      }

      if (output.w(desc) || manifest.logo != null) {
         output.p(desc, 10, w5.c0_2.a, manifest.logo);
      }

      if (output.w(desc) || manifest.background != null) {
         output.p(desc, 11, w5.c0_2.a, manifest.background);
      }

      if (output.w(desc) || manifest.contactEmail != null) {
         output.p(desc, 12, w5.c0_2.a, manifest.contactEmail);
      }

      output.v(desc);
   }

   @Override
   public final s5.a_2[] c() {
      s5.a_2[] serializers = AddonManifest.childSerializers;
      w5.c0_2 stringSerializer = w5.c0_2.a;
      // Must follow the descriptor's element order: four strings, three required lists, then six
      // wrapped optional entries.
      return new s5.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, serializers[4], serializers[5], serializers[6], t5.a_2.f(serializers[7]), t5.a_2.f(BehaviorHintsSerializer.INSTANCE), t5.a_2.f(serializers[9]), t5.a_2.f(stringSerializer), t5.a_2.f(stringSerializer), t5.a_2.f(stringSerializer)};
   }

   @Override
   public final u5.f_2 d() {
      return descriptor;
   }

   static {
      // Element indices follow this call order. true marks the seven elements the constructor
      // defaults: description and 7–12.
      w5.S_2 generated = new w5.S_2("com.syrora.integration.stremio.api.AddonManifest", INSTANCE, 13);
      generated.m("id", false);
      generated.m("version", false);
      generated.m("name", false);
      generated.m("description", true);
      generated.m("resources", false);
      generated.m("types", false);
      generated.m("catalogs", false);
      generated.m("idPrefixes", true);
      generated.m("behaviorHints", true);
      generated.m("config", true);
      generated.m("logo", true);
      generated.m("background", true);
      generated.m("contactEmail", true);
      descriptor = generated;
   }
}
