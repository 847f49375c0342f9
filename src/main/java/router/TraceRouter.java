/*
 * Starts TracePointActivity for a result, handing it the current point and the target's protocol
 * list.
 */
package router;

import android.app.Activity;
import android.content.Intent;

import com.zenlanex.ipexplore.trace.model.TracePointItemEntity;
import com.zenlanex.ipexplore.trace.view.TracePointActivity;

/**
 * Opens the start-point picker; the pick comes back under TracePointActivity.REQUEST_CODE.
 */
public class TraceRouter {

    /**
     * @param target JSON array of the target's protocols ("ipv4"/"ipv6")
     */
    public static void openPointSelect(Activity activity, TracePointItemEntity point, String target) {
        Intent intent = new Intent(activity, TracePointActivity.class);
        // putExtra only accepts this entity because it is Serializable or Parcelable, so it must
        // stay one of them.
        intent.putExtra("point", point);
        intent.putExtra("target", target);
        activity.startActivityForResult(intent, TracePointActivity.REQUEST_CODE);
    }
}
