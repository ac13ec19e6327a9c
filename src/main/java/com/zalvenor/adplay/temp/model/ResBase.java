/*
 * One resource entry pairing a url with a name; MediaPro holds these.
 */
package com.zalvenor.adplay.temp.model;

/**
 *url:地址,name:名称
 */
public class ResBase {
    public String url;
    public String name;
}
