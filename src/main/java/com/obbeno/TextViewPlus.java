/*
 * Text view that switches its typeface to the fonts/1.ttf asset from both XML-inflation
 * constructors. Styled attributes are obtained and recycled around that call. If loading the font
 * throws, the view keeps its default typeface.
 */
package com.obbeno;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import database.StyleableIds;

public class TextViewPlus extends androidx.appcompat.widget.AppCompatTextView {

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.clipAttrs);
        setCustomFont(context);
        a.recycle();
    }

    public TextViewPlus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    /**
     * Creates the typeface on every call, so each inflated view loads the asset again.
     */
    public void setCustomFont(Context context) {
        Typeface tf;
        try {
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/1.ttf");
        } catch (Exception e) {
            return;
        }
        setTypeface(tf);
    }
}
