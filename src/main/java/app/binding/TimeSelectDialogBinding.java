/*
 * Binds the time-range dialog layout: a FrameLayout root holding a range list, cancel and confirm
 * texts, a title, and start and end time texts. inflate builds the layout unattached, optionally
 * adds it to a parent and hands the root to bind. bind fetches each child by ID and builds the
 * binding only if all six are present. Constructor parameter names differ from field names, so
 * defTimeList becomes rangeList, and timeEnd and timeStart become endTime and startTime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class TimeSelectDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Same object as root: bind sets it from rootView itself, not from a child lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView rangeList;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView startTime;

  private TimeSelectDialogBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull RecyclerView defTimeList, @NonNull TextView cancel, @NonNull TextView confirm,
      @NonNull TextView title, @NonNull TextView timeEnd, @NonNull TextView timeStart) {
    this.root = root;
    this.container = container;
    this.rangeList = defTimeList;
    this.cancel = cancel;
    this.confirm = confirm;
    this.title = title;
    this.endTime = timeEnd;
    this.startTime = timeStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TimeSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps parent layout parameters while
    // leaving attachment to the flag; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TimeSelectDialogBinding.bind(root);
  }

  @NonNull
  public static TimeSelectDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.def_time_list;
      RecyclerView defTimeList = ViewBindings.findChildViewById(rootView, id);
      if (defTimeList == null) {
        break missingId;
      }

      // The root doubles as the container, so this cast runs before the remaining lookups; a root
      // that is not a FrameLayout throws ClassCastException here even if later IDs are missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_frist_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      return new TimeSelectDialogBinding((FrameLayout) rootView, container, defTimeList, cancel,
          confirm, title, timeEnd, timeStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
