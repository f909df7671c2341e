/*
 * Callback with a single no-argument onClick, which CallbackClickableSpan calls when its text is
 * tapped.
 */
package app.util;

/**
 * 文本点击事件回调接口
 */
public interface ClickCallback {
    void onClick();
}
