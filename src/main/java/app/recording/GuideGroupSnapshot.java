/*
 * Immutable value pairing a channel id with a group id and an NSFW flag, compared and hashed over
 * all three fields.
 */
package app.recording;

import app.lang.Checks;
import app.util.HashUtil;

public final class GuideGroupSnapshot {
    public final String channelId;
    public final long groupId;
    public final boolean isNsfw;

    public GuideGroupSnapshot(String string, long l, boolean bl) {
        // channelId goes through Checks.checkNotNull because hashCode calls channelId.hashCode()
        // directly.
        Checks.checkNotNull("channelId", string);
        this.channelId = string;
        this.groupId = l;
        this.isNsfw = bl;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GuideGroupSnapshot)) {
            return false;
        }
        GuideGroupSnapshot other = (GuideGroupSnapshot) object;
        if (!Checks.areEqual(this.channelId, other.channelId)) {
            return false;
        }
        if (this.groupId != other.groupId) {
            return false;
        }
        return this.isNsfw == other.isNsfw;
    }

    @Override
    public final int hashCode() {
        // HashUtil.combine receives the channel hash times 31 and the group id, then
        // Boolean.hashCode adds 1231 for true or 1237 for false.
        return HashUtil.combine(this.channelId.hashCode() * 31, this.groupId, 31) + Boolean.hashCode(this.isNsfw);
    }

    @Override
    public final String toString() {
        return "GuideGroupSnapshot(channelId=" + this.channelId + ", groupId=" + this.groupId + ", isNsfw=" + this.isNsfw + ")";
    }
}
