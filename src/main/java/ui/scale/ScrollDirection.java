/*
 * Two scroll directions read from an attribute: 0 gives UP, and every other value gives DOWN.
 */
package ui.scale;

public enum ScrollDirection
{
    UP,
    DOWN;
    
    public static ScrollDirection fromAttributeValue(final int value)
    {
        return switch (value)
        {
            case 0 -> UP;
            case 1 -> DOWN;
            default -> DOWN;
        };
    }
}
