/*
 * Lists the replies of one traceroute hop, one row per reply, with IP, time and AS tag.
 * addEntities collapses the replies to one row when they all share an IP. formatNetInfo builds the
 * "(address isp)" text used in the rows and by TraceHopAdapter for the hop header. How a row is
 * drawn depends on the total count: a lone "*" reply shows as "* * *", and per-row net info is
 * added only when there are several rows.
 */
package com.zenlanex.ipexplore.trace.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.ipexplore.trace.model.TraceIPEntity;
import com.zenlanex.netrequest.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.binding.TraceChildItemViewBinding;

public class TraceIpAdapter extends RecyclerView.Adapter<TraceIpAdapter.TraceIpViewHolder> {

    private List<TraceIPEntity> entities = new ArrayList<>();


    /**
     * 格式化显示ip的网络地址以及isp
     */
    public String formatNetInfo(TraceIPEntity entity) {
        // Empty strings fill missing parts. For example, address A with no ISP gives "(A )", and
        // if both are missing the result is "".
        String equip = "";
        String isp = "";
        if (StringUtils.isNotEmpty(entity.getNetAddress())) {
            equip = entity.getNetAddress();
        }
        if (StringUtils.isNotEmpty(entity.getIsp())) {
            isp = entity.getIsp();
        }
        if (StringUtils.isNotEmpty(equip) || StringUtils.isNotEmpty(isp)) {
            return String.format("(%s %s)", equip, isp);
        } else {
            return "";
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TraceIpViewHolder holder, int position) {
        TraceIPEntity entity = entities.get(position);
        // The timeout text appears only for a sole row; a "*" among several rows prints like any
        // other IP with its time.
        if ("*".equals(entity.getIp().trim()) && (getItemCount() == 1)) {
            holder.binding.ipMessageText.setText("* * *");
        } else {
            String ipText = String.format("%s %s", entity.getIp(), entity.getTime());
            // With a single row the info is left out here, because TraceHopAdapter shows it in the
            // hop header.
            if (getItemCount() > 1) {
                ipText += " " + formatNetInfo(entity);
            }
            holder.binding.ipMessageText.setText(ipText);
            holder.binding.asTagText.setText(entity.getAsn());
        }
    }

    @NonNull
    @Override
    public TraceIpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TraceChildItemViewBinding binding = TraceChildItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TraceIpViewHolder(binding);
    }

    /**
     * Appends rather than replaces, and a null list changes nothing. Replies a, a, a keep one row,
     * while a, *, a keep all three, duplicates included. An empty list gives a set of size 0 and
     * adds nothing.
     */
    public void addEntities(List<TraceIPEntity> entities) {
        if (entities != null) {
            HashSet<String> hashSet = new HashSet<>();
            for (TraceIPEntity entity : entities) {
                hashSet.add(entity.getIp());
            }
            // all replies from the same ip: show only one row
            if (hashSet.size() == 1) {
                this.entities.add(entities.get(0));
            } else {
                this.entities.addAll(entities);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }



    static class TraceIpViewHolder extends RecyclerView.ViewHolder {

        public TraceChildItemViewBinding binding;

        public TraceIpViewHolder(TraceChildItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
