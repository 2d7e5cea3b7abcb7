/*
 * Draws a 260-degree ring gauge: a background arc, a gradient progress arc over it, and a centered
 * label made of text followed by "%". Styling is read once from XML attributes into three Paint
 * objects, setters later change those paints or fields, and onDraw rebuilds the gradient on every
 * pass. Progress is held twice: text keeps the percent as a decimal string and angle keeps the
 * sweep in degrees, with 100 percent mapping to 260. setProgress sets both without redrawing,
 * while setAnimotionProgress starts a thread that steps text one percent at a time and posts
 * redraws; both calls do nothing while isStartThread is true.
 */
package com.garteno.youjiajiadriver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.garteno.youjiajiadriver.R;

public class CircleProgressView extends View {

    private Paint mPaint;
    private Paint bgPaint;
    private int startColor;
    private int endColor;
    private int circleBgColor;
    /**
     * Sweep of the progress arc in degrees, from 0 up to 260 for 100 percent; setProgress never
     * lets it drop below 1.
     */
    private int angle = 1;
    private Paint textPaint;
    private Rect rectBounds;
    private int textColor;
    private int textSize;
    /**
     * Percent value as a decimal string; setAnimotionProgress parses it with Integer.parseInt, so
     * it must hold an integer while an animation runs.
     */
    private String text = "";
    private int circleStokenWidth;//进度条的宽度
    /**
     * Set while the animation thread runs and cleared when it stops; setProgress and
     * setAnimotionProgress return early while it is set.
     */
    boolean isStartThread = false;
    public CircleProgressView(Context context) {
        this(context, null);
    }


    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressView, defStyleAttr, 0);
        // Only attributes actually present in XML are visited, so any attribute left out keeps its
        // field default: 0 for the colors, text size and stroke width, and "" for text.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.CircleProgressView_startColor:
                    startColor = typedArray.getColor(attr, Color.WHITE);

                    break;
                case R.styleable.CircleProgressView_circleBgColor:
                    circleBgColor = typedArray.getColor(attr, getResources().getColor(R.color.gray));
                    break;
                case R.styleable.CircleProgressView_endColor:
                    endColor = typedArray.getColor(attr, Color.BLACK);
                    break;
                case R.styleable.CircleProgressView_textSize:
                    textSize = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));
                    break;
                case R.styleable.CircleProgressView_textColor:
                    textColor = typedArray.getColor(attr, Color.GREEN);
                    break;
                case R.styleable.CircleProgressView_text:
                    text = typedArray.getString(attr);
                    break;
                case R.styleable.CircleProgressView_circleStokenWidth:
                    circleStokenWidth = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 10, getResources().getDisplayMetrics()));
                    break;
            }
        }
        // The paints are built after the loop so that they pick up the stroke width and colors
        // just read.
        typedArray.recycle();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        mPaint.setStrokeWidth(circleStokenWidth);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.BUTT);
        bgPaint.setStrokeWidth(circleStokenWidth);
        bgPaint.setColor(circleBgColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthsize = MeasureSpec.getSize(widthMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightsize = MeasureSpec.getSize(heightMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);

        // text bounds are only set in onDraw, which has not run before the first measure
        if (rectBounds == null) {
            rectBounds = new Rect();
            String percentText = text + "%";
            textPaint.getTextBounds(percentText, 0, percentText.length(), rectBounds);
        }

        int realWidth, realHeight;

        if (widthModel == MeasureSpec.EXACTLY) {
            realWidth = widthsize;
        } else {
            // Without an exact size the view wraps the label plus one stroke width on each side,
            // e.g. 60 px of text with a 10 px stroke and no padding gives 80 px.
            realWidth = getPaddingLeft() + getPaddingRight() + rectBounds.width() + circleStokenWidth * 2;
        }

        if (heightModel == MeasureSpec.EXACTLY) {
            realHeight = heightsize;
        } else {
            realHeight = getPaddingBottom() + getPaddingTop() + rectBounds.height() + circleStokenWidth * 2;
        }
        setMeasuredDimension(realWidth, realHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //圆心
        int x = getMeasuredWidth() / 2;
        int y = getMeasuredHeight() / 2;
        //半径
        int r = Math.min(x, y) - circleStokenWidth;
        RectF rectF = new RectF(x - r, y - r, x + r, y + r);
        // Angles run clockwise from 3 o'clock, so starting at 140 and sweeping 260 ends at 40
        // degrees and leaves a 100-degree gap at the bottom.
        canvas.drawArc(rectF, 140, 260, false, bgPaint);
        SweepGradient shader = new SweepGradient(x, y, new int[]{startColor, endColor}, null);
        Matrix matrix = new Matrix();//旋转
        // Rotating the gradient by the same 140 degrees puts startColor at the arc's start instead
        // of at 3 o'clock.
        matrix.setRotate(140, x, y);
        shader.setLocalMatrix(matrix);
        mPaint.setShader(shader);
        canvas.drawArc(rectF, 140, angle, false, mPaint);
        System.out.println("angle"+angle);
        //绘制文字

        String percentText = text + "%";
        rectBounds = new Rect();
        textPaint.getTextBounds(percentText, 0, percentText.length(), rectBounds);
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Centers the text box vertically: with height 200, top -40 and bottom 10, the box is 50
        // tall, its top lands at 75 and the baseline at 115.
        int baseline = (getMeasuredHeight() - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
        // Horizontal centering uses the measured text width, with the paint left-aligned.
        canvas.drawText(percentText, getMeasuredWidth() / 2 - rectBounds.width() / 2, baseline, textPaint);
    }

    public void setTextSize(int textsize) {
        // Only the paint changes, so the next measure and draw use the new size, but nothing here
        // triggers either.
        textPaint.setTextSize(textsize);
    }

    public void setTextColor(int textColor) {
        textPaint.setColor(textColor);
    }

    public void setText(String text) {
    }

    public void setStartColor(int startColor) {
        // Takes effect on the next onDraw, which rebuilds the gradient; call updata to force it.
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void updata() {
        invalidate();
    }

    public void setStrokenWidth(int width) {
        // Both arcs share the width; the radius in onDraw shrinks by the new value once the view
        // is redrawn.
        circleStokenWidth = width;
        mPaint.setStrokeWidth(circleStokenWidth);
        bgPaint.setStrokeWidth(circleStokenWidth);
    }

    public void setAnimotionProgress(final int progress) {
        if (!isStartThread) {
            // The start percent comes from the current arc, e.g. angle 130 gives 130 * 100 / 260 =
            // 50.
            text = angle * 100 / 260 + "";

            // The animation counts down when the current arc is past the target sweep, e.g. angle
            // 130 against progress 40 (104 degrees).
            boolean isNegativeDirection = angle > (int) (progress * 1.0f / 100 * 260) ? true : false;
            isStartThread = true;
            new Thread() {
                boolean finalIsNegativeDirection = isNegativeDirection;

                @Override
                public void run() {
                    super.run();
                    while (true) {
                        isStartThread = true;
                        if (finalIsNegativeDirection) {
                            if ((Integer.parseInt(text) - 1) < progress) {
                                isStartThread = false;
                                break;
                            } else {
                                int currentPercent = Integer.parseInt(text);
                                text = (currentPercent - 1) + "";
                                // The angle is computed from the percent before this step, e.g.
                                // going from 51 to 52 sets angle to (int)(51 * 2.6) = 132.
                                angle = (int) (currentPercent * 1.0f / 100 * 260);
                            }
    
                        } else {
                            // Stops once one more step would pass the target, so text ends exactly
                            // at progress when counting from below.
                            if ((Integer.parseInt(text) + 1) > progress) {
                                isStartThread = false;
                                break;
                            } else {
                                int currentPercent = Integer.parseInt(text);
                                text = (currentPercent + 1) + "";
                                angle = (int) (currentPercent * 1.0f / 100 * 260);
                            }
                            
                        }
                        try {
                            sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // postInvalidate is used because this runs off the UI thread; each step
                        // redraws after a 20 ms pause.
                        postInvalidate();
                    }
                }
            }.start();

        }

    }

    public void setProgress(int progress) {
        if (!isStartThread) {
            text = progress + "";
            // Only progress 0 maps to a 0-degree sweep; it is raised to 1 so a sliver of the arc
            // still shows. Call updata afterwards to redraw.
            if((int)(progress * 1.0f / 100 * 260)==0){
                angle = 1;
            }else {
                angle = (int)(progress * 1.0f / 100 * 260);
            }
        }


    }
    public void setCircleBgColor(int bgColor){
        circleBgColor=bgColor;
        bgPaint.setColor(bgColor);
    }
}
