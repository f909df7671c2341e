/*
 * IOException subtype for playback failures, with the four usual constructors: none, message,
 * cause, and message with cause.
 */
package app.player;

import java.io.IOException;

public class PlaybackIOException extends IOException {

    public PlaybackIOException() {
    }

    public PlaybackIOException(String message) {
        super(message);
    }

    public PlaybackIOException(Throwable cause) {
        super(cause);
    }

    public PlaybackIOException(String message, Throwable cause) {
        super(message, cause);
    }

}
