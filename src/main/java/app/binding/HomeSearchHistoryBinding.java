/*
 * Binds the home_search_history layout, a FrameLayout root with a single HomeHistoryCardView
 * child, and exposes that child as cardViewItem. The inflate overloads create the view tree and
 * hand its root to bind. bind throws a NullPointerException carrying the resource name if
 * cardViewItem cannot be found under the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.view.widget.HomeHistoryCardView;

public final class HomeSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeHistoryCardView cardViewItem;

  private HomeSearchHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull HomeHistoryCardView cardViewItem) {
    this.rootView = rootView;
    this.cardViewItem = cardViewItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the caller must place
    // getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cardViewItem;
      HomeHistoryCardView cardViewItem = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItem == null) {
        break missingId;
      }

      // With only one lookup, any missing-id failure reports cardViewItem; a root that is not a
      // FrameLayout fails here with ClassCastException instead.
      return new HomeSearchHistoryBinding((FrameLayout) rootView, cardViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
