/*
 * Binds the user_account_list_activity layout, a LinearLayout root containing one RecyclerView.
 * inflate produces the layout without attaching it and calls bind. bind finds the list by id, or
 * throws naming it if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

/**
 * Use the static factory methods {@link #inflate(LayoutInflater)}, {@link
 * #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)} instead.
 */
public final class UserAccountListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listGroup;

  private UserAccountListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listGroup) {
    this.rootView = rootView;
    this.listGroup = listGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout root is returned. Attaching to parent happens next only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.user_account_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountListActivityBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the code after this block always means list_group was not
    // found.
    missingId: {
      id = R.id.list_group;
      RecyclerView listGroup = ViewBindings.findChildViewById(rootView, id);
      if (listGroup == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new UserAccountListActivityBinding((LinearLayout) rootView, listGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
