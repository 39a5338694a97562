/*
 * Request parameters for an order list query: mid, auth_mid, order type and page, all as Strings,
 * set together by the constructor. toString prints them for logging.
 */
package com.selnelor.bean.request;

public class RequestOrderBean {
    private String mid;//用户id
    private String auth_mid;//用户id
    private String order_type;//订单类型
    private String page;//页数
    public String getAuth_mid() {
        return auth_mid;
    }

    public void setAuth_mid(String auth_mid) {
        this.auth_mid = auth_mid;
    }
    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Prints every field in quotes. A null field appears as 'null', which makes missing arguments
     * visible in logs.
     */
    @Override
    public String toString() {
        return "RequestOrderBean{" +
                "mid='" + mid + '\'' +
                ", auth_mid='" + auth_mid + '\'' +
                ", order_type='" + order_type + '\'' +
                ", page='" + page + '\'' +
                '}';
    }

    /**
     * Parameter names are camelCase while fields are snake_case, so the assignments without
     * "this." still reach the fields. There is no no-arg constructor.
     */
    public RequestOrderBean(String mid, String authMid, String orderType, String page) {
        this.mid = mid;
        auth_mid = authMid;
        order_type = orderType;
        this.page = page;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }
}
