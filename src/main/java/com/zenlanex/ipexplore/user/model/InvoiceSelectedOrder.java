/*
 * Tracks the orders picked for an invoice as a map from integer order id to a money string,
 * created on the first add. Every query treats a missing map as empty, and getPriceCount sums the
 * amounts with BigDecimal.
 */
package com.zenlanex.ipexplore.user.model;

import com.zenlanex.netrequest.utils.StringUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InvoiceSelectedOrder implements Serializable {
    private Map<Integer, String> selected;

    public void addSelect(int id, String money) {
        if (selected == null) {
            selected = new HashMap<>();
        }
        // An id whose stored amount passes StringUtil.isNotEmpty keeps its first amount; a later
        // add for that id is ignored.
        if (StringUtil.isNotEmpty(selected.get(id))) {
            return;
        }
        selected.put(id, money);
    }

    public void remove(int orderId) {
        if (selected != null && StringUtil.isNotEmpty(selected.get(orderId))) {
            selected.remove(orderId);
        }
    }

    public boolean isSelect(int orderId) {
        if (selected == null) {
            return false;
        }
        return StringUtil.isNotEmpty(selected.get(orderId));
    }

    public String getPriceCount() {
        // Before any add, returns "--" instead of a number.
        if (selected == null) return "--";
        // Starts from "0.0" (scale 1), so an empty map yields "0.0"; the sum takes the largest
        // scale, e.g. "12.50" plus "3" gives "15.50".
        BigDecimal total = new BigDecimal(Double.toString(0));
        Set<Integer> integers = selected.keySet();
        String s;
        for (Integer aInteger : integers) {
            s = selected.get(aInteger);
            if (!StringUtil.isNotEmpty(s)) {
                continue;
            }
            // A money string that is not a decimal number makes the BigDecimal constructor throw
            // NumberFormatException.
            total = total.add(new BigDecimal(s));
        }
        return total.toString();
    }

    public List<Integer> getSelectIds() {
        return selected == null ? new ArrayList<Integer>() : new ArrayList<>(selected.keySet());
    }

    public void clear() {
        if (selected != null) {
            selected.clear();
        }
    }

    public int getCount() {
        return selected == null ? 0 : selected.size();
    }
}
