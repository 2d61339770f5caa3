package com.torbevan.hudtips.client;

/** 提示文字的打字机动画：每 tick 多显示一个字符，直到全文显示 */
public class TextAnimationManager {
    private final String text;
    /** Characters of text shown so far. */
    private int visibleChars = 0;

    public TextAnimationManager(String text) {
        this.text = text;
    }

    public void tick() {
        if (visibleChars < text.length()) visibleChars++;
    }
}
