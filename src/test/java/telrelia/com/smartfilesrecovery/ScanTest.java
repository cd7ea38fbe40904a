/*
 * End-to-end Robolectric tests of the three scan buttons, plus checks on Utils, Base64 and the
 * size formatters shared by the scanners. setUp builds a fake external storage in a temporary
 * folder and clears each scanner's static folderImage, so earlier results cannot leak in; only
 * then does it start MainActivity. assertScreen clicks through RunApp.scan and checks the opened
 * screen's class, its size extra, its count text and its sorted path list against the expected
 * files.
 */
package telrelia.com.smartfilesrecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.LongFunction;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The test expects files in the hidden folders .thumbs and .cache to be found. pics holds
        // the same types in a visible folder and notes.txt matches no type, so both serve as
        // negatives.
        for (String name : new String[]{".thumbs/a.jpg", ".thumbs/b.PNG", ".thumbs/deep/f.webp", ".cache/c.mp4",
                ".cache/d.mp3", ".cache/notes.txt", "pics/e.jpg", "pics/g.mp4", "pics/h.wav"}) {
            File file = new File(storage.getRoot(), name);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        // This must be set before the scanners read external storage.
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        // These maps are static and shared across tests, hence the clearing before each one.
        Scanner.folderImage.clear();
        VideoScanner.folderImage.clear();
        AudioScanner.folderImage.clear();
        main = Robolectric.setupActivity(MainActivity.class);
    }

    private void assertScreen(int button, Class<?> screenClass, String... found) throws Exception {
        ListActivity screen = RunApp.scan(main, button);
        assertEquals(screenClass, screen.getClass());
        // A default of -1 makes a missing extra fail this check.
        assertEquals(found.length, screen.getIntent().getIntExtra("size", -1));
        // Relies on the app's found string rendering as N files found.
        assertEquals(found.length + " files found", ((TextView) screen.findViewById(R.id.count)).getText().toString());
        ListView list = screen.findViewById(R.id.list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            shown.add((String) list.getItemAtPosition(i));
        }
        List<String> expected = new ArrayList<>();
        for (String name : found) {
            // The expected order is the order given; it matches because the screen sorts paths and
            // the names are passed already sorted.
            expected.add(new File(storage.getRoot(), name).getAbsolutePath());
        }
        assertEquals(expected, shown);
    }

    @Test
    public void photosButtonListsImagesInHiddenFolders() throws Exception {
        // b.PNG checks that extensions are matched regardless of case, and deep/f.webp checks
        // nested folders; pics/e.jpg must not appear.
        assertScreen(R.id.photos, ListActivity_Photos.class, ".thumbs/a.jpg", ".thumbs/b.PNG", ".thumbs/deep/f.webp");
    }

    @Test
    public void videosButtonListsVideosInHiddenFolders() throws Exception {
        assertScreen(R.id.videos, ListActivity_Videos.class, ".cache/c.mp4");
    }

    @Test
    public void audioButtonListsAudioInHiddenFolders() throws Exception {
        assertScreen(R.id.audio, ListActivity.class, ".cache/d.mp3");
    }

    @Test
    public void mountPointsHoldExternalStorageAndHiddenStringsStayHidden() {
        assertTrue(Utils.getMountPoints().contains(Environment.getExternalStorageDirectory().getAbsolutePath()));
        // Expects decode's empty fallback for entry 0, which is what decode returns when any step
        // inside it throws.
        assertEquals("", Utils.decode(Utils.encoded[0]));
    }

    @Test(expected = Base64DecoderException.class)
    public void badBase64IsTheProjectsCheckedException() throws Exception {
        // A lone A is not valid Base64, so android.util.Base64 throws IllegalArgumentException,
        // which the wrapper rethrows as Base64DecoderException.
        Base64.decode("A", 1);
    }

    @Test
    public void sizeTextAtUnitBoundaries() {
        // 1023 stays in bytes and 1024 becomes 1.0 KB. 102400 shows 100.0 KB but 204800 shows 200
        // KB, and 157286400 shows 150 MB, so one decimal is kept at 100 of a unit and dropped at
        // 150 and above.
        long[] sizes = {500, 1023, 1024, 2048, 102400, 204800, 1572864, 104857600, 157286400, 1073741824};
        List<String> expected = Arrays.asList("500 B", "1023 B", "1.0 KB", "2.0 KB", "100.0 KB", "200 KB",
                "1.5 MB", "100.0 MB", "150 MB", "1.0 GB");
        for (LongFunction<String> convert : Arrays.<LongFunction<String>>asList(
                Scanner::convertStorage, VideoScanner::convertStorage, AudioScanner::convertStorage)) {
            List<String> shown = new ArrayList<>();
            for (long size : sizes) {
                shown.add(convert.apply(size));
            }
            assertEquals(expected, shown);
        }
    }
}
