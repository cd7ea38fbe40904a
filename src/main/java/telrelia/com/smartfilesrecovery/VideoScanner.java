/*
 * Searches every mount point on a background thread for files ending in .mp4, .wmv, .flv or .avi
 * inside dot-prefixed directories, grouping the matched paths per directory in a static
 * folderImage map. Its static fields are separate from Scanner's, so video and image results never
 * mix. Running totals in count and total_size are logged on each published update. When the walk
 * ends, the dialog shown at the start is dismissed and the video list screen is opened with the
 * count and a caller value of 0.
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

/**
 * Same walk as the image scanner, but matches video extensions.
 */
public class VideoScanner extends AsyncTask<Void, HashMap<String, ArrayList<String>>, Void> {

    /**
     * Maps each directory path to the video paths found directly in it. Nothing here clears it, so
     * results from earlier runs stay unless the same directory is scanned again, in which case put
     * replaces its list.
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

    public VideoScanner(Activity atv) {

        activity = atv;
        count = 0;
    }

    public VideoScanner(Activity atv, GridView listView) {

        activity = atv;
        this.listView = listView;
        count = 0;
    }

    @Override
    protected void onPreExecute() {
        // Created on the UI thread before the walk starts, so that onPostExecute has a dialog to
        // dismiss.
        dialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_DARK);
        dialog.setMessage("Searching Videos..");
        dialog.show();
        super.onPreExecute();

    }

    @Override
    protected Void doInBackground(Void... params) {
        Stack<String> dirs = new Stack<>();
        HashSet<String> list = Utils.getMountPoints();
        if (list != null && list.size() > 0) {
            for (Iterator<String> iterator = list.iterator(); iterator.hasNext(); ) {
                String rootDir = iterator.next();

                // A root that cannot be listed yields null and is skipped; the direct children of
                // the others seed the stack.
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
            // Seeded entries may be plain files, and these are skipped because only directories
            // are listed.
            if (df.isFile()) continue;

            File[] f = df.listFiles();
            if (f != null && f.length >= 1) {
                ArrayList<String> image = new ArrayList<>();
                for (File file : f) {
                    if (file.isDirectory()) {
                        dirs.push(file.getAbsolutePath());

                    } else {
                        // Catches any Throwable for each file, so a failure on one file only
                        // prints its stack trace and the walk moves on to the next.
                        try {
                            if (dir.contains("/.")) {
                                // The match is a case-sensitive suffix test on the full path, so
                                // clip.mp4 is counted and clip.MP4 is not.
                                if (file.getAbsolutePath().endsWith(".mp4") || file.getAbsolutePath().endsWith(".wmv") || file.getAbsolutePath().endsWith(".flv") || file.getAbsolutePath().endsWith(".avi")) {

                                    thumbnail_list.add(file.getAbsolutePath());
                                    image.add(file.getAbsolutePath());
                                    total_size += file.length();
                                    count++;
                                    Log.e("size", "" + image.size());

                                    Log.e("Restore Video", file.getName());

                                }
                            }
                        } catch (Throwable n) {
                            n.printStackTrace();
                        }
                    }
                }
                // Each time a directory yields at least one video, the whole shared map is
                // published; directories with no videos are never added.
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
        // The background thread updates these totals, so the log reflects them at the time this
        // runs.
        if (count != 0) {
            Log.e("detect", count + " Video (" + convertStorage(total_size) + ")");

        } else {
            Log.e("no Video ", "found");
        }

    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        Log.e("size", thumbnail_list.size() + "");
        // Sorts the paths in descending lexicographic order.
        Collections.sort(thumbnail_list, Collections.reverseOrder());

        Intent intent = new Intent(activity, ListActivity_Videos.class);
        // Carries the total video count across all folders.
        intent.putExtra("size", count);
        // Sends caller 0 alongside the count; the receiving screen decides what the value means.
        intent.putExtra("caller", 0);
        activity.startActivity(intent);

    }

    class EmptyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // does nothing
        }
    }

    /**
     * Uses the same thresholds as the image scanner. For example, 2,684,354,560 bytes reaches the
     * 1,073,741,824-byte GB threshold and prints "2.5 GB"; 512,000 bytes is 500 KB, which is above
     * 100, so it prints "500 KB".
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
