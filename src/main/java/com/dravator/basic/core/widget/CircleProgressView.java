/*
 * Draws a circular progress ring on a software layer: a background arc and a progress arc that
 * share one rectangle, text centred in the ring, and an optional dot at the arc's start angle. XML
 * attributes configure the paints once in init. onSizeChanged then works out the centre, radii and
 * arc rectangle, and onDraw reads those cached values on every frame. The chainable setters change
 * fields and mostly call invalidate, so the next draw uses the new value. The geometry and the
 * gradient shader are rebuilt only on a size change or an explicit gradient call.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravator.basic.core.R;

import java.text.DecimalFormat;

/**
 * Ring progress view made of a background arc, a progress arc covering sweepAngle times
 * progress/max, centred value text with optional unit and hint, and an optional dot on the ring.
 * The value text stays empty until setValueText is called.
 */
public class CircleProgressView extends View {

    //常用对象
    private int gradientResId;
    private CharSequence hint;
    private CharSequence unit;
    /**
     * Centre of the whole view, computed as w/2 and h/2 with integer division; padding shrinks the
     * radius but does not move the centre.
     */
    private Point center;
    private Paint progressPaint;
    private Paint bgCirPaint;
    private Paint smallCirPaint;
    private TextPaint valuePaint;
    private TextPaint unitPaint;
    private TextPaint hintPaint;
    private RectF arcRect;
    private SweepGradient sweepGradient;

    private String value = "";

