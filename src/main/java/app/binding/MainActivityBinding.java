/*
 * Exposes the main_activity layout: a DrawerLayout root holding a view pager, a map container, a
 * left drawer view and a navigation view. inflate creates the tree detached, optionally attaches
 * it, and binds it. bind resolves the four children in a fixed order and builds the binding only
 * when all are present. The root appears twice, as the private rootView returned by getRoot and as
 * the public drawerLayout field, and both refer to the same DrawerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.view.widget.HomeDerawView;
import com.zenlanex.rtbview.NoTouchViewPager;
import com.zenlanex.rtbview.bottomtab.PageNavigationView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NoTouchViewPager homePager;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final HomeDerawView leftDrawView;

  @NonNull
  public final PageNavigationView navigationView;

  private MainActivityBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull NoTouchViewPager homePager, @NonNull FrameLayout mapContainer,
      @NonNull HomeDerawView leftDrawView, @NonNull PageNavigationView navigationView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.homePager = homePager;
    this.mapContainer = mapContainer;
    this.leftDrawView = leftDrawView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The root itself serves as drawerLayout, so it needs no lookup. This cast runs first, so a
      // root that is not a DrawerLayout throws ClassCastException before any child is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      // Children are checked in the order pager, map, left drawer, navigation, and only the first
      // missing id is reported.
      id = R.id.homeViewPager;
      NoTouchViewPager homePager = ViewBindings.findChildViewById(rootView, id);
      if (homePager == null) {
        break missingId;
      }

      id = R.id.mapView;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.viewLeftDraw;
      HomeDerawView leftDrawView = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawView == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      PageNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // This cast repeats the earlier one, so rootView and drawerLayout hold one object.
      return new MainActivityBinding((DrawerLayout) rootView, drawerLayout, homePager, mapContainer,
          leftDrawView, navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
