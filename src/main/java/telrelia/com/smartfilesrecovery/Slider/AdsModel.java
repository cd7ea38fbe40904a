/*
 * Plain mutable holder for one ad row, with a name, image, description and url, each read and
 * written through its own getter and setter with no checks.
 */
package telrelia.com.smartfilesrecovery.Slider;

/**
 * One row of the ads table in DBManger.
 */
public class AdsModel {
    /**
     * Fields stay null until a setter runs; DBMangerTest fills all four before storing an ad.
     */
    private String name;
    private String image;
    private String desc;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
