/*
 * Robolectric round trip through the DBManger singleton. Two fully filled ads are added and read
 * back in insertion order with every field intact. deleteAllAds then leaves getAllAds empty.
 */
package telrelia.com.smartfilesrecovery.Slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBMangerTest {

    private static AdsModel ad(String name) {
        AdsModel ad = new AdsModel();
        ad.setName(name);
        // Every field is built from the name, so a swapped column or row would show up in the
        // comparison.
        ad.setImage(name + ".png");
        ad.setDesc(name + " description");
        ad.setUrl("https://example.com/" + name);
        return ad;
    }

    @Test
    public void adsAreStoredReadBackAndDeleted() {
        DBManger db = DBManger.getInstance(RuntimeEnvironment.getApplication());
        db.addAds(ad("first"));
        db.addAds(ad("second"));
        List<AdsModel> ads = db.getAllAds();
        // Expecting exactly two rows assumes the database starts empty in this test.
        assertEquals(2, ads.size());
        for (int i = 0; i < 2; i++) {
            String name = i == 0 ? "first" : "second";
            assertEquals(name, ads.get(i).getName());
            assertEquals(name + ".png", ads.get(i).getImage());
            assertEquals(name + " description", ads.get(i).getDesc());
            assertEquals("https://example.com/" + name, ads.get(i).getUrl());
        }
        db.deleteAllAds();
        assertTrue(db.getAllAds().isEmpty());
    }
}
