/*
 * Wraps a platform MediaCodec.CryptoInfo with the clear and encrypted size arrays and the IV for a
 * sample. When b0_2.a_5 is at least 24 it also creates a PatternHolder, which writes encryption
 * patterns into that same CryptoInfo.
 */
package media.decoder2;

import android.annotation.TargetApi;
import android.media.MediaCodec.CryptoInfo;
import android.media.MediaCodec.CryptoInfo.Pattern;

import g6.b0_2;

public final class CryptoInfoHolder
{
    public final CryptoInfo cryptoInfo;
    public final PatternHolder patternHolder;
    public int[] clearDataSizes;
    public int[] encryptedDataSizes;
    public byte[] iv;
    
    public CryptoInfoHolder()
    {
        cryptoInfo = new CryptoInfo();
        
        // Pattern exists only from API 24, so on lower values patternHolder stays null and callers
        // must check it before use.
        if(b0_2.a_5 >= 24)
            patternHolder = new PatternHolder(cryptoInfo);
        else
            patternHolder = null;
    }
    
    @TargetApi(24)
    public static final class PatternHolder
    {
        public final CryptoInfo cryptoInfo;
        public final Pattern pattern;
        
        public PatternHolder(final CryptoInfo cryptoInfo)
        {
            this.cryptoInfo = cryptoInfo;
            this.pattern = new Pattern(0, 0);
        }
        
        public static void setPattern(final PatternHolder $this, final int blocksToEncrypt,
                                      final int blocksToSkip)
        {
            // The reused Pattern is set first and then passed to CryptoInfo.setPattern, so the
            // CryptoInfo gets the new block counts.
            $this.pattern.set(blocksToEncrypt, blocksToSkip);
            $this.cryptoInfo.setPattern($this.pattern);
        }
    }
}
