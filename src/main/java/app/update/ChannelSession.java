package app.update;

/** State of the sideload update: Idle, Checking, Available, Current, Downloading, PermissionRequired, Ready or Error. */
public interface ChannelSession {
}
