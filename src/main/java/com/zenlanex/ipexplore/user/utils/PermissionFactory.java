/*
 * Builds the icon-and-label list of features shown for a permission type. Type 2 gets 14 entries.
 * Type 3 gets 21 entries, whose labels include all of type 2's and add port, WiFi, router, device
 * network track, geofence, device tracing and batch query entries. Any other type returns an empty
 * list. The list order is the order of the add calls, which is the order shown.
 */
package com.zenlanex.ipexplore.user.utils;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.user.model.PermissionEntity;

import java.util.ArrayList;
import java.util.List;

public class PermissionFactory {
    public static List<PermissionEntity> createPermissions(int type) {
        List<PermissionEntity> list = new ArrayList<>();
        // Unlisted types fall through the switch and yield an empty, non-null list.
        switch (type) {
            case 2:
                list.add(new PermissionEntity(R.mipmap.ic_pm_app_web, "APP+网页"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_location, "IP最新位置"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_location_s, "IP网络位置"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_danger, "IP风险识别"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_action, "IP行为位置"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_range, "IP地理范围"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_compnayname, "IP企业名"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_hisdomin, "IP历史域名"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_reperson, "IP真人概率"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_device, "IP设备类型"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_danger_msg, "IP威胁情报"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_flux, "IP流量趋势"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_locus, "IP用户活动"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_operator, "IP运营商"));
                break;
            case 3:
                // Type 3 starts with the port, WiFi and router lookups, then repeats type 2's
                // location, risk and company entries in a different order. Its history-domain
                // label uses the ic_pm_path_his icon rather than ic_pm_hisdomin.
                list.add(new PermissionEntity(R.mipmap.ic_pm_app_web, "APP+网页"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_port, "IP 端口信息"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_wifi, "IP WiFi信息 "));
                list.add(new PermissionEntity(R.mipmap.ic_pm_path_his, "IP历史域名"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_luyou, "路由器查询"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_web_range, "设备网络轨迹"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_locus_range, "地理围栏信息"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_device_root, "IP设备溯源"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_operator, "IP运营商"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_location, "IP最新位置"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_location_s, "IP网络位置"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_danger, "IP风险识别"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_action, "IP行为位置"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_range, "IP地理范围"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_compnayname, "IP企业名"));
                // The batch query entry appears only for type 3 and sits between the company-name
                // and real-person entries.
                list.add(new PermissionEntity(R.mipmap.ic_pm_batch, "批量IP查询"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_reperson, "IP真人概率"));

                list.add(new PermissionEntity(R.mipmap.ic_pm_device, "IP设备类型"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_danger_msg, "IP威胁情报"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_flux, "IP流量趋势"));
                list.add(new PermissionEntity(R.mipmap.ic_pm_locus, "IP用户活动"));
                break;
        }
        return list;
    }
}
