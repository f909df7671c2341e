package com.melnelia.bankenglish.datepicker.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.wheel.WheelFlingTask;
import app.wheel.WheelHandler;

/**
 * Vertical wheel of text items (one column of the date picker): drag, fling or tap an item to
 * scroll; it settles with one item centred between two divider lines and then reports it to
 * selectedListener.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /** smoothScroll actions: centre the tapped item, or snap to the nearest after a fling/drag. */
    public static final int ACTION_CLICK = 1;
    public static final int ACTION_FLING = 2;
    public static final int ACTION_DRAG = 3;

    /**
     * The default height is this many rows; onDraw also paints one extra row past each edge.
     */
    public static final int VISIBLE_ITEMS = 7;
    /**
     * An up within this time of the down, without a fling, counts as a tap on a row.
     */
    public static final long CLICK_TIMEOUT_MS = 120L;

    /** Scroll animations run on one shared background thread and post redraws to the handler. */
    public static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WheelView");
        thread.setDaemon(true);
        return thread;
    });

    public List<String> items = new ArrayList<>();
    /** Unit shown with the items, e.g. the year suffix; null for none. */
    public String label;
    /** true: the label is drawn once beside the centre item; false: after every item. */
    public boolean centerLabel = true;
    /** The items repeat endlessly instead of stopping at the first and last. */
    public boolean loop;
    public OnItemSelectedListener selectedListener;
    public int dividerColor = 0xFFD5D5D5;

    /**
     * centerPaint draws the row inside the dividers and outerPaint the rest; onDraw changes their
     * alpha on every frame.
     */
    public final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dividerPaint = new Paint();
    /**
     * Row height is 2.4 times the text size: 18sp at a scale of 2 is 36px, which gives 86px rows.
     */
    public final int itemHeight;
    public final WheelHandler handler;
    public final GestureDetector gestureDetector;

    /** Pixels scrolled since the wheel was centred on initPosition (positive: later items). */
    public volatile int totalScrollY;
    public int initPosition;
    /**
     * The running fling or settle task; null when the wheel is idle.
     */
    public volatile ScheduledFuture<?> future;
    /** Pixels the next ACTION_CLICK smooth scroll moves. */
    public int clickOffset;
    public float lastY;
    public long downTime;

    public WheelView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        // At least one pixel wide, even on low-density screens.
        dividerPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        itemHeight = (int) (textSize * 2.4F);
        handler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scrollBy(velocityY);
                return true;
            }
        });
    }

    /** Replaces the items; the wheel is centred on the item at index (clamped). */
    public void setItems(List<String> newItems, int index) {
        // Stops a running task first, so it does not keep scrolling over the new list.
        cancelFling();
        // Copied, so later changes to the caller's list do not reach the wheel.
        items = new ArrayList<>(newItems);
        setCurrentItem(index);
    }

    /** Centres the item at index without notifying the listener. */
    public void setCurrentItem(int index) {
        cancelFling();
        // An empty list gives min(index, -1) = -1, which is then raised to 0.
        initPosition = Math.max(0, Math.min(index, items.size() - 1));
        totalScrollY = 0;
        invalidate();
    }

    /** The item in the centre, rounded to the nearest one while the wheel moves. */
    public int getCurrentItem() {
        int count = items.size();
        if (count == 0) {
            return 0;
        }
        // Rounded, not truncated: with 86px rows, 130px of scroll is 1.51 rows, so two items past
        // initPosition.
        int index = initPosition + Math.round(totalScrollY / (float) itemHeight);
        // floorMod wraps negative indices, so -1 becomes the last item.
        return loop ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    public int getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getItemsCount() {
        return items.size();
    }

    /** The WheelHandler: redraw (1000), settle after a fling (2000), report selection (3000). */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelFling() {
        ScheduledFuture<?> running = future;
        if (running != null && !running.isCancelled()) {
            // cancel(false) does not interrupt a step already running; it only prevents later
            // runs.
            running.cancel(false);
        }
        future = null;
    }

    /** Starts a fling with the touch velocity (pixels per second; positive moves items down). */
    public void scrollBy(float velocityY) {
        cancelFling();
        // Runs every 5 ms, with no initial delay, until cancelled.
        future = EXECUTOR.scheduleWithFixedDelay(new WheelFlingTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /**
     * Scrolls in small steps until an item is centred: the tapped one for ACTION_CLICK, else the
     * nearest (within the first and last item when not looping); then reports the selection.
     */
    public void smoothScroll(int action) {
        cancelFling();
        int offset;
        if (action == ACTION_CLICK) {
            offset = clickOffset;
        } else {
            // floorMod keeps the remainder in 0..itemHeight-1 for negative scroll too. With 86px
            // rows, -30 gives 56; that is more than 43, so the offset is +30 and the wheel snaps
            // back to 0.
            int remainder = Math.floorMod(totalScrollY, itemHeight);
            offset = remainder > itemHeight / 2 ? itemHeight - remainder : -remainder;
        }
        if (!loop) {
            // Keeps the target on a real item, because a drag may overshoot by a quarter row.
            int min = -initPosition * itemHeight;
            int max = (items.size() - 1 - initPosition) * itemHeight;
            int target = Math.max(min, Math.min(max, totalScrollY + offset));
            offset = target - totalScrollY;
        }
        // Copied into a final local so the local class can read it.
        final int total = offset;
        class SettleTask implements Runnable {
            int remaining = total;
            boolean done;
            volatile ScheduledFuture<?> self;

            @Override
            public void run() {
                // Checked before stepping, so the selection message (3000) goes out once, one tick
                // after the last redraw.
                if (!done && remaining == 0) {
                    done = true;
                    handler.sendEmptyMessage(3000);
                }
                if (done) {
                    // Stops only this task: a newer scroll may already own future.
                    ScheduledFuture<?> own = self;
                    if (own != null) {
                        own.cancel(false);
                    }
                    return;
                }
                // Moves 10% of the rest, truncated, and at least 1px, so it always reaches 0. For
                // 30px the steps are 3, 2, 2, … and finally 1px steps.
                int step = (int) (remaining * 0.1F);
                if (step == 0) {
                    step = remaining < 0 ? -1 : 1;
                }
                totalScrollY += step;
                remaining -= step;
                handler.sendEmptyMessage(1000);
            }
        }
        SettleTask settle = new SettleTask();
        // self is set only after scheduling, so the first run can still see null. A finished task
        // then cancels itself on a later run.
        settle.self = future = EXECUTOR.scheduleWithFixedDelay(settle, 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Seven row heights unless the parent's spec limits the height.
        setMeasuredDimension(width, resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = items.size();
        float centerX = getWidth() / 2.0F;
        float centerY = getHeight() / 2.0F;
        dividerPaint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2.0F, getWidth(), centerY - itemHeight / 2.0F, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2.0F, getWidth(), centerY + itemHeight / 2.0F, dividerPaint);
        if (count == 0) {
            return;
        }
        int scroll = totalScrollY;
        // floorDiv keeps the remainder non-negative: scroll -30 with 86px rows gives change -1 and
        // remainder 56.
        int change = Math.floorDiv(scroll, itemHeight);
        int remainder = scroll - change * itemHeight;
        int half = VISIBLE_ITEMS / 2;
        // Shifts the baseline so the glyphs are vertically centred on y.
        float textOffset = -(centerPaint.ascent() + centerPaint.descent()) / 2;
        boolean suffix = label != null && !centerLabel;
        // Goes one row past half on each side, so rows sliding in at the edges are drawn while
        // scrolling.
        for (int i = -half - 1; i <= half + 1; i++) {
            int index = initPosition + change + i;
            if (loop) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - remainder;
            float distance = Math.abs(y - centerY);
            // Only the row within half a row of the centre, i.e. between the dividers, uses the
            // dark paint.
            Paint paint = distance < itemHeight / 2.0F ? centerPaint : outerPaint;
            // Items fade towards the top and bottom edges.
            paint.setAlpha((int) (255 * Math.max(0.2F, 1 - distance / (centerY + itemHeight))));
            String text = suffix ? items.get(index) + label : items.get(index);
            canvas.drawText(text, centerX, y + textOffset, paint);
        }
        if (label != null && centerLabel) {
            // Reset, because the row loop may have faded this paint.
            centerPaint.setAlpha(255);
            String text = items.get(getCurrentItem());
            // The paint is centre-aligned, so x is the label's midpoint: half the item text plus
            // half the label plus 4px to the right of the centre.
            float x = centerX + centerPaint.measureText(text) / 2 + centerPaint.measureText(label) / 2 + 4;
            canvas.drawText(label, x, centerY + textOffset, centerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first; it returns true on the up that starts a fling.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                // A finger put down stops a running fling or settle at once.
                cancelFling();
                lastY = event.getRawY();
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates; a finger moving up gives a positive dy, which scrolls to
                // later items.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                int scroll = totalScrollY + (int) dy;
                if (!loop) {
                    // Dragging may pass the first/last item by a quarter item at most.
                    int min = -initPosition * itemHeight - itemHeight / 4;
                    // Past the first or last item, a drag may stretch by a quarter row at most.
                    int max = (items.size() - 1 - initPosition) * itemHeight + itemHeight / 4;
                    scroll = Math.max(min, Math.min(max, scroll));
                }
                totalScrollY = scroll;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a fling the fling task owns the scroll, so no settle starts here.
                if (!flung) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP
                            && System.currentTimeMillis() - downTime < CLICK_TIMEOUT_MS) {
                        // The tapped row, counted from the centre row.
                        int remainder = Math.floorMod(totalScrollY, itemHeight);
                        // Rows below the centre are positive: a tap 100px below it with 86px rows
                        // and remainder 0 gives row 1 and a +86px scroll.
                        int row = Math.round((event.getY() - getHeight() / 2.0F + remainder) / itemHeight);
                        clickOffset = row * itemHeight - remainder;
                        smoothScroll(ACTION_CLICK);
                    } else {
                        // A cancel or a slow release both snap to the nearest item.
                        smoothScroll(ACTION_DRAG);
                    }
                }
                break;
        }
        // Consumes the whole gesture, so moves and the up keep arriving.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the shared executor from scrolling a view that is gone.
        cancelFling();
        super.onDetachedFromWindow();
    }
}
