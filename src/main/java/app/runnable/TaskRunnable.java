/*
 * Runs one of three deferred actions, chosen by the kind set at construction, against an untyped
 * target that must have the type that kind expects. The default action unbinds the view's surface
 * from the player when bound, then releases the texture and surface and clears both references.
 */
package app.runnable;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;

import app.player.Player;
import app.player.PlayerImpl;

public final class TaskRunnable implements Runnable {
    // Selects the task: 0 runs the callback, 1 updates the time bar, anything else releases the spherical view's surface.
    public final int kind;
    /**
     * A null target throws NullPointerException in every branch.
     */
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PlaybackCallback) this.target).runPending();
                return;
            case 1:
                ((DefaultTimeBar) this.target).f(false);
                return;
            default:
                SphericalSurfaceView mSurfaceView = (SphericalSurfaceView) this.target;
                Surface surface;
                SurfaceTexture surfaceTexture;
                Surface mSurface;
                Player.VideoListener listener;
                surface = mSurfaceView.h;
                // With no surface held, nothing happens, so a repeated run is a no-op.
                if (surface != null) {
                    listener = mSurfaceView.i;
                    if (listener != null) {
                        PlayerImpl player = (PlayerImpl) listener;
                        player.verifyApplicationThread();
                        // Only unbind when the player still uses this exact surface, leaving any
                        // other surface attached.
                        if (surface == player.surface) {
                            player.setVideoSurface(null);
                        }
                    }
                    surfaceTexture = mSurfaceView.g;
                    mSurface = mSurfaceView.h;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (mSurface != null) {
                        mSurface.release();
                    }
                    // Clearing both fields stops a later run from releasing them again.
                    mSurfaceView.g = null;
                    mSurfaceView.h = null;
                }
        }
    }
}
