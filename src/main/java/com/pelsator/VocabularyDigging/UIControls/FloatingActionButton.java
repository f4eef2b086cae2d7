/*
 * Builds the button's background in code as a state list of two filled ovals. The pressed oval is
 * added first because a StateListDrawable uses the first entry that matches, and the empty state
 * set matches every state. White text and zero padding keep a short label centred inside the oval.
 */
package com.pelsator.VocabularyDigging.UIControls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A plain round button, darker while pressed.
 */
public class FloatingActionButton extends Button {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, oval(0xFF0D47A1));
        background.addState(new int[]{}, oval(0xFF1E88E5));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(14);
        setPadding(0, 0, 0, 0);
    }

    /**
     * Each call makes a separate drawable with its own paint, so the two states never share a
     * colour.
     */
    private static ShapeDrawable oval(int color) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        return drawable;
    }
}
