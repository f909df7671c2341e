/*
 * Selects media decoders. The default implementation passes every lookup to MediaCodecUtil.
 */
package media.decoder;

import androidx.annotation.Nullable;

import java.util.List;

public interface AudioDecoderSelector {

    public static final AudioDecoderSelector DEFAULT = new AudioDecoderSelector() {

        @Nullable
        @Override
        public DecoderInfo getDecoderInfo() throws MediaCodecUtil.DecoderQueryException {
            // It takes the first decoder listed for raw audio that needs neither secure nor
            // tunneling support. An empty list gives null.
            List<DecoderInfo> decoderInfos = MediaCodecUtil.getDecoderInfos("audio/raw", false, false);
            DecoderInfo decoderInfo = decoderInfos.isEmpty() ? null : decoderInfos.get(0);
            // The returned copy keeps only the decoder's name. Its other fields are null or fixed
            // flags.
            return decoderInfo == null ? null : new DecoderInfo(decoderInfo.name, null, null, null, true, false, false);
        }

        @Override
        public List<DecoderInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
            // Both flags are passed through unchanged, and any query exception reaches the caller.
            return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        }
    };

    @Nullable
    DecoderInfo getDecoderInfo() throws MediaCodecUtil.DecoderQueryException;

    List<DecoderInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException;
}
