package app.imagesource;

import android.database.Cursor;
import android.net.Uri;

/**
 * Queries a cursor for a uri.
 */
public interface CursorQuery {
  /**
   * Supplies the cursor for a given uri; one method, so a lambda fits.
   */
  Cursor query(Uri uri);
}
