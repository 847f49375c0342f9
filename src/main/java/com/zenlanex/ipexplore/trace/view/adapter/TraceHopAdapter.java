/*
 * Renders traceroute results hop by hop. Each row has a header with the hop step, optional net
 * info and a target marker, above a nested TraceIpAdapter that lists the reply IPs of that hop.
 * setTraces and setTargetIp replace state and rebind every row. The header's net info comes from
 * TraceIpAdapter.formatNetInfo and appears only when the inner list collapses to one row; with
 * several rows, each row shows its own info instead.
 */
package com.zenlanex.ipexplore.trace.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.ipexplore.trace.model.TraceEntity;
import com.zenlanex.ipexplore.trace.model.TraceIPEntity;
import com.zenlanex.netrequest.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.binding.TraceListItemBinding;

public class TraceHopAdapter extends RecyclerView.Adapter<TraceHopAdapter.TraceHopViewHolder> {

    private List<TraceEntity> traces = new ArrayList<>();

    /**
     * 目标IP
     */
    private String targetIp = "";

    /**
     * 判断目标Ip是否在最后一跳的Ip列表中
     */
    public boolean hasTargetInLastHop(String targetIp) {
        if (traces != null && traces.size() > 1) {
            TraceEntity traceEntity = traces.get(traces.size() - 1);
            List<TraceIPEntity> entities = traceEntity.getEntities();
            if (entities != null && entities.size() > 0) {
                for (TraceIPEntity ipEntity : entities) {
                    if (targetIp.equals(ipEntity.getIp())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 容器ip列表中是否包含指定的ip
     */
    public boolean containsIp(List<TraceIPEntity> entities, String ip) {
        // A null or empty list gives false; otherwise ip is matched with equals against each
        // entity's IP.
        if (entities != null && entities.size() > 0) {
            for (TraceIPEntity traceIPEntity : entities) {
                if (ip.equals(traceIPEntity.getIp())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull TraceHopViewHolder holder, int position) {
        TraceEntity entity = traces.get(position);

        // Uses the trimmed field from setTargetIp, so the marker shows on every hop whose replies
        // include that IP.
        String extraTips = containsIp(entity.getEntities(), targetIp) ? "(目标地址)" : "";//判断IP列表中是否包含目标IP,这里有可能包含多个

        // A new inner adapter is made on every bind because addEntities appends; reusing the
        // recycled view's adapter would stack one hop's replies onto another's.
        TraceIpAdapter traceIpAdapter = new TraceIpAdapter();
        holder.binding.ipResultList.setLayoutManager(new LinearLayoutManager(holder.binding.ipResultList.getContext()));
        holder.binding.ipResultList.setAdapter(traceIpAdapter);
        traceIpAdapter.addEntities(entity.getEntities());

        String netInfoText = "";
        // One row results when the hop had a single reply or when all its replies came from one
        // IP, which addEntities collapses. In that case the hop's getLast() entity supplies the
        // header info.
        if (traceIpAdapter.getItemCount() == 1) {
            TraceIPEntity lastItem = entity.getLast();
            netInfoText = traceIpAdapter.formatNetInfo(lastItem);
        }

        // &#8194; is an en space. fromHtml renders the font tag in green, and empty parts leave
        // only the spacing.
        String extContent = String.format("跳数%s&#8194;%s&#8194;<font color=\"#009900\">%s</font>", "" + entity.getStep(), netInfoText, extraTips);
        // Example: step 3 with no net info and no target gives 跳数3 followed by two en spaces and
        // an empty green span.
        holder.binding.tvStepTag.setText(StringUtils.fromHtml(extContent));
    }

    @NonNull
    @Override
    public TraceHopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TraceListItemBinding binding = TraceListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TraceHopViewHolder(binding);
    }

    public void setTraces(List<TraceEntity> traces) {
        this.traces = traces;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return traces == null ? 0 : traces.size();
    }

    public void setTargetIp(String targetIp) {
        // Trimmed so the equality check in onBindViewHolder ignores surrounding whitespace.
        this.targetIp = targetIp.trim();
        notifyDataSetChanged();
    }

    static class TraceHopViewHolder extends RecyclerView.ViewHolder {

        public TraceListItemBinding binding;

        public TraceHopViewHolder(TraceListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
