package telrelia.com.smartfilesrecovery;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Result screen of the audio scan: the "size" count and every path in the scanner's folderImage.
 * The photo and video screens differ only in the map they read.
 */
public class ListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.count)).setText(getString(R.string.found, getIntent().getIntExtra("size", 0)));
        ArrayList<String> paths = new ArrayList<>();
        for (ArrayList<String> files : folderImage().values()) {
            paths.addAll(files);
        }
        // Sorted so the order does not follow HashMap iteration.
        Collections.sort(paths);
        ((ListView) findViewById(R.id.list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
    }

    /**
     * Subclasses override this to choose which scanner's static map is shown.
     */
    protected HashMap<String, ArrayList<String>> folderImage() {
        return AudioScanner.folderImage;
    }
}
