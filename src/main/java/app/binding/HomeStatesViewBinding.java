/*
 * Binds the home_states_view layout into an existing parent and exposes a LinearLayout and a
 * TextView found under it. There is no inflate overload without a parent. The layout is inflated
 * straight into parent and bind is then called on parent itself, so the binding's root is the
 * container that was passed in rather than a new view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class HomeStatesViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout statusLoadingBall;

  @NonNull
  public final TextView tcError;

  private HomeStatesViewBinding(@NonNull View rootView, @NonNull LinearLayout statusLoadingBall,
      @NonNull TextView tcError) {
    this.rootView = rootView;
    this.statusLoadingBall = statusLoadingBall;
    this.tcError = tcError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStatesViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null parent into
    // a NullPointerException named parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null parent and no attachToRoot argument, the inflater adds the layout's content
    // to parent, which is why bind receives parent rather than the inflate result.
    inflater.inflate(R.layout.home_states_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeStatesViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.statusLoadingBall;
      LinearLayout statusLoadingBall = ViewBindings.findChildViewById(rootView, id);
      if (statusLoadingBall == null) {
        break missingId;
      }

      id = R.id.tcError;
      TextView tcError = ViewBindings.findChildViewById(rootView, id);
      if (tcError == null) {
        break missingId;
      }

      return new HomeStatesViewBinding(rootView, statusLoadingBall, tcError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
