package telrelia.com.smartfilesrecovery;

/**
 * Stand-in for the app's DES decryption of its hidden strings (Utils.decode). The strings stay
 * hidden, so it decrypts nothing: every call throws, and decode returns its empty string.
 */
public class DES {

    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        throw new Exception("DES stand-in: hidden strings are not decrypted");
    }
}
