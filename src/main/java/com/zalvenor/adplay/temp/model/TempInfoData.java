/*
 * A template record holding an id, a description, a title and a json_xml string.
 */
package com.zalvenor.adplay.temp.model;

public class TempInfoData {
    public String id;
    public String des;
    public String title;
    public String json_xml;
}
