/*
 * Acts as a one-argument function that turns a JSON string into a typed response object, using the
 * Json instance of its owning BelreNixClient. The index fixed at construction selects which
 * serializer decodes the text, so one class serves several response types. Decoding errors
 * propagate to the caller of invoke.
 */
package belrenix.api;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;

public final class SerializingDecoder implements Function1 {
    public final int index;
    /**
     * Only its serializer field is read, so the Json configuration comes from the client, not from
     * this class.
     */
    public final BelreNixClient owner;

    public SerializingDecoder(BelreNixClient belreNixClient, int index) {
        this.index = index;
        this.owner = belreNixClient;
    }

    @Override
    public final Object invoke(Object p0) {

        // The index picks the type: 0 RdHostsResponse, 1 RdTraffic, 2 RdJsonResult, 3
        // DeviceCodeResponse, 4 DeviceCredentialsResponse, 5 RdTokenResponse. Changing a number
        // changes the type every holder of that index gets back.
        switch (this.index) {
            // Any index outside 0 to 5, including a negative one, decodes RdJsonPayload. Default
            // is listed first but is taken only when no case matches.
            default:
                String it = (String) p0;
                // A null string throws here before decoding. A non-String argument has already
                // failed the cast with ClassCastException.
                Intrinsics.checkNotNullParameter(it, "it");
                Json serializer = this.owner.serializer;
                // getClass() dereferences the Json instance, so a null serializer fails here with
                // NullPointerException.
                serializer.getClass();
                // Malformed JSON or a missing required key makes decodeFromString throw instead of
                // returning.
                return serializer.decodeFromString(RdJsonPayload.Companion.serializer(), it);
            case 0:
                String it2 = (String) p0;
                Intrinsics.checkNotNullParameter(it2, "it");
                Json serializer2 = this.owner.serializer;
                serializer2.getClass();
                return serializer2.decodeFromString(RdHostsResponse.Companion.serializer(), it2);
            case 1:
                String it3 = (String) p0;
                Intrinsics.checkNotNullParameter(it3, "it");
                Json serializer3 = this.owner.serializer;
                serializer3.getClass();
                return serializer3.decodeFromString(RdTraffic.Companion.serializer(), it3);
            case 2:
                String it4 = (String) p0;
                Intrinsics.checkNotNullParameter(it4, "it");
                Json serializer4 = this.owner.serializer;
                serializer4.getClass();
                return serializer4.decodeFromString(RdJsonResult.Companion.serializer(), it4);
            case 3:
                String it5 = (String) p0;
                Intrinsics.checkNotNullParameter(it5, "it");
                Json serializer5 = this.owner.serializer;
                serializer5.getClass();
                // Succeeds only if all five required keys are present, because the
                // DeviceCodeResponse constructor checks the mask.
                return serializer5.decodeFromString(DeviceCodeResponse.Companion.serializer(), it5);
            case 4:
                String it6 = (String) p0;
                Intrinsics.checkNotNullParameter(it6, "it");
                Json serializer6 = this.owner.serializer;
                serializer6.getClass();
                return serializer6.decodeFromString(DeviceCredentialsResponse.Companion.serializer(), it6);
            case 5:
                String it7 = (String) p0;
                Intrinsics.checkNotNullParameter(it7, "it");
                Json serializer7 = this.owner.serializer;
                serializer7.getClass();
                return serializer7.decodeFromString(RdTokenResponse.Companion.serializer(), it7);
        }
    }
}
