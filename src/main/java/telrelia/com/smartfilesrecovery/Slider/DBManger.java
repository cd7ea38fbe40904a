/*
 * Stores ads in a local SQLite table and reads them back as AdsModel objects. getInstance hands
 * out one shared helper built on the application context. onCreate builds the ads table from
 * DBContract names, and onUpgrade drops and rebuilds it, so stored rows are lost. addAds inserts
 * one ad per transaction, getAllAds copies every row into a new list, and deleteAllAds empties the
 * table. Each of these catches and logs its own errors rather than throwing, so callers may see an
 * unchanged table or a partly filled list.
 */
package telrelia.com.smartfilesrecovery.Slider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBManger extends SQLiteOpenHelper {

    /**
     * Created lazily by getInstance; the public constructor still lets other code build extra
     * helpers on the same database file.
     */
    private static DBManger sInstance;
    private String TAG = "database";
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "fcm.db";

    public DBManger(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * synchronized stops two threads from each creating a helper on the first call.
     */
    public static synchronized DBManger getInstance(Context context) {

        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (sInstance == null) {
            sInstance = new DBManger(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With AUTOINCREMENT, ids are not reused after rows are deleted; getAllAds never reads
        // this column.
        String CREATE_TABLE= "CREATE TABLE "+ DBContract.AdsTable.TABLE_ADS
                +" ( "
                + DBContract.AdsTable.COLUMN_Table_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + DBContract.AdsTable.COLUMN_Table_ADS_NAME + " TEXT, "
                + DBContract.AdsTable.COLUMN_Table_ADS_IMAGE + " TEXT, "
                + DBContract.AdsTable.COLUMN_Table_ADS_DESCRIPTION + " TEXT, "
                + DBContract.AdsTable.COLUMN_Table_ADS_LINK + " TEXT)";
       db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs when DATABASE_VERSION rises above the stored version; every ad is discarded, not
        // migrated.
        db.execSQL("DROP TABLE IF EXISTS " + DBContract.AdsTable.TABLE_ADS);
        onCreate(db);
    }
    public void addAds(AdsModel ad) {

        // Create and/or open the database for writing
        SQLiteDatabase db = getWritableDatabase();
        // It's a good idea to wrap our insert in a transaction. This helps with performance and ensures
        // consistency of the database.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(DBContract.AdsTable.COLUMN_Table_ADS_NAME,ad.getName());
            values.put(DBContract.AdsTable.COLUMN_Table_ADS_IMAGE,ad.getImage());
            values.put(DBContract.AdsTable.COLUMN_Table_ADS_DESCRIPTION,ad.getDesc());
            values.put(DBContract.AdsTable.COLUMN_Table_ADS_LINK,ad.getUrl());
            // insertOrThrow raises on a failed insert, which skips setTransactionSuccessful, so
            // endTransaction rolls the insert back and the error is only logged.
            db.insertOrThrow(DBContract.AdsTable.TABLE_ADS, null, values);
            db.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e(TAG, "Error while trying to add zone to database");
        } finally {
            db.endTransaction();
        }
    }

    // Get all ads in the database
    public List<AdsModel> getAllAds() {
        List<AdsModel> adsList = new ArrayList<>();

        String ADS_SELECT_QUERY =
                String.format("SELECT  * FROM " + DBContract.AdsTable.TABLE_ADS);

        // "getReadableDatabase()" and "getWriteableDatabase()" return the same object (except under low
        // disk space scenarios)
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(ADS_SELECT_QUERY, null);
        try {
            // moveToFirst is false on an empty table, so an empty list is returned rather than
            // null.
            if (cursor.moveToFirst()) {
                do {
                    // Only name, image, link and description are copied, so the id stays unset on
                    // each model.
                    AdsModel ad = new AdsModel();
                    ad.setName(cursor.getString(cursor.getColumnIndex(DBContract.AdsTable.COLUMN_Table_ADS_NAME)));
                    ad.setImage(cursor.getString(cursor.getColumnIndex(DBContract.AdsTable.COLUMN_Table_ADS_IMAGE)));
                    ad.setUrl(cursor.getString(cursor.getColumnIndex(DBContract.AdsTable.COLUMN_Table_ADS_LINK)));
                    ad.setDesc(cursor.getString(cursor.getColumnIndex(DBContract.AdsTable.COLUMN_Table_ADS_DESCRIPTION)));
                    adsList.add(ad);
                } while(cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get posts from database");
        } finally {
            // Closing in finally frees the cursor even when reading a row fails partway.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return adsList;
    }

    public void deleteAllAds() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // A null where clause deletes every row, but the AUTOINCREMENT counter is kept, so new
            // ads get ids after the last one used.
            db.delete(DBContract.AdsTable.TABLE_ADS, null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to delete all ads");
        } finally {
            db.endTransaction();
        }
    }

}
