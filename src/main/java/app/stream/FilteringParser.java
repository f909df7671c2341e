/*
 * Wraps another manifest parser and narrows its result to a list of stream keys. parse first
 * delegates to the wrapped parser, then calls filter on the manifest only when keys are present.
 */
package app.stream;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;

import loader.ParsingLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class FilteringParser<T extends FilterableManifest<T>> implements ParsingLoader.ParserInput {
   /**
    * Does the actual reading of the stream; this class adds only the filtering step.
    */
   public final ParsingLoader.ParserInput<? extends T> parser;
   @Nullable
   public final List<StreamKey> streamKeys;

   public FilteringParser(ParsingLoader.ParserInput<? extends T> parser, @Nullable List<StreamKey> streamKeys) {
      this.parser = parser;
      this.streamKeys = streamKeys;
   }

   @Override
   public final Object parse(Uri uri, InputStream stream) throws IOException {
      FilterableManifest manifest = this.parser.parse(uri, stream);
      List<StreamKey> keys;
      // A null or empty key list returns the parsed manifest unchanged; for example two keys lead
      // to manifest.filter with those two keys.
      return (keys = this.streamKeys) != null && !keys.isEmpty() ? (FilterableManifest)manifest.filter(this.streamKeys) : manifest;
   }
}
