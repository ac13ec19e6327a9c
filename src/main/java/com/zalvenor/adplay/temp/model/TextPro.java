/*
 * A text region with its content, color, float size and a scrolling flag.
 */
package com.zalvenor.adplay.temp.model;

public class TextPro extends PubBasePro {
    public String text;
    public int textColor;
    public float textSize;
    public boolean isScroll;//是否滚动播发
}
