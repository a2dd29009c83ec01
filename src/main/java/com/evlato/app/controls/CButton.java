/*
 * A Button that, after normal construction, replaces its typeface with a bundled asset font chosen
 * from the android:textStyle attribute and turns off all-caps.
 */
package com.evlato.app.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

public class CButton extends Button {

    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public CButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public CButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);
    }

    /**
     * Reads textStyle in the Android namespace and defaults to NORMAL when the attribute is
     * absent, so only an explicit bold selects the bold font.
     */
    private void applyCustomFont(Context context, AttributeSet attrs) {
        int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
        Typeface customFont = selectTypeface(context, textStyle);
        setTypeface(customFont);
        // All-caps is reset only on SDK levels above ICE_CREAM_SANDWICH; lower levels keep the
        // button's default capitalisation.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            setAllCaps(false);
        }
    }
    private Typeface selectTypeface(Context context, int textStyle) {
        // Any value other than BOLD, such as ITALIC (2) or BOLD_ITALIC (3), falls through to the
        // regular asset font.
        switch (textStyle) {
            case Typeface.BOLD: // bold
                return Typeface.createFromAsset(context.getAssets(), "Montserrat-Bold.otf");
            case Typeface.NORMAL: // regular
            default:
                return Typeface.createFromAsset(context.getAssets(), "Montserrat-Regular.otf");
        }
    }
}