    //相关变量
    private int gradientColors[] = {Color.BLACK, Color.GRAY, Color.BLUE};
    /**
     * Distance from the centre to the middle of the stroke. It equals half the side of arcRect, so
     * the dot in drawSmallCircle sits on the arc line.
     */
    private float arcRadius;
    private float radius;//圆形的半径
    private float maxValue;
    /**
     * Progress as a fraction of maxValue. The progress arc sweeps sweepAngle times this value, for
     * example 360 × 0.25 = 90°, running from the top to the right side. The value is not clamped,
     * so anything above 1 draws past the end of the sweep.
     */
    private float progressRatio;
    /**
     * Angles in degrees as Canvas.drawArc reads them: 0 points right and angles grow clockwise, so
     * the default of 270 starts at the top.
     */
    private float startAngle;
    private float sweepAngle;
    //属性变量
    private boolean antiAlias;
    private boolean isGradient;
    private boolean shadowShow;
    private boolean smallCirEnable;
    private int digit;
    //园的画笔
    private int progressColor;
    private float progressWidth;
    private int bgCirColor;
    private float bgCirWidth;
    //小圆
    private int smallCirColor;
    private float smallCirWidth;
    //阴影
    private int shadowColor;
    private float shadowSize;
    //中心文本
    private float valueSize;
    private int valueColor;
    //提示
    private float hintSize;
    private int hintColor;
    //单位
    private float unitSize;
    private int unitColor;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The text is drawn first and the arcs after it, so an arc that crosses the text covers it;
     * the dot is drawn last, on top of the ring.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawValueText(canvas);
        drawProgressArc(canvas);
        if (smallCirEnable) {
            drawSmallCircle(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        center.x = w / 2;
        center.y = h / 2;
        // 视图内容区域的宽/高
        float contentWidth = w - getPaddingLeft() - getPaddingRight();
        float contentHeight = h - getPaddingBottom() - getPaddingTop();
        // The ring is fitted to the smaller content side minus one stroke at each end. For 200×200
        // with no padding, progressWidth 15 and bgCirWidth 14: paintWidth 15, minLength 200 − 30 =
        // 170, radius 85, arcRadius 92.5, arcRect from 7.5 to 192.5. A 15-pixel stroke centred on
        // that line then fills exactly 0 to 200.
        float paintWidth = Math.max(progressWidth, bgCirWidth);
        // 内容中最小的长度，确保园不会出现在padding区域。
        float minLength = Math.min(contentWidth - paintWidth * 2, contentHeight - paintWidth * 2);
        //园的半径
        radius = minLength / 2;
        //圆弧的半径
        arcRadius = radius + paintWidth/2;
        // 确定绘制圆的矩形区域
        arcRect.left = center.x - radius - paintWidth/2;
        arcRect.top = center.y - radius - paintWidth/2;
        arcRect.right = center.x + radius + paintWidth/2;
        arcRect.bottom = center.y + radius + paintWidth/2;
        //是否有渐变
        if (isGradient) {
            // The shader depends on the centre, so it is rebuilt here whenever gradient mode is
            // on; calling setGradient after layout does not create one by itself.
            updateGradient();
        }
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // A software layer lets the setShadowLayer call on progressPaint show up, because hardware
        // acceleration on older Android releases does not render shadow layers for shapes.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        progressRatio = 0;
        center = new Point();
        arcRect = new RectF();
        // Attributes must be read before initPaints, which copies these colours and widths into
        // the paints.
        readAttributes(attrs, context);
        initPaints();
    }

    private void readAttributes(AttributeSet attrs, Context context) {
        //初始化属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        //抗锯齿
        antiAlias = a.getBoolean(R.styleable.CircleProgressView_cp_antiAlias, false);
        smallCirEnable = a.getBoolean(R.styleable.CircleProgressView_cp_smallCirEnable, false);
        digit = a.getInt(R.styleable.CircleProgressView_cp_digit, 2);
        //背景的圆环
        bgCirColor = a.getColor(R.styleable.CircleProgressView_cp_mBgCirColor, Color.GRAY);
        bgCirWidth = a.getDimension(R.styleable.CircleProgressView_cp_mBgCirWidth, 14.0F);
        //画笔的圆环
        progressColor = a.getColor(R.styleable.CircleProgressView_cp_mCirColor, Color.YELLOW);
        progressWidth = a.getDimension(R.styleable.CircleProgressView_cp_mCirWidth, 15.0F);
        //小圆点
        smallCirColor = a.getColor(R.styleable.CircleProgressView_cp_smallCirColor, Color.WHITE);
        smallCirWidth = a.getDimension(R.styleable.CircleProgressView_cp_smallCirWidth, 7.0F);
        //获取进度
        float progressValue = a.getFloat(R.styleable.CircleProgressView_cp_progressValue, 0);
        maxValue = a.getFloat(R.styleable.CircleProgressView_cp_maxValue, 100);
        startAngle = a.getFloat(R.styleable.CircleProgressView_cp_startAngle, 270);
        sweepAngle = a.getFloat(R.styleable.CircleProgressView_cp_sweepAngle, 360);
        //初始化中心文本
        valueSize = a.getDimension(R.styleable.CircleProgressView_cp_valueSize, 15.0F);
        valueColor = a.getColor(R.styleable.CircleProgressView_cp_valueColor, Color.BLACK);
        //初始化提示
        hint = a.getString(R.styleable.CircleProgressView_cp_hint);
        hintSize = a.getDimension(R.styleable.CircleProgressView_cp_hintSize, 10.0F);
        hintColor = a.getColor(R.styleable.CircleProgressView_cp_hintColor, Color.GRAY);
        //初始化单位
        unit = a.getString(R.styleable.CircleProgressView_cp_unit);
        unitSize = a.getDimension(R.styleable.CircleProgressView_cp_unitSize, 8.0F);
        unitColor = a.getColor(R.styleable.CircleProgressView_cp_unitColor, Color.GRAY);
        //初始化阴影
        shadowColor = a.getColor(R.styleable.CircleProgressView_cp_shadowColor, Color.BLACK);
        shadowShow = a.getBoolean(R.styleable.CircleProgressView_cp_shadowShow, false);
        shadowSize = a.getFloat(R.styleable.CircleProgressView_cp_shadowSize, 10);
        //是否渐变
        isGradient = a.getBoolean(R.styleable.CircleProgressView_cp_isGradient, false);
        gradientResId = a.getResourceId(R.styleable.CircleProgressView_cp_gradient, 0);
        // A cp_gradient int-array resource replaces the default colours of the sweep shader.
        if (gradientResId != 0) {
            gradientColors = getResources().getIntArray(gradientResId);
        }
        // With maxValue 0 the ratio stays 0 instead of dividing. For example, progressValue 30
        // with maxValue 120 gives 0.25.
        if (maxValue != 0) {
            progressRatio = progressValue / maxValue;
        }
        // Returns the TypedArray to the system; it must not be read after this call.
        a.recycle();
    }

    private void initPaints() {
        //初始化画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(antiAlias);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressWidth);
        // Round caps extend each end of the arc by half a stroke width beyond its swept angle.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(progressColor);
        //初始化背景的圆环
        bgCirPaint = new Paint();
        bgCirPaint.setAntiAlias(antiAlias);
        bgCirPaint.setStyle(Paint.Style.STROKE);
        bgCirPaint.setStrokeWidth(bgCirWidth);
        bgCirPaint.setStrokeCap(Paint.Cap.ROUND);
        bgCirPaint.setColor(bgCirColor);
        //初始化小圆点
        smallCirPaint = new Paint();
        smallCirPaint.setAntiAlias(antiAlias);
        smallCirPaint.setStyle(Paint.Style.FILL);
        smallCirPaint.setStrokeCap(Paint.Cap.ROUND);
        smallCirPaint.setColor(smallCirColor);
        //初始化文字
        valuePaint = new TextPaint();
        valuePaint.setAntiAlias(antiAlias);
        valuePaint.setTextSize(valueSize);
        valuePaint.setColor(valueColor);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗
        //初始化提示
        hintPaint = new TextPaint();
        hintPaint.setAntiAlias(antiAlias);
        hintPaint.setTextSize(hintSize);
        hintPaint.setColor(hintColor);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        //初始化单位
        unitPaint = new TextPaint();
        unitPaint.setAntiAlias(antiAlias);
        unitPaint.setTextSize(unitSize);
        unitPaint.setColor(unitColor);
        // Left alignment lets drawValueText start the unit exactly at the right edge of the
        // centred value.
        unitPaint.setTextAlign(Paint.Align.LEFT);//注意设置Align
    }

    private void drawProgressArc(Canvas canvas) {
        // The shadow is set or cleared on every draw, so a setShadowShow change takes effect on
        // the next invalidate.
        canvas.save();
        //如果存在阴影，就给画笔设置阴影
        if (shadowShow) {
            progressPaint.setShadowLayer(shadowSize, 0, 0, shadowColor);
        } else {
            progressPaint.clearShadowLayer();
        }
        //绘制背景的圆环
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, bgCirPaint);
        //绘制正确的进度
        canvas.drawArc(arcRect, startAngle, sweepAngle * progressRatio, false, progressPaint);
        canvas.restore();
    }

