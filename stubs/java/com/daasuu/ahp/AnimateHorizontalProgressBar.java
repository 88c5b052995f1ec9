// Stand-in for the AnimateHorizontalProgressBar library view: a plain horizontal progress bar
// (0 to 100) that item_channel holds and ChannelAdapter sets.
package com.daasuu.ahp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AnimateHorizontalProgressBar extends ProgressBar {
    public AnimateHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
