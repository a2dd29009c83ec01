// Stand-in for the MPAndroidChart charting library (a chart renderer not available here): the easing options a chart animation is given.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
