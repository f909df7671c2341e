/*
 * Plain mutable record of three floats, a code string and a level, all starting at zero or empty.
 */
package app.util;

public final class ItemData {
    public float amount = 0.0F;
    public float rate = 0.0F;
    public float weight = 0.0F;
    public String code = "";
    public int level = 0;
}
