/*
 * Plays an animated Movie, decoded from a raw resource or set directly, scaled down to fit the
 * space it is given and centered in the view. onMeasure picks the scale and size, onLayout centers
 * the scaled frame, and onDraw turns elapsed uptime into a loop position and draws it through
 * drawFrame. While playing and visible, each draw posts another invalidate, so frames keep coming
 * until pausing, hiding or screen-off breaks the chain.
 */
package com.melnelia.bankenglish.dialog.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.melnelia.bankenglish.R;

public class GifMovieView extends View {
    /**
     * Top-left corner of the scaled frame in view pixels, set in onLayout to center the frame.
     */
    public float movieX;
    public float movieY;
    public Movie movie;
    /**
     * Uptime in ms that maps to movie time 0; 0 means not started yet, and the first playing
     * onDraw sets it.
     */
    public long startTime;
    public float scale;
    public int scaledWidth;
    public int scaledHeight;
    public int movieResId;
    public int movieTime;
    public volatile boolean paused;
    public boolean visible;

    public GifMovieView(Context context) {
        this(context, null);
    }

    public GifMovieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifMovieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.movieTime = 0;
        this.paused = false;
        this.visible = true;
        // Software layer so that Movie.draw renders onto a software canvas.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GifMoviewView, defStyleAttr, R.style.Widget_GifMoviewView);
        // Index 0 is the movie resource and index 1 the paused flag; -1 means no resource, so
        // nothing is decoded.
        this.movieResId = array.getResourceId(0, -1);
        this.paused = array.getBoolean(1, false);
        array.recycle();
        if (this.movieResId != -1) {
            this.movie = Movie.decodeStream(this.getResources().openRawResource(this.movieResId));
        }
    }

    public Movie getMovie() {
        return this.movie;
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
        this.requestLayout();
    }

    public void setMovieTime(int movieTime) {
        this.movieTime = movieTime;
        this.invalidate();
    }

    public void setMovieResource(int resId) {
        this.movie = Movie.decodeStream(this.getResources().openRawResource(this.movieResId = resId));
        this.requestLayout();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        // Rebases the clock so playback resumes on the paused frame. Example: paused at movieTime
        // 700 and resumed at uptime 10000 gives startTime 9300, so the next onDraw computes 700
        // again.
        if (!paused)
            this.startTime = SystemClock.uptimeMillis() - (long) this.movieTime;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.movie != null) {
            if (!this.paused) {
                long now = SystemClock.uptimeMillis();
                if (this.startTime == 0L)
                    this.startTime = now;
                int duration = this.movie.duration();
                // A zero duration would make the modulo below divide by zero, so a 1000 ms loop is
                // used instead.
                if (duration == 0)
                    duration = 1000;
                // Example: startTime 1000, now 3500 and duration 2000 give 2500 % 2000 = 500 ms
                // into the loop.
                this.movieTime = (int) ((now - this.startTime) % (long) duration);
                this.drawFrame(canvas);
                // Schedules the next frame; the paused branch does not, so a paused movie is
                // redrawn only when something else invalidates it.
                this.invalidateIfVisible();
            } else
                this.drawFrame(canvas);
        }
    }

    @SuppressLint({"NewApi"})
    public final void invalidateIfVisible() {
        if (visible) {
            this.postInvalidateOnAnimation();
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.movieX = (float) (this.getWidth() - this.scaledWidth) / 2.0F;
        this.movieY = (float) (this.getHeight() - this.scaledHeight) / 2.0F;
        this.visible = this.getVisibility() == View.VISIBLE;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.movie != null) {
            int movieWidth = this.movie.width();
            int movieHeight = this.movie.height();
            float scaleH = 1.0F;
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
                // scaleH holds the width ratio: a 400 px wide movie with a 200 px limit gives 2.
                if (movieWidth > maximumWidth)
                    scaleH = (float) movieWidth / (float) maximumWidth;
            }

            float scaleW = 1.0F;
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int maximumWidth = MeasureSpec.getSize(heightMeasureSpec);
                if (movieHeight > maximumWidth)
                    scaleW = (float) movieHeight / (float) maximumWidth;
            }

            // The larger ratio wins so both sides fit. Example: a 400x200 movie with limits 200
            // and 300 gives ratios 2 and 1, scale 0.5 and size 200x100. A movie that already fits
            // keeps scale 1.
            this.scale = 1.0F / Math.max(scaleH, scaleW);
            this.scaledWidth = (int) ((float) movieWidth * this.scale);
            this.scaledHeight = (int) ((float) movieHeight * this.scale);
            this.setMeasuredDimension(this.scaledWidth, this.scaledHeight);
        } else
            this.setMeasuredDimension(this.getSuggestedMinimumWidth(), this.getSuggestedMinimumHeight());
    }

    @Override
    @SuppressLint({"NewApi"})
    public final void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        this.visible = screenState == SCREEN_STATE_ON;
        this.invalidateIfVisible();
    }

    @Override
    @SuppressLint({"NewApi"})
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // 0 is View.VISIBLE; any other value stops the frame chain at the next onDraw.
        this.visible = visibility == 0;
        this.invalidateIfVisible();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        this.visible = visibility == 0;
        this.invalidateIfVisible();
    }

    public final void drawFrame(Canvas canvas) {
        this.movie.setTime(this.movieTime);
        canvas.save();
        canvas.scale(this.scale, this.scale);
        // The canvas is already scaled, so the view-pixel offset is divided by scale. Example:
        // movieX 50 at scale 0.5 becomes 100, which lands back at 50 on screen.
        this.movie.draw(canvas, this.movieX / this.scale, this.movieY / this.scale);
        canvas.restore();
    }
}
