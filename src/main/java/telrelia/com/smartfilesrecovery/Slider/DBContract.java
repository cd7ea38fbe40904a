/*
 * Holds the table and column names for the local ads table, so the schema built in DBManger's
 * onCreate and its reads and writes share one set of constants.
 */
package telrelia.com.smartfilesrecovery.Slider;

import android.provider.BaseColumns;

public class DBContract {
    public DBContract() {

    }

    /**
     * Besides these names, AdsTable inherits BaseColumns' _ID constant, but the schema here uses
     * its own id column instead.
     */
    public static class AdsTable implements BaseColumns {
        //All Static variables of Tables
        // SLider Table - column names
        public static final String COLUMN_Table_ADS_NAME="name";
        public static final String COLUMN_Table_ADS_IMAGE="img";
        public static final String COLUMN_Table_ADS_DESCRIPTION="decription";
        public static final String COLUMN_Table_ADS_LINK="link";
        public static final String COLUMN_Table_ID="id";
        public static final String TABLE_ADS = "ads";
    }
}
