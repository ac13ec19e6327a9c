/*
 * A response envelope: an int code, a message and a TempInfoData payload.
 */
package com.zalvenor.adplay.temp.model;

public class ResultJsonBean {
    public int code;
    public String msg;
    public TempInfoData data;

}
