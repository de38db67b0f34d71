/*
 * Fixed-length code input that draws one box per character from a stroke drawable. It paints each
 * typed character, or a dot, centered in its box after hiding the EditText's own text. A length
 * filter caps the input at codeLength. Reaching that length hides the keyboard and fires
 * onComplete, and any other length fires onInputChanged. Sizes, count, drawable and masking come
 * from CodeEditText style attributes, and the stroke background is required. Long press and every
 * text context menu action are disabled.
 */
package com.dravator.basic.me.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.dravator.basic.me.R;

public class PasswordEditText extends AppCompatEditText {
    /**
     * Drawn once per box in the enabled state, then again over the box at the input position in
     * the focused state.
     */
    private Drawable strokeDrawable;
    private int strokeWidth;
    private int strokeHeight;
    /**
     * Number of boxes, which is also the maximum input length.
     */
    private int codeLength = 4;
    private int strokePadding = 20;

    private final Rect bounds = new Rect();

    // 输入完成回调
    private TextFinishListener finishListener;

    private boolean showPassword = false;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Only attributes present in the XML are visited, so missing ones keep the field defaults:
        // 4 boxes, padding 20, no masking, and 0 for stroke width and height.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CodeEditText);

        final int attrCount = typedArray.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            int type = typedArray.getIndex(i);
            if (type == R.styleable.CodeEditText_strokeHeight) {
                strokeHeight = (int) typedArray.getDimension(type, 60);
            } else if (type == R.styleable.CodeEditText_strokeWidth) {
                strokeWidth = (int) typedArray.getDimension(type, 60);
            } else if (type == R.styleable.CodeEditText_strokePadding) {
                strokePadding = (int) typedArray.getDimension(type, 20);
            } else if (type == R.styleable.CodeEditText_strokeBackground) {
                strokeDrawable = typedArray.getDrawable(type);
            } else if (type == R.styleable.CodeEditText_strokeLength) {
                codeLength = typedArray.getInteger(type, 4);
            } else if (type == R.styleable.CodeEditText_strokeShowPassword) {
                showPassword = typedArray.getBoolean(type, false);

            }
        }
        typedArray.recycle();
        // Construction fails without a strokeBackground, because drawStrokes uses the drawable
        // unconditionally.
        if (strokeDrawable == null) throw new NullPointerException("stroke drawable not allowed to be null!");

        setMaxLength(codeLength);

        setLongClickable(false);

        setBackgroundColor(Color.TRANSPARENT);

        // The cursor is hidden; the focused box drawn in drawStrokes marks the input position
        // instead.
        setCursorVisible(false);

    }

    /**
     * 绘制线条
     *
     * @param canvas canvas
     */
    private void drawStrokes(Canvas canvas) {
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = strokeWidth;
        bounds.bottom = strokeHeight;
        // Each pass saves and shifts the canvas by box width plus padding, so the same bounds land
        // on the next box. restoreToCount then undoes all those saves at once.
        int save = canvas.getSaveCount();
        canvas.save();
        for (int i = 0; i < codeLength; i++) {
            strokeDrawable.setBounds(bounds);
            strokeDrawable.setState(new  int[] {android.R.attr.state_enabled});
            strokeDrawable.draw(canvas);
            float dx = bounds.right + strokePadding;
            canvas.save();
            canvas.translate(dx, 0);
        }
        canvas.restoreToCount(save);
        canvas.translate(0,0);

        // The highlighted box index equals the text length. With width 60, padding 20 and 2
        // characters typed, it starts at x=160. At full length it falls past the last box: for 4
        // boxes it starts at 320, while the last box ends at 300.
        int editTextLength = Math.max(0, getEditableText().length());
        int dx = strokeWidth * editTextLength + strokePadding * editTextLength;
        bounds.left = dx;
        bounds.right = dx + strokeWidth;
        strokeDrawable.setState(new  int[] { android.R.attr.state_focused});
        strokeDrawable.setBounds(bounds);
        strokeDrawable.draw(canvas);


    }

    private void drawPasswordDots(Canvas canvas) {
        int save = canvas.getSaveCount();
        canvas.translate(0,0);
        int length = getEditableText().length();
        for (int i = 0; i < length; i++) {
            String passwordStr =  String.valueOf(getEditableText().charAt(i));
            if (showPassword) {
                // When showPassword is true, each character is drawn as a dot; when false, the
                // typed character itself is drawn.
                passwordStr = "●";
            }
            Paint paint = getPaint();
            paint.setColor(textColor);
            // Reuses the shared bounds rect for text measurement; drawStrokes resets all four
            // edges before it uses them.
            paint.getTextBounds(passwordStr, 0, 1, bounds);


            // Centers the glyph in box i. With width 60, padding 20 and i=1, the box center is
            // 30+80=110, minus the glyph's own center. The baseline sits half the glyph height
            // below the canvas middle.
            int offsetX = strokeWidth / 2 + (strokeWidth + strokePadding) * i - bounds.centerX();
            int offsetY = canvas.getHeight() / 2 + (bounds.height() / 2) ;
            canvas.drawText(passwordStr, offsetX, offsetY, paint);
        }
        canvas.restoreToCount(save);
    }

    /**
     * Real text color, captured at each draw so the characters can still be painted after the
     * default text is made transparent.
     */
    private int textColor;
    @Override
    protected void onDraw(Canvas canvas) {
        textColor = getCurrentTextColor();
        // 这里将文本颜色设置为透明，目的是隐藏默认绘制的文本
        setTextColor(Color.TRANSPARENT);
        super.onDraw(canvas);
        // Restored before the custom drawing, so drawPasswordDots and later getCurrentTextColor
        // calls see the real color.
        setTextColor(textColor);
        drawStrokes(canvas);
        drawPasswordDots(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Grows the measured size to fit all the boxes. With width 60, padding 20 and 4 boxes, the
        // minimum width is 60*4+20*3=300.
        if (height < strokeHeight) {
            height = strokeHeight;
        }

        int minWidth = strokeWidth * codeLength + strokePadding * (codeLength - 1);
        //如果测量的宽度小于计算出的最小宽度，则进行调整
        if (width < minWidth) {
            width = minWidth;
        }

        int widthMeasureSpecReal = MeasureSpec.makeMeasureSpec(width, widthMode);
        int heightMeasureSpecReal = MeasureSpec.makeMeasureSpec(height, heightMode);
        setMeasuredDimension(widthMeasureSpecReal, heightMeasureSpecReal);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        int length = getEditableText().length();
        // The length filter stops typing past codeLength, so equality marks completion. Deleting
        // back below codeLength reports the new length through onInputChanged.
        if (length == codeLength) {

            hideKeyboard();
            if (finishListener != null) {
                finishListener.onComplete(getEditableText().toString(), codeLength);
            }
        } else {
            if (finishListener != null) {

                finishListener.onInputChanged(length);
            }
        }

    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false ignores every context menu action, such as paste, copy or select all.
        return false;
    }

    /**
     * setFilters replaces any filters set elsewhere; a negative length removes them all.
     */
    private void setMaxLength(int maxLength) {
        if (maxLength >= 0) {
            setFilters(new  InputFilter[]{new  InputFilter.LengthFilter(maxLength)});
        } else {
            setFilters(new  InputFilter[]{});
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public boolean isShowPassword() {
        return showPassword;
    }

    public void setOnTextFinishListener(TextFinishListener listener) {
        finishListener = listener;
    }

    public void setShowPassword(boolean showPassword) {
        // Does not redraw on its own; the new mode shows on the next draw.
        this.showPassword = showPassword;
    }

    // 输入完成监听接口
    public interface TextFinishListener{
        void onComplete(CharSequence text, int length);
        void onInputChanged(int length);
    }
}
