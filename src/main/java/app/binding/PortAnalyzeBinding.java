/*
 * Exposes the port list, a loading status view and a title text from the port analysis layout as
 * typed fields. The layout is inflated straight into the parent given to inflate. bind then finds
 * the three children under that parent, which also serves as the root. Any missing child stops
 * bind with a NullPointerException naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.ip.view.widget.HomeStatusView;

public final class PortAnalyzeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView portList;

  @NonNull
  public final HomeStatusView resultLoading;

  @NonNull
  public final TextView title;

  private PortAnalyzeBinding(@NonNull View rootView, @NonNull RecyclerView portList,
      @NonNull HomeStatusView resultLoading, @NonNull TextView title) {
    this.rootView = rootView;
    this.portList = portList;
    this.resultLoading = resultLoading;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PortAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent explicitly because the @NonNull annotation is not checked at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so bind must search parent itself.
    inflater.inflate(R.layout.port_analyze_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PortAnalyzeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.listPort;
      RecyclerView portList = ViewBindings.findChildViewById(rootView, id);
      if (portList == null) {
        break missingId;
      }

      id = R.id.resultLoading;
      HomeStatusView resultLoading = ViewBindings.findChildViewById(rootView, id);
      if (resultLoading == null) {
        break missingId;
      }

      // This ID comes from com.zenlanex.album.R, not this app's R. If it is missing, its name is
      // still resolved through rootView's resources.
      id = com.zenlanex.album.R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PortAnalyzeBinding(rootView, portList, resultLoading, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
