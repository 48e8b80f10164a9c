/* Merge scaffold (drop at merge): placeholder for the ad-close event NativeAdLoader posts, until helper "ads" settles its class. */
package ad.csj;

public class ContentActionCallback {
    public final android.view.View view;

    public ContentActionCallback(android.view.View view) {
        this.view = view;
    }
}
