package telrelia.com.smartfilesrecovery;

/**
 * Hands on to android.util.Base64, turning bad input into the checked Base64DecoderException.
 */
public class Base64 {

    public static byte[] decode(String s, int flags) throws Base64DecoderException {
        try {
            return android.util.Base64.decode(s, flags);
        } catch (IllegalArgumentException e) {
            // Only the message is passed on; the original IllegalArgumentException is not kept.
            throw new Base64DecoderException(e.getMessage());
        }
    }
}
