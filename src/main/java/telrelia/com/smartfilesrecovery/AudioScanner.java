/*
 * Background scan that walks every mounted storage root depth-first and collects audio files
 * ending in .mp3, .wav, .aac, .wma or .flac, but only in directories whose path contains "/.".
 * Matches go into the static folderImage map keyed by directory, which is published after each
 * directory with hits, while count and total_size keep running totals. onPreExecute shows a
 * progress dialog. onPostExecute dismisses it and opens ListActivity. This class never clears the
 * static collections, so entries from earlier scans stay.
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
import java.util.Stack;

public class AudioScanner extends AsyncTask<Void, HashMap<String, ArrayList<String>>, Void> {
    private ProgressDialog dialog;
    private Activity activity;
    private ArrayList<String> thumbnail_list = new ArrayList<String>();
    private ArrayList<String> deleted_images = new ArrayList<String>();
    /**
     * Static, so it outlives the task: directory path mapped to the matching audio paths found
     * directly in it.
     */
    public static HashMap<String, ArrayList<String>> folderImage = new HashMap<String, ArrayList<String>>();
    public static ArrayList<String> folder = new ArrayList<String>();
    public static ArrayList<ArrayList<String>> image_path = new ArrayList<ArrayList<String>>();
    GridView listView;

    int count = 0;
    long total_size = 0;



    class EmptyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

        }

    }

    public AudioScanner(Activity atv) {
        activity = atv;
        count = 0;

    }

    public AudioScanner(Activity atv, GridView gridView) {
        activity = atv;
        this.listView = gridView;
        count = 0;
    }

    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_DARK);
        dialog.setMessage("Searching Audios..");
        dialog.show();

        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // A stack makes the walk depth-first, with the most recently pushed directory handled
        // next.
        Stack<String> dirlist = new Stack<String>();
        // A null or empty set leaves the stack empty, so the scan finds nothing and goes straight
        // to onPostExecute.
        HashSet<String> storage_list = Utils.getMountPoints();
        if (storage_list != null) {
            if (storage_list.size()>0) {
                for(String root:storage_list){
                    File[] storage = new File(root).listFiles();

                    if (storage != null) {

                            if (storage.length >= 1) {
                            for (File sd : storage) {

                                // Plain files are pushed too, but they are dropped when popped, so
                                // audio sitting directly in a mount root is never collected.
                                dirlist.push(sd.getAbsolutePath());
                            }
                        }
                    }



            }
            }
        }
        while (!dirlist.isEmpty()) {
            String dirPath = dirlist.pop();
            File dirfile = new File(dirPath);
            if (!dirfile.isFile()) {
                File[] fileList = dirfile.listFiles();

                // listFiles returns null for unreadable paths; those directories and empty ones
                // are skipped.
                if (fileList != null && fileList.length >= 1) {

                    final ArrayList<String> imageList = new ArrayList<String>();
                    for (File f : fileList) {
                        if (f.isDirectory()) {
                            dirlist.push(f.getAbsolutePath());
                        } else {

                            try {

                                // only audio files inside hidden folders are collected
                                if ((dirPath.contains("/."))&&(f.getAbsolutePath().endsWith(".mp3") || f.getAbsolutePath().endsWith(".wav")|| f.getAbsolutePath().endsWith(".aac")|| f.getAbsolutePath().endsWith(".wma")|| f.getAbsolutePath().endsWith(".flac"))) {

                                    // Example: /storage/emulated/0/.cache/a.mp3 matches, but
                                    // /storage/Music/a.mp3 fails the hidden-folder test, and a.MP3
                                    // fails because endsWith is case-sensitive.
                                    thumbnail_list.add(f.getAbsolutePath());
                                    imageList.add(f.getAbsolutePath());
                                    // Byte total used by convertStorage for the progress log.
                                    total_size+=f.length();
                                    count++;



                                    Log.e("size", imageList.size() + "");
                                    Log.e("Restore Audio", f.getName());


                                }


                            } catch (Throwable e) {
                                // A failure on one file is printed and the scan goes on with the
                                // next entry.
                                e.printStackTrace();
                            }
                        }


                    }

                    if(imageList.size()>0){
                        folderImage.put(dirPath, imageList);
                        // The whole shared map is published each time; onProgressUpdate runs on
                        // the UI thread.
                        publishProgress(folderImage);

                    }





                }

            }
        }

        return null;
    }
    @Override
    protected void onProgressUpdate(HashMap<String, ArrayList<String>>... values) {
        super.onProgressUpdate(values);

        // Reads the running totals directly and ignores the published map.
        if(count!=0){
            Log.e("detect",count+" Audio ("+convertStorage(total_size)+")");

        }
        else{
            Log.e("No file","found");
        }

    }

    @Override
    protected void onPostExecute(Void result) {

        super.onPostExecute(result);

        if(dialog.isShowing()){
            dialog.dismiss();
        }
         Log.e("size", thumbnail_list.size() + "");
        // Orders paths in reverse lexicographic order.
        Collections.sort(thumbnail_list, Collections.reverseOrder());

          Intent intent = new Intent(activity, ListActivity.class);
          // Only the match count and caller flag 0 travel in the intent.
          intent.putExtra("size",count);
          intent.putExtra("caller",0);
          activity.startActivity(intent);
    }
    /**
     * Example: 500 gives "500 B", 1536 gives "1.5 KB", 150 MiB gives "150 MB" (no decimal above
     * 100), and 1073741824 gives "1.0 GB". The format uses the default locale.
     */
    public static String convertStorage(long size) {

        long kb = 1024;
        long mb = (kb * 1024);
        long gb = (mb * 1024);
        if (size >= gb) {
            return String.format("%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            float f = (float) size / mb;
            return String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            return String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else
            return String.format("%d B", size);
    }

}
