package app.zoom;

/**
 * Receiver of the two-finger gestures a PinchGestureTracker follows; the tracker only keeps it
 * (it calls nothing on it yet), so the interface has no methods.
 */
public interface PinchListener {
}
