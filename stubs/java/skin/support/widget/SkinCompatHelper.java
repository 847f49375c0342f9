// Stand-in for skin-support's SkinCompatHelper (not served by Maven Central).
package skin.support.widget;

public class SkinCompatHelper {

    /** The id itself when it can name a resource (it has a package byte), else 0. */
    public static int checkResourceId(int resId) {
        return (resId >>> 24) != 0 ? resId : 0;
    }
}
