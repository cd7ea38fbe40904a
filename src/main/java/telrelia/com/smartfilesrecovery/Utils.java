package telrelia.com.smartfilesrecovery;

import java.io.File;
import java.util.Locale;

public class Utils {

    /**
     * True for a file whose name ends, in any case, in one of the image extensions.
     */
    public static boolean isImageFile(File file) {
        String name = file.getName().toLowerCase(Locale.US);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp");
    }
}
