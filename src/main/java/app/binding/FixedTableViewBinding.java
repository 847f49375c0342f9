/*
 * Binds two TableLayout children that are inflated straight into a container the caller supplies.
 * Unlike bindings that create their own root, inflate attaches the layout to parent and then binds
 * parent itself. getRoot therefore returns the caller's container rather than a newly created
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class FixedTableViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TableLayout fixedTable;

  @NonNull
  public final TableLayout scrollTable;

  private FixedTableViewBinding(@NonNull View rootView, @NonNull TableLayout fixedTable,
      @NonNull TableLayout scrollTable) {
    this.rootView = rootView;
    this.fixedTable = fixedTable;
    this.scrollTable = scrollTable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FixedTableViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout is always inflated into it and then
    // bound through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent; its return value is not kept
    // because bind searches parent's own subtree.
    inflater.inflate(R.layout.fiexed_table_view, parent);
    return FixedTableViewBinding.bind(parent);
  }

  @NonNull
  public static FixedTableViewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    // If fixed_table is absent, the block exits with id still at R.id.fixed_table and scroll_table
    // is not checked.
    missingId: {
      id = R.id.fixed_table;
      TableLayout fixedTable = ViewBindings.findChildViewById(rootView, id);
      if (fixedTable == null) {
        break missingId;
      }

      id = R.id.scroll_table;
      TableLayout scrollTable = ViewBindings.findChildViewById(rootView, id);
      if (scrollTable == null) {
        break missingId;
      }

      return new FixedTableViewBinding(rootView, fixedTable, scrollTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
