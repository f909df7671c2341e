package app.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps around the items of a list or grid: half of each gap goes to either side of an item,
 * so neighbours end up one full gap apart.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpace;
    public final int verticalSpace;

    /**
     * Both gaps in pixels.
     */
    public SpacingDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    /**
     * Rows of a plain list: a 10 dp gap between rows and none at the sides.
     */
    public SpacingDecoration(Context context) {
        // 10 dp converted to pixels and rounded; at density 2.75 this is 27.5, which rounds to 28
        // px.
        this(0, Math.round(10 * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = horizontalSpace / 2;
        // The right side takes the remainder, so an odd gap loses nothing: 15 px gives left 7 and
        // right 8.
        outRect.right = horizontalSpace - horizontalSpace / 2;
        outRect.top = verticalSpace / 2;
        outRect.bottom = verticalSpace - verticalSpace / 2;
    }
}
