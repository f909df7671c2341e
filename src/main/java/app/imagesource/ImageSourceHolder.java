/*
 * Bundles what image-source loading needs: header parsers, a cursor query, a byte array pool and a
 * content resolver, all passed in once and kept in final fields. The factory is the one exception:
 * it is not a parameter but always the shared defaultFactory.
 */
package app.imagesource;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import app.cache.ByteArrayPool;
import app.keyboard.KeyboardUtils;

public final class ImageSourceHolder {
  public static final KeyboardUtils defaultFactory = new KeyboardUtils();
  public final KeyboardUtils factory;
  public final ContentResolver contentResolver;
  public final CursorQuery cursorQuery;
  public final ByteArrayPool byteArrayPool;
  public final List<ImageHeaderParser> parsers;

  public ImageSourceHolder(
      List<ImageHeaderParser> parsers, CursorQuery cursorQuery, ByteArrayPool byteArrayPool,
      ContentResolver contentResolver) {
    // Each holder gets the same static instance, so state kept in that object is shared by all
    // holders.
    this.factory = defaultFactory;
    this.cursorQuery = cursorQuery;
    this.byteArrayPool = byteArrayPool;
    this.contentResolver = contentResolver;
    this.parsers = parsers;
  }
}
