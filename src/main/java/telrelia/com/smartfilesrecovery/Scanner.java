/*
 * Walks every storage mount point depth-first on a background thread and collects image files that
 * sit inside hidden (dot-prefixed) directories, grouping their paths by parent directory. The
 * grouping goes into the static folderImage map, which outlives the task, while count and
 * total_size keep running totals that are logged on each progress update. A progress dialog is
 * shown before the walk and dismissed afterwards, and then the photo list screen is started with
 * the image count. The AsyncTask lifecycle fixes the order: onPreExecute, doInBackground, any
 * onProgressUpdate calls, then onPostExecute on the UI thread.
 */
package telrelia.com.smartfilesrecovery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Stack;

public class Scanner extends AsyncTask<Void, HashMap<String, ArrayList<String>>, Void> {

    /**
     * Keyed by absolute directory path, each value lists the matching image paths found directly
     * in that directory. It is static and nothing in this class clears it, so entries survive
     * between scans; a rescan of the same directory replaces that directory's list.
     */
    public static HashMap<String, ArrayList<String>> folderImage = new HashMap<>();
    public static ArrayList<String> folder = new ArrayList<>();
    public static ArrayList<ArrayList<String>> image_path = new ArrayList<>();
    private ProgressDialog dialog;
    private ArrayList<String> thumbnail_list = new ArrayList<>();
    private ArrayList<String> deleted_images = new ArrayList<>();
    int count = 0;
    long total_size = 0;
    GridView listView;
    private Activity activity;


    /**
     * The activity is the dialog's context and also launches the result screen.
     */
    public Scanner(Activity atv) {

        activity = atv;
        count = 0;
    }

    public Scanner(Activity atv, GridView listView) {

        activity = atv;
        this.listView = listView;
        count = 0;
    }

    @Override
    protected void onPreExecute() {
        // The dialog must exist before onPostExecute dismisses it.
        dialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_DARK);
        dialog.setMessage(" Searching pictures..");
        dialog.show();
        super.onPreExecute();

    }

    @Override
    protected Void doInBackground(Void... params) {
        // Directories still to visit; popping from a stack makes the walk depth-first.
        Stack<String> dirs = new Stack<>();
        HashSet<String> list = Utils.getMountPoints();
        if (list != null && list.size() > 0) {
            for (Iterator<String> iterator = list.iterator(); iterator.hasNext(); ) {
                String rootDir = iterator.next();

                // Only the roots' direct children are seeded. listFiles gives null for an
                // unreadable or missing root, so that root is skipped.
                File[] listFile = new File(rootDir).listFiles();
                if (listFile == null || listFile.length < 1)
                    continue;

                for (File file : listFile) {
                    dirs.push(file.getAbsolutePath());

                }
            }
        }

        while (!dirs.isEmpty()) {
            String dir = dirs.pop();
            File df = new File(dir);
            // Seeded entries can be plain files, and only directories are listed.
            if (df.isFile()) continue;

            File[] f = df.listFiles();
            if (f != null && f.length >= 1) {
                ArrayList<String> image = new ArrayList<>();
                for (File file : f) {
                    if (file.isDirectory()) {
                        dirs.push(file.getAbsolutePath());

                    } else {

                        // Files count only when their parent path contains "/.", meaning some
                        // directory on the path starts with a dot. For example,
                        // /storage/emulated/0/.thumbnails/a.jpg qualifies, and
                        // /storage/emulated/0/DCIM/a.jpg does not.
                        if (dir.contains("/.")) {
                            if (Utils.isImageFile(file)) {

                                Log.e("currentpath", dir + "");
                                Log.e("currentpath2", file.getAbsolutePath() + "");
                                thumbnail_list.add(file.getAbsolutePath());
                                image.add(file.getAbsolutePath());
                                total_size += file.length();
                                count++;
                                Log.e("size", "" + image.size());

                            }
                        }
                    }
                }
                // Directories with no matches are never added. Each time a directory yields an
                // image, the whole shared map is published, not just that folder.
                if (image.size() > 0) {
                    folderImage.put(dir, image);
                    publishProgress(folderImage);
                }
            }
        }

        return null;
    }

    protected void onProgressUpdate(HashMap<String, ArrayList<String>>... maps) {
        super.onProgressUpdate(maps);
        // count and total_size are updated by the background thread, so the log shows the totals
        // at the moment this runs.
        if (count != 0) {
            Log.e("detect", count + " photo (" + convertStorage(total_size) + ")");

        } else {
            Log.e("no file ", "found");
        }

    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        Log.e("size", thumbnail_list.size() + "");
        // Descending lexicographic order, so /b/x.jpg comes before /a/y.jpg.
        Collections.sort(thumbnail_list, Collections.reverseOrder());

        Intent intent = new Intent(activity, ListActivity_Photos.class);
        // The total number of images across all folders, not the number of folders.
        intent.putExtra("size", count);
        activity.startActivity(intent);

    }


    class EmptyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // does nothing
        }
    }

    /**
     * Uses binary units with 1024 steps, showing one decimal place at or below 100 units and none
     * above. For example, 1,572,864 bytes is at least 1,048,576, and 1.5 is not above 100, so it
     * prints "1.5 MB"; 157,286,400 bytes prints "150 MB". String.format uses the default locale,
     * so the decimal separator can vary.
     */
    public static String convertStorage(long size) {
        long mbyte = 1024 * 1024;
        if (size >= mbyte * 1024)
            return String.format("%.1f GB", (float) size / (mbyte * 1024));
        if (size >= mbyte)
            return String.format(size / (float) mbyte > 100 ? "%.0f MB" : "%.1f MB", (float) size / mbyte);
        if (size >= 1024)
            return String.format(size / 1024f > 100 ? "%.0f KB" : "%.1f KB", (float) size / 1024f);
        return String.format("%d B", size);
    }
}
