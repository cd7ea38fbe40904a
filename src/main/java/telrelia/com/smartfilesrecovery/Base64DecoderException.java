/*
 * Checked exception that only carries a message string to its caller.
 */
package telrelia.com.smartfilesrecovery;

public class Base64DecoderException extends Exception {
    private static final long serialVersionUID = 1L;

    public Base64DecoderException(String s) {
        super(s);
    }

}
