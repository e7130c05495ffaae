/*
 * Handles a channel being chosen for a match. It clears the pending-channel state, then passes the
 * stored match and the chosen MatchedGameChannel to onMatch. Both branches of the variant switch
 * run these same steps, so the variant value does not change the outcome.
 */
package app.norberex;

import N.b0_2;

public final class MatchChannelClickHandler implements X4.c_2 {
    public final int variant;
    public final b0_2 pendingChannelState$delegate;
    public final TalbeMexMatch match;
    public final X4.e_2 onMatch;

    public MatchChannelClickHandler(X4.e_2 twoArgFunction, TalbeMexMatch talbeMexMatch, b0_2 mutableState, int i) {
        this.variant = i;
        this.onMatch = twoArgFunction;
        this.match = talbeMexMatch;
        this.pendingChannelState$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                MatchedGameChannel matchedGameChannel = (MatchedGameChannel) obj;
                Y4.k_2.f("channel", matchedGameChannel);
                // The pending state is cleared before onMatch runs, so the callback already sees
                // no pending channel.
                this.pendingChannelState$delegate.setValue(null);
                this.onMatch.f(this.match, matchedGameChannel);
                return K4.A_2.a;
            default:
                MatchedGameChannel matchedGameChannel2 = (MatchedGameChannel) obj;
                Y4.k_2.f("channel", matchedGameChannel2);
                this.pendingChannelState$delegate.setValue(null);
                this.onMatch.f(this.match, matchedGameChannel2);
                return K4.A_2.a;
        }
    }
}
