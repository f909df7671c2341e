/*
 * Lets a parsed manifest yield a version limited to the given stream keys; FilteringParser calls
 * it after parsing.
 */
package app.stream;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

public interface FilterableManifest<T> {
   T filter(List<StreamKey> streamKeys);
}
