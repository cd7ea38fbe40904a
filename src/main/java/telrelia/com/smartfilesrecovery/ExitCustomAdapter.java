/*
 * Adapter that fills grid cells from the exit_list_view layout, pairing nNames[i] with image
 * resource nImages[i] by index. Callers must pass parallel arrays.
 */
package telrelia.com.smartfilesrecovery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ExitCustomAdapter extends BaseAdapter{
    String [] nNames;
    int [] nImages;
    Context mContext;

    public ExitCustomAdapter(int[] nImages, String[] nNames, Context mContext) {
        this.nImages = nImages;
        this.nNames = nNames;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The count comes from nNames alone, so nImages needs at least as many entries or getView
        // fails at that index.
        return nNames.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View gridView;

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Reuses the recycled view when one is given. Inflating with a null parent ignores the
        // layout's root layout parameters.
        if (view == null) {

            gridView = inflater.inflate(R.layout.exit_list_view, null);

        } else {
            gridView = view;
        }

        // set value into textview
        TextView textView = (TextView) gridView
                .findViewById(R.id.android_gridview_text);
        textView.setText(nNames[i]);

        // set image for this item
        ImageView imageView = (ImageView) gridView
                .findViewById(R.id.android_gridview_image);

        imageView.setImageResource(nImages[i]);

        return gridView;
    }
}
