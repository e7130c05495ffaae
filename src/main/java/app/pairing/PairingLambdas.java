/*
 * Builds five shared b_2 objects once, when the class is first initialized. Each one is made from
 * a fixed integer, one of the kinded label instances and false.
 */
package app.pairing;

import V.b_2;

public abstract class PairingLambdas {
    public static final b_2 fingerprintLabel;
    public static final b_2 addressLabel;
    public static final b_2 pairingInstructions;
    public static final b_2 pairingCodeLabel;
    public static final b_2 playbackNote;

    static {
        // PlaybackNoteContent kinds 0 and 1 back playbackNote and pairingInstructions.
        // PairingFieldLabels kinds 0, 1 and 2 back the address, fingerprint and pairing code
        // labels.
        PlaybackNoteContent playbackNoteContent = PlaybackNoteContent.INSTANCE;
        playbackNote = new b_2(1572460440, playbackNoteContent, false);
        PlaybackNoteContent playbackNoteContent2 = PlaybackNoteContent.INSTANCE$1;
        pairingInstructions = new b_2(-1256579848, playbackNoteContent2, false);
        PairingFieldLabels pairingFieldLabels = PairingFieldLabels.INSTANCE;
        addressLabel = new b_2(132644734, pairingFieldLabels, false);
        PairingFieldLabels pairingFieldLabels2 = PairingFieldLabels.INSTANCE$1;
        fingerprintLabel = new b_2(-1681147969, pairingFieldLabels2, false);
        PairingFieldLabels pairingFieldLabels3 = PairingFieldLabels.INSTANCE$2;
        pairingCodeLabel = new b_2(-1013766079, pairingFieldLabels3, false);
    }
}
