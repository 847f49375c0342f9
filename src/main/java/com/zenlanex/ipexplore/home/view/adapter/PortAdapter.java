/*
 * Shows the opened port numbers as tiles and, on tap, hands the listener the matching PortEntity
 * from a separate list of default ports. setPortData fills both lists from one PortOPenData, or
 * clears both when it is null. Rows are driven by the opened list, while findPort searches the
 * default list by port string.
 */
package com.zenlanex.ipexplore.home.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;

import com.zenlanex.ipexplore.R;
import app.binding.PortAdapterItemBinding;
import com.zenlanex.ipexplore.app.view.BindingViewHolder;
import com.zenlanex.ipexplore.home.model.PortEntity;
import com.zenlanex.ipexplore.home.model.PortOPenData;
import com.zenlanex.netrequest.utils.UiUtil;

import java.util.List;

public class PortAdapter extends com.zenlanex.ipexplore.app.view.BindingAdapter<PortAdapter.PortViewHolder> {
    private List<String> openedPorts;
    private OnPortClickListener listener;
    private List<PortEntity> ports;

    /**
     * Linear search comparing strings with equals. It returns the first match, or null when the
     * list is null, empty or has no entry with this port.
     */
    private PortEntity findPort(String port) {
        if (ports != null && ports.size() > 0) {
            for (PortEntity item : ports) {
                if (port.equals(item.getPort())) {
                    return item;
                }
            }

        }
        return null;
    }

    /**
     * The listener can therefore receive a null PortEntity for an opened port that is not in the
     * default list. Nothing is looked up when no listener is set.
     */
    private void onItemClicked(String port, View view) {
        if (listener != null) {
            PortEntity port1 = findPort(port);
            listener.onPortClick(view, port1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PortViewHolder holder, final int position) {
        String item = openedPorts.get(position);
        // Each tile gets the port_open colour and fake-bold text on every bind, so recycled tiles
        // look the same as new ones.
        holder.binding.tvPortNumber.setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.port_open));
        holder.binding.tvPortNumber.getPaint().setFakeBoldText(true);


        holder.binding.tvPortNumber.setText(item);
        holder.binding.getRoot().setOnClickListener(view -> onItemClicked(item, view));
    }


    @NonNull
    @Override
    public PortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Integer division runs left to right. With a 1080 px screen and 30 dp as 90 px: 990 / 5 =
        // 198, 198 / 3 = 66, and 66 * 2 = 132 px, rounded down at each step.
        int itemHeight = ((UiUtil.screenWidth - UiUtil.dpToPxInt(30)) / 5) / 3 * 2;
        PortAdapterItemBinding binding = PortAdapterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // Only the height is changed on the layout params the inflater created from the parent;
        // the width stays as the layout defines it.
        binding.getRoot().getLayoutParams().height = itemHeight;

        return new PortViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return openedPorts == null ? 0 : openedPorts.size();
    }


    public void setListener(OnPortClickListener listener) {
        this.listener = listener;
    }

    public void setPortData(PortOPenData portData) {
        if (portData != null) {
            this.ports = portData.getDefaultPortList();
            this.openedPorts = portData.getOpenedPortList();
        } else {
            this.ports = null;
            this.openedPorts = null;
        }

        this.notifyDataSetChanged();
    }

    static class PortViewHolder extends BindingViewHolder<PortAdapterItemBinding> {

        public PortViewHolder(@NonNull PortAdapterItemBinding binding) {
            super(binding);
        }
    }

    public interface OnPortClickListener {
        void onPortClick(View view, PortEntity port);
    }
}
