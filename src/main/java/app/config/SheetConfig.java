package app.config;

import android.app.Dialog;
import android.content.Context;

import app.adapter.ListAdapter;
import app.callback.SelectCallback;

/**
 * What one bottom sheet (app.sheet.SheetContentHolder) shows: a list (type 12) or grid (type 13),
 * its rows, style, action text and the callback told about a pick or a cancel.
 */
public final class SheetConfig {
    public Context context;
    /**
     * Same numbers as DialogManager.dialogType: 12 is the list, 13 the grid
     * (PlaybackHolder.showLoadingDialog).
     */
    public int type;
    public Dialog dialog;
    public ListAdapter adapter;
    public SheetStyle style;
    public String actionText;
    public SelectCallback callback;
}
