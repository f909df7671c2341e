package app.dialog2;

/**
 * Listener slot of DialogManager (callbacks); no dialog kind calls it yet.
 */
public interface DialogCallback {
}