    private void drawValueText(Canvas canvas) {
        // Centres the text vertically. Ascent is negative, so with ascent −14 and descent 4 the
        // baseline is centre.y + 5, which puts the middle of the glyph box on the centre.
        float baselineY = center.y - (valuePaint.ascent() + valuePaint.descent()) / 2;
        canvas.drawText(value, center.x, baselineY, valuePaint);
        if (!TextUtils.isEmpty(unit)) {
            //绘制单位在中心数字的右下角
            float unitStartX = center.x + valuePaint.measureText(value) / 2;
            // Half of measureText is half the centred value's width, so the unit starts at the
            // value's right edge on the same baseline; with an empty value it starts at the
            // centre.
            canvas.drawText(unit.toString(), unitStartX, baselineY, unitPaint);
        }
        // The hint baseline sits one hint ascent plus 3 pixels below the value's baseline.
        if (!TextUtils.isEmpty(hint)) {
            //绘制提示在中心数字的下方
            canvas.drawText(hint.toString(), center.x, baselineY - hintPaint.ascent() + 3, hintPaint);
        }
    }

    /**
     * Places the dot at startAngle on the stroke's centre line. Each quadrant branch works out to
     * centre + arcRadius·(cos a, sin a) in screen coordinates. The default of 270 falls in the
     * last branch and gives (center.x, center.y − arcRadius), the top of the ring. The dot marks
     * where the arc starts, not where the progress ends.
     */
    private void drawSmallCircle(Canvas canvas) {
        float centerX = 0;
        float centerY = 0;
        float angle = startAngle;
        if (0 <= startAngle && startAngle < 90) {
            centerX = (float) (center.x + arcRadius * Math.sin(Math.PI * (90 - angle) / 180));
            centerY = (float) (center.y + arcRadius * Math.cos(Math.PI * (90 - startAngle) / 180));
        } else if (90 <= startAngle && startAngle < 180) {
            centerX = (float) (center.x - arcRadius * Math.cos(Math.PI * (180 - angle) / 180));
            centerY = (float) (center.y + arcRadius * Math.sin(Math.PI * (180 - startAngle) / 180));
        } else if (180 <= startAngle && startAngle < 270) {
            centerX = (float) (center.x - arcRadius * Math.sin(Math.PI * (270 - angle) / 180));
            centerY = (float) (center.y - arcRadius * Math.cos(Math.PI * (270 - startAngle) / 180));
        } else {
            centerX = (float) (center.x + arcRadius * Math.sin(Math.PI * (angle - 270) / 180));
            centerY = (float) (center.y - arcRadius * Math.cos(Math.PI * (startAngle - 270) / 180));
        }
        // smallCirWidth is treated as a diameter, so half of it is used as the radius.
        canvas.drawCircle(centerX, centerY, smallCirWidth / 2, smallCirPaint);
    }

