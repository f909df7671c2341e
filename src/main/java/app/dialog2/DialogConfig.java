/*
 * Holds the size values and color resource ids used for dialog layouts. The constructor ignores
 * its Builder argument and assigns the same fixed values every time.
 */
package app.dialog2;

import androidx.annotation.ColorRes;

import com.melnelia.bankenglish.R;

public final class DialogConfig {
   public int buttonHeight;
   public int iconPadding;
   public int lineSpacing;
   @ColorRes
   public int messageColor;
   public int textPadding;
   @ColorRes
   public int titleColor;
   public int dialogWidth;
   public int buttonTextSize;
   public int subtitleTextSize;
   public int itemSpacing;
   public int itemPadding;

   /**
    * Every field gets a constant here, so two configs built from any builders start equal until a
    * caller reassigns the public fields.
    */
   public DialogConfig(Builder builder) {
      this.textPadding = 12;
      this.titleColor = R.color.dialog_title_text;
      this.lineSpacing = 4;
      this.dialogWidth = 60;
      this.iconPadding = 16;
      this.messageColor = R.color.dialog_message_text;
      this.buttonTextSize = 25;
      this.subtitleTextSize = 22;
      this.buttonHeight = 20;
      this.itemPadding = 15;
      this.itemSpacing = 15;
   }

   /**
    * Has no members, so the builder passed in has no effect on the resulting values.
    */
   public static final class Builder {
   }
}
