/*
 * A picture region that adds a switch interval, an animation mode and a floating flag.
 */
package com.zalvenor.adplay.temp.model;

public class PicPro extends MediaPro {
    public int intervalTime;//切换周期
    public int animeMode;//动画模式
    public boolean isFloating;//是否浮动
}
