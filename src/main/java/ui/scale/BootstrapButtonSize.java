/*
 * Maps an integer attribute to one of five button sizes, and each size to a float scale from 0.7
 * to 1.6.
 */
package ui.scale;

public enum BootstrapButtonSize {
    XS, SM, MD, LG, XL;
    
    public static BootstrapButtonSize fromAttributeValue(int value) {
        // Any value other than 0, 1, 3 or 4, including 2 and negative numbers, falls through to
        // MD.
        return switch (value) {
            case 0 -> XS;
            case 1 -> SM;
            default -> MD;
            case 3 -> LG;
            case 4 -> XL;
        };
    }
    
    public float scaleFactor() {
        return switch (this) {
            case XS -> XS_SCALE;
            case SM -> SM_SCALE;
            // Here the default arm can only be MD, which gives 1.0.
            default -> MD_SCALE;
            case LG -> LG_SCALE;
            case XL -> XL_SCALE;
        };
    }
    
    private static final float XS_SCALE = 0.7f;
    private static final float SM_SCALE = 0.85f;
    private static final float MD_SCALE = 1.0f;
    private static final float LG_SCALE = 1.3f;
    private static final float XL_SCALE = 1.6f;

}
