package telrelia.com.smartfilesrecovery;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Paths;

/**
 * The start, not a test: runs the app in Robolectric with the external storage at the folder named
 * by -Dstorage, clicks the photos, videos and audio buttons in turn, and prints what each result
 * screen shows. README: mvn -B -q test -Dtest=RunApp -Dstorage=DIR
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    /** Clicks a button of MainActivity, lets its scan finish and opens the screen that it starts. */
    static ListActivity scan(MainActivity main, int button) throws ClassNotFoundException {
        // The paused executor holds the scan until runAll, so the scan finishes before the main
        // looper is idled.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        main.findViewById(button).performClick();
        executor.runAll();
        // Idling runs the task's main-thread completion, which starts the result screen.
        shadowOf(Looper.getMainLooper()).idle();
        // This is null if the scan started no activity, which then fails at getComponent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The screen class is taken from the intent. asSubclass throws ClassCastException if it is
        // not a ListActivity.
        Class<? extends ListActivity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(ListActivity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void run() throws Exception {
        // The storage property must be set, because Paths.get throws NullPointerException on null.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty("storage")).toAbsolutePath());
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (int button : new int[]{R.id.photos, R.id.videos, R.id.audio}) {
            ListActivity screen = scan(main, button);
            System.out.println(((Button) main.findViewById(button)).getText() + ": " + screen.getClass().getSimpleName());
            System.out.println("  " + ((TextView) screen.findViewById(R.id.count)).getText());
            ListView list = screen.findViewById(R.id.list);
            for (int i = 0; i < list.getCount(); i++) {
                System.out.println("  " + list.getItemAtPosition(i));
            }
        }
    }
}
