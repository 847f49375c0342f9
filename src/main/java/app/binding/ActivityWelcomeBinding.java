/*
 * Gives typed access to the activity_welcome layout, whose root is a ConstraintLayout holding a
 * single slogan text view. The inflate overloads build the tree and pass the root to bind, which
 * casts the root, finds the text view by id and builds the binding, or throws when the view is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView tvSloganWelcome;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView tvSloganWelcome) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.tvSloganWelcome = tvSloganWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the root; attaching happens next, and only on
    // request.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    // constraintLayout above is the root itself. It is cast before any lookup, so a root of the
    // wrong type fails with ClassCastException rather than with the missing-view exception.
    int id;
    missingId: {
      id = R.id.tv_slogan_welcome;
      TextView tvSloganWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvSloganWelcome == null) {
        break missingId;
      }

      // rootView and constraintLayout are the same object, stored under two fields.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, constraintLayout,
          tvSloganWelcome);
    }
    // Reached only when tv_slogan_welcome was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
