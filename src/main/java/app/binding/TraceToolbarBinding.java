/*
 * Binds the trace toolbar, whose views from R.layout.trace_toolbar_view are inflated into a
 * caller-supplied container rather than under their own root. inflate attaches the content to
 * parent and binds against parent, so getRoot is that container. bind resolves seven children in a
 * fixed order and throws on the first absent one: an AppCompatTextView, a FrameLayout, an image
 * button, three image views and a TraceIPListView. The fields keep the layout's own ID names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.trace.view.widget.TraceIPListView;

public final class TraceToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as AppCompatTextView, so callers reach only TextView methods through this field.
   */
  @NonNull
  public final AppCompatTextView etIpInput;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivIconIP;

  @NonNull
  public final ImageView ivScan;

  /**
   * Custom view type. The generic lookup result is cast on assignment in bind, so a view of
   * another type at trance_iplist throws ClassCastException there.
   */
  @NonNull
  public final TraceIPListView traceIpList;

  private TraceToolbarBinding(@NonNull View rootView, @NonNull AppCompatTextView etIpInput,
      @NonNull FrameLayout flTop, @NonNull AppCompatImageButton ivBack, @NonNull ImageView ivClear,
      @NonNull ImageView ivIconIP, @NonNull ImageView ivScan,
      @NonNull TraceIPListView traceIpList) {
    this.rootView = rootView;
    this.etIpInput = etIpInput;
    this.flTop = flTop;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivIconIP = ivIconIP;
    this.ivScan = ivScan;
    this.traceIpList = traceIpList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TraceToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected explicitly before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attachToRoot flag, the inflater adds the layout's views to
    // parent; the returned view is not used.
    inflater.inflate(R.layout.trace_toolbar_view, parent);
    // The lookups run against parent, so any views already in it with the same IDs may be found
    // instead of the new ones.
    return bind(parent);
  }

  @NonNull
  public static TraceToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // For example, if ivScan is missing, the first five lookups succeed, the message names ivScan,
    // and trance_iplist is never searched.
    missingId: {
      id = R.id.etIpInput;
      AppCompatTextView etIpInput = ViewBindings.findChildViewById(rootView, id);
      if (etIpInput == null) {
        break missingId;
      }

      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivIconIP;
      ImageView ivIconIP = ViewBindings.findChildViewById(rootView, id);
      if (ivIconIP == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.trance_iplist;
      TraceIPListView traceIpList = ViewBindings.findChildViewById(rootView, id);
      if (traceIpList == null) {
        break missingId;
      }

      // rootView is kept as a plain View; no cast is needed.
      return new TraceToolbarBinding(rootView, etIpInput, flTop, ivBack, ivClear, ivIconIP, ivScan,
          traceIpList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
