/*
 * Draws up to two concentric ring borders, then the ImageView's own content clipped to the circle
 * left inside them. Thickness and colors come from the roundedimageview styleable attributes. The
 * one-argument constructor leaves them at 0, which draws no rings.
 */
package com.zxy.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zxy.footballcirlle.R;

/**
 * 圆形头像，可带内外两层边框（border_thickness、border_inside_color、border_outside_color）。
 * 按圆形裁剪后由ImageView绘制，任何Drawable都可显示（Picasso、Glide的渐变图片）。
 */
public class RoundImageView extends ImageView {
	private int mBorderThickness = 0;
	private int mBorderInsideColor = 0;
	private int mBorderOutsideColor = 0;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path mPath = new Path();

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCustomAttributes(context, attrs);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setCustomAttributes(context, attrs);
	}

	private void setCustomAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.roundedimageview);
		mBorderThickness = a.getDimensionPixelSize(R.styleable.roundedimageview_border_thickness, 0);
		mBorderInsideColor = a.getColor(R.styleable.roundedimageview_border_inside_color, 0);
		mBorderOutsideColor = a.getColor(R.styleable.roundedimageview_border_outside_color, 0);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(cx, cy);
		// 先画外圈再画内圈，图片画在边框以内
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(mBorderThickness);
		// Each ring with a non-zero color is stroked centered on its band and takes
		// mBorderThickness off the radius. For a 200 by 200 view with thickness 4, the outer
		// stroke at 98 covers 96 to 100, the inner at 94 covers 92 to 96, and the image is clipped
		// to radius 92. A color of 0 skips that ring and its space.
		for (int color : new int[] { mBorderOutsideColor, mBorderInsideColor }) {
			if (color != 0 && mBorderThickness > 0) {
				mPaint.setColor(color);
				canvas.drawCircle(cx, cy, radius - mBorderThickness / 2f, mPaint);
				radius -= mBorderThickness;
			}
		}
		mPath.reset();
		mPath.addCircle(cx, cy, radius, Path.Direction.CW);
		// save and restore keep the clip from affecting anything drawn after this view's content.
		canvas.save();
		canvas.clipPath(mPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
