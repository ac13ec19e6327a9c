/*
 * Plain mutable record of one storage volume's path, type code and label.
 */
package app.storage;

public class VolumeInfo
{
    public String path;
    public int type;
    public String label;
}
