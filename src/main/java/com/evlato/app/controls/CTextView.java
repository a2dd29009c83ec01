/*
 * A TextView that sets a bundled asset font on construction, reading android:textStyle from the
 * inflating attributes to pick bold or regular.
 */
package com.evlato.app.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CTextView extends TextView {

    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public CTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);
    }

    /**
     * The font is set after super() has run, so it overrides any typeface the superclass applied
     * from the same attributes.
     */
    private void applyCustomFont(Context context, AttributeSet attrs) {
        int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
        Typeface customFont = selectTypeface(context, textStyle);
        setTypeface(customFont);
    }

    private Typeface selectTypeface(Context context, int textStyle) {
        // For example textStyle="bold" is read as 1, which matches Typeface.BOLD; "bold|italic" is
        // read as 3 and gets the regular font.
        switch (textStyle) {
            case Typeface.BOLD: // bold
                return Typeface.createFromAsset(context.getAssets(), "Montserrat-Bold.otf");
            case Typeface.NORMAL: // regular
            default:
                return Typeface.createFromAsset(context.getAssets(), "Montserrat-Regular.otf");
        }
    }
}
