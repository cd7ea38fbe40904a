package telrelia.com.smartfilesrecovery;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Result screen of the photo scan.
 */
public class ListActivity_Photos extends ListActivity {

    /**
     * Shows Scanner's static map in place of the audio map.
     */
    @Override
    protected HashMap<String, ArrayList<String>> folderImage() {
        return Scanner.folderImage;
    }
}
