/*
 * Holds an int result, a list of order strings and an order number; the getters and setters only
 * read and write those public fields.
 */
package com.zalvenor.adplay.temp.model;

import java.util.List;

public class Order {
    public int result;
    public List<String> order;
    public String order_no;

    public List<String> getOrder() {
        return order;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getResult() {
        return result;
    }

    public void setOrder(List<String> order) {
        this.order = order;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
