/*
 * Binds a FrameLayout-rooted view with one text child. inflate takes the layout from the app's R.
 * bind looks up the text view by the ID from the imported com.zenlanex.ads.R and throws a
 * NullPointerException with that ID's resource name if the view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ads.R;

public final class SnackLoadingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView snackbarText;

  private SnackLoadingViewBinding(@NonNull FrameLayout rootView, @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.zenlanex.ipexplore.R while the text ID comes from
    // com.zenlanex.ads.R. The layout's text view must therefore use the ID that com.zenlanex.ads.R
    // defines.
    View root = inflater.inflate(com.zenlanex.ipexplore.R.layout.snack_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackLoadingViewBinding bind(@NonNull View rootView) {
    // R here is com.zenlanex.ads.R because of the import, so this is that module's snackbar_text
    // ID.
    int id = R.id.snackbar_text;
    TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
    if (snackbarText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child is found, so a missing text view is reported before a
    // wrong root type would be.
    return new SnackLoadingViewBinding((FrameLayout) rootView, snackbarText);
  }
}
