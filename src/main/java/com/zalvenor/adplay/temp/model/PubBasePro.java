/*
 * Placement that the QR, text, web and media region types inherit: position, size, a type string
 * and a background color that starts at 0.
 */
package com.zalvenor.adplay.temp.model;

public class PubBasePro {
    public int x;
    public int y;
    public int width;
    public int height;
    public int bgcolor = 0;
    public String type;

    public String toString() {
        return "<<======\n" +
                "x:" + x + "\n" +
                "y:" + y + "\n" +
                "width:" + width + "\n" +
                "height:" + height + "\n" +
                "bgcolor:" + bgcolor + "\n" +
                "type:" + type + "\n" +
                "======>>\n";
    }
}
