package com.zalvenor.adplay.temp.model;

import java.util.List;

//总模板信息
public class TemplateInfo {
    public int totalX;//总显示尺寸
    public int totalY;//总显示尺寸
    /**
     * Each list holds one region kind. Every entry extends PubBasePro, so all share x, y, width
     * and height.
     */
    public List<MediaPro> mediaList;//动态媒体资源
    public List<PicPro> picList;//静态图片资源
    public List<TextPro> textList;//文字
    public List<WebPro> webList;//网页嵌套
    public List<QrcodePro> qrList;//二维码
}
