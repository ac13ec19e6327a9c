/*
 * A QR code region that adds a url and an info string to the base placement.
 */
package com.zalvenor.adplay.temp.model;

public class QrcodePro extends PubBasePro {
    public String url;
    public String info;
}
