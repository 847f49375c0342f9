/*
 * Gives typed access to nine views of the home bottom sheet layout, each resolved once by id.
 * inflate adds the layout's views under the given parent and binds against that parent, so the
 * parent itself becomes the root. bind can also be called directly on any view that already
 * contains those children. The first id that cannot be found stops binding with a
 * NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.ip.view.widget.HomeIpChartView;
import com.zenlanex.ipexplore.ip.view.widget.HomeIpResultView;
import com.zenlanex.ipexplore.ip.view.widget.HomePieView;
import com.zenlanex.ipexplore.ip.view.widget.IPDomainView;
import com.zenlanex.ipexplore.ip.view.widget.PortAnalysisView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeBottomSheetBinding implements ViewBinding {
  /**
   * Holds the view bind was called with; after inflate this is the parent passed in, not a view
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bottomViewRoot;

  @NonNull
  public final IPDomainView domainView;

  @NonNull
  public final HomePieView devicePie;

  @NonNull
  public final HomePieView routerPie;

  @NonNull
  public final HomePieView wifiPie;

  @NonNull
  public final TextView hotLoadingText;

  @NonNull
  public final HomeIpChartView wifiChart;

  @NonNull
  public final PortAnalysisView wifiPortView;

  @NonNull
  public final HomeIpResultView wifiResult;

  private HomeBottomSheetBinding(@NonNull View rootView, @NonNull LinearLayout bottomViewRoot,
      @NonNull IPDomainView domainView, @NonNull HomePieView devicePie,
      @NonNull HomePieView routerPie, @NonNull HomePieView wifiPie, @NonNull TextView hotLoadingText,
      @NonNull HomeIpChartView wifiChart, @NonNull PortAnalysisView wifiPortView,
      @NonNull HomeIpResultView wifiResult) {
    this.rootView = rootView;
    this.bottomViewRoot = bottomViewRoot;
    this.domainView = domainView;
    this.devicePie = devicePie;
    this.routerPie = routerPie;
    this.wifiPie = wifiPie;
    this.hotLoadingText = hotLoadingText;
    this.wifiChart = wifiChart;
    this.wifiPortView = wifiPortView;
    this.wifiResult = wifiResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the views to it, so bind looks them up under parent instead
    // of using a returned view.
    inflater.inflate(R.layout.home_bottom_sheet, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the error.
    int id;
    // The constructor at the end is reached only when all nine lookups succeed; any null jumps
    // past it to the throw.
    missingId: {
      id = R.id.bottomViewRoot;
      LinearLayout bottomViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewRoot == null) {
        break missingId;
      }

      id = R.id.domianView;
      IPDomainView domainView = ViewBindings.findChildViewById(rootView, id);
      if (domainView == null) {
        break missingId;
      }

      id = R.id.pieDevice;
      HomePieView devicePie = ViewBindings.findChildViewById(rootView, id);
      if (devicePie == null) {
        break missingId;
      }

      id = R.id.pieLuyou;
      HomePieView routerPie = ViewBindings.findChildViewById(rootView, id);
      if (routerPie == null) {
        break missingId;
      }

      id = R.id.pieWifi;
      HomePieView wifiPie = ViewBindings.findChildViewById(rootView, id);
      if (wifiPie == null) {
        break missingId;
      }

      id = R.id.tvHotLoading;
      TextView hotLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (hotLoadingText == null) {
        break missingId;
      }

      id = R.id.wifiChart;
      HomeIpChartView wifiChart = ViewBindings.findChildViewById(rootView, id);
      if (wifiChart == null) {
        break missingId;
      }

      id = R.id.wifiPortView;
      PortAnalysisView wifiPortView = ViewBindings.findChildViewById(rootView, id);
      if (wifiPortView == null) {
        break missingId;
      }

      id = R.id.wifiResult;
      HomeIpResultView wifiResult = ViewBindings.findChildViewById(rootView, id);
      if (wifiResult == null) {
        break missingId;
      }

      return new HomeBottomSheetBinding(rootView, bottomViewRoot, domainView, devicePie, routerPie,
          wifiPie, hotLoadingText, wifiChart, wifiPortView, wifiResult);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
