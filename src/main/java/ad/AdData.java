package ad;

/**
 * One ad from the ad server: its id (for click tracking), the page it opens and its image.
 */
public class AdData {
    private String adId;
    private String url;
    private String imageUrl;

    public String getAdId() {
        return adId;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
