/*
 * Handles a tap on a channel. A locked channel asks for a PIN with its channel and playlist ids;
 * otherwise the whole row goes to onChannelClick.
 */
package app.channels.state;

public final class ProgramClickAction implements X4.a_2 {
    public final boolean locked;
    public final X4.g_2 requestPin;
    public final EpgRow row;
    public final X4.c_2 onChannelClick;

    public ProgramClickAction(boolean z, X4.g_2 fourArgFunction, EpgRow epgRow, X4.c_2 oneArgFunction) {
        this.locked = z;
        this.requestPin = fourArgFunction;
        this.row = epgRow;
        this.onChannelClick = oneArgFunction;
    }

    @Override
    public final Object a() {
        if (this.locked) {
            X4.g_2 fourArgFunction = this.requestPin;
            String id = this.row.channel.entity.getId();
            String playlistId = this.row.channel.entity.getPlaylistId();
            // Both time arguments are null here, whereas ProgramFilterAction passes the program's
            // start and end times to the same requestPin shape.
            fourArgFunction.m(id, playlistId, null, null);
        } else {
            this.onChannelClick.invoke(this.row);
        }
        return K4.A_2.a;
    }
}
