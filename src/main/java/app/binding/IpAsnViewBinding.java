/*
 * Binds the two text views of the ASN layout after attaching that layout to a given parent; bind
 * throws naming the first of tv_asn or tv_iana that it cannot find, checked in that order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ipexplore.R;

public final class IpAsnViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * {@code tv_asn}
     */
    @NonNull
    public final TextView tvAsn;

    /**
     * {@code tv_iana}
     */
    @NonNull
    public final TextView tvIana;

    private IpAsnViewBinding(@NonNull View rootView, @NonNull TextView tvAsn,
                             @NonNull TextView tvIana) {
        this.rootView = rootView;
        this.tvAsn = tvAsn;
        this.tvIana = tvIana;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IpAsnViewBinding inflate(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        // An explicit check, since @NonNull is not enforced at runtime; the exception message is
        // just parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views are added to parent here, and parent, not an inner view, becomes the root that
        // bind searches and getRoot returns.
        inflater.inflate(R.layout.ip_asn_view, parent);
        return bind(parent);
    }

    @NonNull
    public static IpAsnViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_asn;
            TextView tvAsn = ViewBindings.findChildViewById(rootView, id);
            if (tvAsn == null) {
                break missingId;
            }

            id = R.id.tv_iana;
            TextView tvIana = ViewBindings.findChildViewById(rootView, id);
            if (tvIana == null) {
                break missingId;
            }

            return new IpAsnViewBinding(rootView, tvAsn, tvIana);
        }
        // Reached only through a break, so id is the lookup that failed: with tv_asn present and
        // tv_iana absent, the message names tv_iana.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
