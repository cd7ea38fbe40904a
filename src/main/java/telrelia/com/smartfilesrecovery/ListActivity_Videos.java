package telrelia.com.smartfilesrecovery;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Result screen of the video scan.
 */
public class ListActivity_Videos extends ListActivity {

    /**
     * Shows VideoScanner's static map in place of the audio map.
     */
    @Override
    protected HashMap<String, ArrayList<String>> folderImage() {
        return VideoScanner.folderImage;
    }
}
