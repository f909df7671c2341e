package app.sheet;

/**
 * One entry of a sheet's list or grid (GridItemHolder, SheetIconHolder); the holders only check it
 * is there.
 */
public final class SheetItem {
}
