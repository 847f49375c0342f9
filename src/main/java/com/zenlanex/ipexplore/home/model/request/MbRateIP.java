/*
 * Request model for api/miaobo/getMbRateDetailByIp. It sends an address with page number and page
 * size as string parameters for paged results.
 */
package com.zenlanex.ipexplore.home.model.request;

import app.request.Endpoint;
import app.request.Param;

@Endpoint(url = "api/miaobo/getMbRateDetailByIp")
public class MbRateIP{
    private String ip;
    private String pageNum;
    /**
     * Defaults to "20", so callers usually set only ip and pageNum and call setPageSize only to
     * change it.
     */
    private String pageSize = "20";

    @Param(key = "ip")
    public String getIp() {
        return ip;
    }

    @Param(key = "pageNum")
    public String getPageNum() {
        return pageNum;
    }

    @Param(key = "pageSize")
    public String getPageSize() {
        return pageSize;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