    private void updateGradient() {
        // Null positions spread the colours evenly around the centre, starting at 0° (pointing
        // right). The shader takes the place of the solid progress colour on progressPaint.
        sweepGradient = new SweepGradient(center.x, center.y, gradientColors, null);
        progressPaint.setShader(sweepGradient);
    }

    /**
     * 格式化
     */
    private String formatValue(double number, int scale) {
        // Builds a DecimalFormat pattern with exactly scale decimals: scale 0 gives "0" and scale
        // 2 gives "0.00", so 3.14159 becomes "3.14". A negative scale throws
        // IllegalArgumentException.
        StringBuilder formatstr = new StringBuilder("0");
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The   scale   must   be   a   positive   integer   or   zero");
        } else if (scale > 0) {
            formatstr.append(".");
            for (int i = 0; i < scale; i++) {
                formatstr.append("0");
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat(formatstr.toString());
        return decimalFormat.format(number);
    }

    /**
     * 设置中心文字内容
     */
    public CircleProgressView setValueText(float number) {
        // Scale 0 rounds to a whole number using DecimalFormat's default half-even rounding, so
        // 42.6 becomes "43" and 2.5 becomes "2".
        value = formatValue(number, 0);
        invalidate();
        return this;
    }

    /**
     * 设置进度
     */
    public CircleProgressView setProgress(float progress) {
        // Uses the current maxValue; with maxValue 0 the float division yields Infinity or NaN
        // instead of throwing.
        progressRatio = progress / maxValue;
        invalidate();
        return this;
    }

    /**
     * 设置是否显示阴影
     */
    public CircleProgressView setShadowShow(boolean shadowShow) {
        this.shadowShow = shadowShow;
        invalidate();
        return this;
    }

    /**
     * 设置最大值
     */
    public CircleProgressView setMaxValue(float maxValue) {
        // Neither recomputes progressRatio nor redraws, so call it before setProgress for the new
        // maximum to take effect.
        this.maxValue = maxValue;
        return this;
    }

    public CircleProgressView setDigit(int d) {
        digit = d;
        invalidate();
        return this;
    }

    /**
     * 设置是否开启渐变色
     */
    public CircleProgressView setGradient(boolean isGradient) {
        // Only changes the flag and redraws. The shader itself is built only in onSizeChanged,
        // while the flag is on, or in setGradientColors.
        this.isGradient = isGradient;
        invalidate();
        return this;
    }

    /**
     * 自定义渐变渐变色
     */
    public CircleProgressView setGradientColors(int[] gradientColors) {
        // Rebuilds the shader at once whatever isGradient holds, around the current centre, which
        // is (0,0) until the first size change; it does not call invalidate.
        this.gradientColors = gradientColors;
        updateGradient();
        return this;
    }

    /**
     * 设置小圆是否可用
     */
    public CircleProgressView setSmallCirEnable(boolean smallCirEnable) {
        this.smallCirEnable = smallCirEnable;
        invalidate();
        return this;
    }
}
