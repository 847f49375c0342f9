/*
 * Binds a point result item whose views are inflated directly into a caller's container. inflate
 * appends the content of R.layout.home_result_point_item to parent and then binds against parent
 * itself, so getRoot returns that container. bind finds the percent text, tag text and point view
 * by ID, and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class PointResultItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView pointTagText;

  @NonNull
  public final View pointView;

  private PointResultItemBinding(@NonNull View rootView, @NonNull TextView percentText,
      @NonNull TextView pointTagText, @NonNull View pointView) {
    this.rootView = rootView;
    this.percentText = percentText;
    this.pointTagText = pointTagText;
    this.pointView = pointView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PointResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at runtime, since the @NonNull annotation alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become parent's children and
    // are found from there.
    inflater.inflate(R.layout.home_result_point_item, parent);
    // If parent already holds views with these IDs, such as an earlier item inflated into the same
    // container, the lookups may return those rather than the ones just added.
    return bind(parent);
  }

  @NonNull
  public static PointResultItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // A break after this lookup leaves id = R.id.tvPersent; the later two lookups are then
      // skipped.
      id = R.id.tvPersent;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.tvPointTag;
      TextView pointTagText = ViewBindings.findChildViewById(rootView, id);
      if (pointTagText == null) {
        break missingId;
      }

      id = R.id.viewPoint;
      View pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      // No cast is made; the root is kept as a plain View.
      return new PointResultItemBinding(rootView, percentText, pointTagText, pointView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
