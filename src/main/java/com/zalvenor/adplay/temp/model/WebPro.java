/*
 * A web region whose only addition to the base placement is a url.
 */
package com.zalvenor.adplay.temp.model;

public  class WebPro extends PubBasePro {
    public String url;
}
