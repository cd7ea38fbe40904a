package telrelia.com.smartfilesrecovery;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher: each button runs one scanner, which opens its result screen when it ends.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each click builds a new scanner, so every press starts its own scan.
        findViewById(R.id.photos).setOnClickListener(v -> new Scanner(this).execute());
        findViewById(R.id.videos).setOnClickListener(v -> new VideoScanner(this).execute());
        findViewById(R.id.audio).setOnClickListener(v -> new AudioScanner(this).execute());
    }
}
