/*
 * Wraps one inflated list row. The constructor inflates the subclass layout, registers the holder
 * for attach events and then calls initViews. After that, the adapter calls bindItem for each item
 * shown. The row view sits in a public field so the adapter can tag it and return it.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * 简化ListAdapter中几种视图的定义
 */
public abstract class ItemHolder<T> implements View.OnAttachStateChangeListener {

    public View view;

    public ItemHolder(Context context) {
        if (getLayoutRes() != 0) {
            view = View.inflate(context, getLayoutRes(), null);
        } else {
            view = null;
        }
        view.addOnAttachStateChangeListener(this);
        // Runs after inflation, so subclasses can look up their child views inside view.
        initViews();
    }

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void initViews();

    public abstract void bindView(Context context, @Nullable T item);

    /**
     * Casts the untyped item to T so raw-typed adapters such as ListAdapter can bind it.
     */
    public void bindItem(Context context, Object item) {
        bindView(context, (T) item);
    }

    public void onDetach() {
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
