/*
 * Button that draws its own background from styled attributes. The constructor reads each
 * attribute into a field, and applyBackground then copies the fields into a new ShapeBuilder. From
 * that builder it makes either a single drawable or a pressed/disabled/default state list,
 * installs it as the background and sets the text gravity. Because applyBackground rebuilds the
 * builder from the fields each time, a field changed later is kept on the next call.
 */
package com.melnelia.bankenglish.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import com.melnelia.bankenglish.R;

import shapes.GradientType;
import shapes.ShapeBuilder;
import shapes.ShapeGradientAngle;
import shapes.ShapeType;

@Deprecated
public class SuperButton extends AppCompatButton {
    public ShapeBuilder shape;

    public Context context;
    public int shapeTypeValue;
    public int solidColor;
    public int gradientStartColor;
    public int gradientEndColor;
    public int gradientMidColor;

    public int gradientAngle;
    public float strokeWidth;
    public float cornerTopLeft;
    public float cornerTopRight;
    public float cornerBottomRight;
    public float cornerBottomLeft;

    /**
     * Translucent black (alpha 0x20) used when the solid and dash colors are missing; unsetColor
     * copies it as the gradient default. Field initializers run before the constructor body, so
     * both values are ready when attributes are read.
     */
    public int defaultColor = 0x20000000;
    public int unsetColor = defaultColor;

    public int dashWidth;
    public float dashGap;
    public float dashOffset;
    public int dashColor;

    public int minWidth;
    public int minHeight;
    public int gradientTypeValue;
    public float gradientCenterX;
    public float gradientCenterY;

    public int selectedColor;
    public int pressedColor;
    public int disabledColor;
    public int gravityMode;

    public boolean useStateList;

    public boolean useGradient;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes are read by position in the SuperButton styleable array, so each index must
        // match that array's order.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SuperButton);
        this.gravityMode = ta.getInt(14, 0);
        this.shapeTypeValue = ta.getInt(18, 0);
        this.solidColor = ta.getColor(21, defaultColor);
        this.gradientStartColor = ta.getColor(17, unsetColor);
        this.gradientEndColor = ta.getColor(15, unsetColor);
        this.gradientMidColor = ta.getColor(16, unsetColor);
        this.strokeWidth = ta.getDimensionPixelSize(2, 0);
        this.cornerTopLeft = ta.getDimensionPixelSize(3, 0);
        this.cornerTopRight = ta.getDimensionPixelSize(4, 0);
        this.cornerBottomLeft = ta.getDimensionPixelSize(0, 0);
        this.cornerBottomRight = ta.getDimensionPixelSize(1, 0);
        this.dashWidth = ta.getDimensionPixelSize(25, 0);
        this.dashGap = ta.getDimensionPixelSize(24, 0);
        this.dashOffset = ta.getDimensionPixelSize(23, 0);
        this.dashColor = ta.getColor(22, defaultColor);
        this.minWidth = ta.getDimensionPixelSize(20, 0);
        float density = this.context.getResources().getDisplayMetrics().density;
        // Default minimum height is 48 dp in pixels. Example: at density 2.0, 48 * 2.0 + 0.5 =
        // 96.5, which truncates to 96.
        this.minHeight = ta.getDimensionPixelSize(19, (int) (48.0F * density + 0.5F));
        // The angle is read as a float, -1 when absent, and truncated to int before
        // ShapeGradientAngle.fromValue maps it.
        this.gradientAngle = (int) ta.getFloat(5, -1.0F);
        this.gradientCenterX = ta.getFloat(7, 0.0F);
        this.gradientCenterY = ta.getFloat(8, 0.0F);
        ta.getDimensionPixelSize(10, 0);
        // State colors default to -1, the ARGB int for opaque white.
        this.selectedColor = ta.getColor(11, -1);
        this.pressedColor = ta.getColor(6, -1);
        this.disabledColor = ta.getColor(9, -1);
        this.gradientTypeValue = ta.getInt(12, 0);
        this.useGradient = ta.getBoolean(13, false);
        this.useStateList = ta.getBoolean(26, false);
        ta.recycle();
        this.applyBackground();
    }

    public final void applyBackground() {
        // Makes the view clickable so that touches put it in the pressed state the state list
        // reacts to.
        this.setClickable(true);
        this.shape = new ShapeBuilder();
        shape.shapeType = ShapeType.fromValue(this.shapeTypeValue);
        shape.strokeWidth = this.strokeWidth;
        shape.cornerTopLeft = this.cornerTopLeft;
        shape.cornerTopRight = this.cornerTopRight;
        shape.cornerBottomRight = this.cornerBottomRight;
        shape.cornerBottomLeft = this.cornerBottomLeft;
        shape.solidColor = this.solidColor;
        shape.dashColor = this.dashColor;
        shape.dashWidth = this.dashWidth;
        shape.dashGap = this.dashGap;
        shape.dashOffset = this.dashOffset;
        shape.useState = this.useStateList;
        shape.gradientMidColor = this.gradientMidColor;
        shape.gradientStartColor = this.gradientStartColor;
        shape.gradientEndColor = this.gradientEndColor;
        shape.minWidth = this.minWidth;
        shape.minHeight = this.minHeight;
        shape.gradientType = GradientType.fromValue(this.gradientTypeValue);
        shape.gradientAngle = ShapeGradientAngle.fromValue(gradientAngle);
        shape.useGradient = this.useGradient;
        shape.gradientCenterX = this.gradientCenterX;
        shape.gradientCenterY = this.gradientCenterY;
        shape.selectedColor = this.selectedColor;
        shape.pressedColor = this.pressedColor;
        shape.disabledColor = this.disabledColor;
        Drawable drawable;
        // StateListDrawable uses the first entry whose states match, so order matters.
        // Pressed-and-enabled comes first, then not-enabled (a negative id means the state must be
        // absent), then the empty set, which matches anything left. Example: an enabled button
        // that is not pressed skips the first two and gets the default drawable.
        if (shape.useState) {
            StateListDrawable sd = new StateListDrawable();
            Drawable pressed = shape.create(android.R.attr.state_pressed);
            sd.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
            sd.addState(new int[]{-android.R.attr.state_enabled}, shape.create(-android.R.attr.state_enabled));
            sd.addState(new int[0], shape.create(android.R.attr.state_enabled));
            drawable = sd;
        } else {
            // Without a state list, create receives 0 in place of a state id.
            drawable = shape.create(0);
        }
        ViewCompat.setBackground(this, drawable);
        // Modes 0 to 4 choose center, left, right, top or bottom; any other value leaves the
        // gravity as it was.
        switch (this.gravityMode) {
            case 0:
                this.setGravity(Gravity.CENTER);
                break;
            case 1:
                this.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case 2:
                this.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
            case 3:
                this.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                break;
            case 4:
                this.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * Updates the builder and the field together. Since applyBackground rebuilds the builder from
     * the fields, the new color survives that call. Returns this for chaining.
     */
    public final SuperButton setShapeColor(int color){
        this.shape.solidColor = color;
        this.solidColor = color;
        return this;
    }
}
