package belrenix.api;

/**
 * Turns a JSON string into one of several response types, chosen by the index fixed at
 * construction. Any index outside 0 to 5 decodes as RdJsonPayload.
 */
public final class SerializingDecoder implements X4.c_2 {
    public final int index;
    public final BelreNixClient owner;

    public SerializingDecoder(BelreNixClient belreNixClient, int index) {
        this.index = index;
        this.owner = belreNixClient;
    }

    @Override
    public final Object invoke(Object p0) {

        // The index picks the type: 0 TokenResponse, 1 RdTraffic, 2 RdJsonResult, 3
        // DeviceCodeResponse, 4 DeviceCredentialsResponse, 5 RdTokenResponse. Changing a number
        // changes the type every holder of that index gets back.
        switch (this.index) {
            default:
                String it = (String) p0;
                Y4.k_2.f("it", it);
                x5.c_2 serializer = this.owner.serializer;
                // getClass() throws NullPointerException here if the owner's serializer is null,
                // before any decoding starts.
                serializer.getClass();
                return serializer.a(it, RdJsonPayload.Companion.serializer());
            case 0:
                String it2 = (String) p0;
                Y4.k_2.f("it", it2);
                x5.c_2 serializer2 = this.owner.serializer;
                serializer2.getClass();
                return serializer2.a(it2, TokenResponse.Companion.serializer());
            case 1:
                String it3 = (String) p0;
                Y4.k_2.f("it", it3);
                x5.c_2 serializer3 = this.owner.serializer;
                serializer3.getClass();
                return serializer3.a(it3, RdTraffic.Companion.serializer());
            case 2:
                String it4 = (String) p0;
                Y4.k_2.f("it", it4);
                x5.c_2 serializer4 = this.owner.serializer;
                serializer4.getClass();
                return serializer4.a(it4, RdJsonResult.Companion.serializer());
            case 3:
                String it5 = (String) p0;
                Y4.k_2.f("it", it5);
                x5.c_2 serializer5 = this.owner.serializer;
                serializer5.getClass();
                return serializer5.a(it5, DeviceCodeResponse.Companion.serializer());
            case 4:
                String it6 = (String) p0;
                Y4.k_2.f("it", it6);
                x5.c_2 serializer6 = this.owner.serializer;
                serializer6.getClass();
                return serializer6.a(it6, DeviceCredentialsResponse.Companion.serializer());
            case 5:
                String it7 = (String) p0;
                Y4.k_2.f("it", it7);
                x5.c_2 serializer7 = this.owner.serializer;
                serializer7.getClass();
                return serializer7.a(it7, RdTokenResponse.Companion.serializer());
        }
    }
}
