/*
 * A media region with a play mode, a resource list and a single resource.
 */
package com.zalvenor.adplay.temp.model;

import java.util.List;

public class MediaPro extends PubBasePro {
    public int playMode;//播放模式
    public List<ResBase> resList;
    public ResBase singleRes;
}
