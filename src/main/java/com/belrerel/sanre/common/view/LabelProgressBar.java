/*
 * A ProgressBar that always uses the horizontal style and draws a white label, centred both ways,
 * over the bar.
 */
package com.belrerel.sanre.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar with a label drawn in its centre.
 */
public class LabelProgressBar extends ProgressBar {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String label = "";

	public LabelProgressBar(Context context, AttributeSet attrs) {
		// Passing the horizontal style attribute makes the bar horizontal even when the layout
		// sets no style.
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		// 14 scaled pixels, so the label follows the user's font size.
		paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 14);
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
		// Forces a redraw so the new label appears.
		invalidate();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Ascent is negative, so this places the text's middle at the view's middle. With height
		// 40, ascent -13 and descent 3, the baseline is (40 + 13 - 3) / 2 = 25.
		float y = (getHeight() - paint.ascent() - paint.descent()) / 2;
		canvas.drawText(label, getWidth() / 2, y, paint);
	}
}
