/*
 * Robolectric test of ExitCustomAdapter. With two drawables and two labels, the grid counts two
 * rows. getView builds a row that shows the label and drawable for its position. Passing that row
 * back as convertView rebinds the same view object instead of building a new one.
 */
package telrelia.com.smartfilesrecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitCustomAdapterTest {

    @Test
    public void rowsShowNamesAndDrawablesAndReuseAGivenRow() {
        Context context = RuntimeEnvironment.getApplication();
        int[] images = {android.R.drawable.ic_menu_delete, android.R.drawable.ic_menu_add};
        GridView grid = new GridView(context);
        ExitCustomAdapter adapter = new ExitCustomAdapter(images, new String[]{"Delete", "Add"}, context);
        grid.setAdapter(adapter);
        assertEquals(2, grid.getCount());

        View row = adapter.getView(0, null, grid);
        assertEquals("Delete", ((TextView) row.findViewById(R.id.android_gridview_text)).getText().toString());
        ImageView image = row.findViewById(R.id.android_gridview_image);
        // getCreatedFromResId confirms the drawable was loaded from the given resource id.
        assertEquals(images[0], shadowOf(image.getDrawable()).getCreatedFromResId());

        // The image reference taken at the first bind still works here, because the row is the
        // same view object.
        assertSame(row, adapter.getView(1, row, grid));
        assertEquals("Add", ((TextView) row.findViewById(R.id.android_gridview_text)).getText().toString());
        assertEquals(images[1], shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
