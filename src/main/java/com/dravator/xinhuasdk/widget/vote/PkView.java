/*
 * A two-sided vote widget that inflates its own layout, styles the two name labels, progress bars
 * and icons from XML attributes (or built-in defaults), and lets the user cast one vote by tapping
 * either label. The constructor must inflate first, then read attributes, then bind views, because
 * initViews looks up inflated children and applies the attribute fields. A tap bumps that side's
 * count and the total, turns both labels into disabled count displays and notifies the optional
 * PkListener. It then posts an animation of both bars from the current counts, which callers may
 * seed through the number setters beforehand.
 */
package com.dravator.xinhuasdk.widget.vote;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.xinhuasdk.R;

import java.text.NumberFormat;

public class PkView extends LinearLayout {

    private TextView tvPositiveName;
    private TextView tvNegativeName;

    private ProgressBar positivePb;
    private ProgressBar negativePb;

    private ImageView ivPKLogo;
    private ImageView ivPositive;
    private ImageView ivNegative;

    private int positiveDefaultTextColor;
    private int negativeDefaultTextColor;

    private int supportedTextColor;

    private int positiveDefaultBg;
    private int negativeDefaultBg;
    private int positiveProgressBg;
    private int negativeProgressBg;
    private int supporterIcon;
    private int centerPKLogo;

    private String positiveName;
    private String negativeName;

    private PkListener pkListener;

    /**
     * Each click adds one to its side and to totalNumber, but totalNumber is its own counter and
     * is not recomputed from the two sides.
     */
    private int positiveNumber;
    private int negativeNumber;
    private int totalNumber;

    public PkView(Context context) {
        this(context, null);
    }

    // Numbers from 10000 upwards are shown in units of ten thousand ("w")
    private String formatNumber(int number) {
        // The division is in double and concatenated as is: 12345 gives "1.2345w", 10000 gives
        // "1.0w", and 9999 stays "9999".
        if (number >= 10000) {
            return number / 10000.0 + "w";
        }
        return String.valueOf(number);
    }

    public PkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be attached before initViews, since every findViewById there searches
        // these inflated children.
        inflate(getContext(), R.layout.vote_pk_view, this);

        initAttributes(context, attrs);

        initViews();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // A null attribute set still yields the default values below
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PkView);

        // Each getter falls back to its second argument when the attribute is absent from the XML
        // or style.
        positiveDefaultTextColor = typedArray.getColor(R.styleable.PkView_pv_positiveDefaultTextColor, Color.parseColor("#FF6363"));
        negativeDefaultTextColor = typedArray.getColor(R.styleable.PkView_pv_negativeDefaultTextColor, Color.parseColor("#2A8FFF"));

        supportedTextColor = typedArray.getColor(R.styleable.PkView_pv_supportedTextColor, Color.parseColor("#ffffff"));

        positiveDefaultBg = typedArray.getResourceId(R.styleable.PkView_pv_positiveDefaultBg, R.drawable.pk_default_positive_cover);
        negativeDefaultBg = typedArray.getResourceId(R.styleable.PkView_pv_negativeDefaultBg, R.drawable.pk_default_negative_cover);
        positiveProgressBg = typedArray.getResourceId(R.styleable.PkView_pv_positiveProgressBg, R.drawable.pk_positive_progress_view_bg);
        negativeProgressBg = typedArray.getResourceId(R.styleable.PkView_pv_negativeProgressBg, R.drawable.pk_negative_progress_view_bg);

        supporterIcon = typedArray.getResourceId(R.styleable.PkView_pv_supporterIcon, R.mipmap.ic_support);
        centerPKLogo = typedArray.getResourceId(R.styleable.PkView_pv_centerPKLogo, R.mipmap.ic_vs);
        // Recycled only after every value has been copied into fields; the TypedArray must not be
        // read afterwards.
        typedArray.recycle();
    }

    private void initViews() {
        tvPositiveName = findViewById(R.id.tv_positive_name);
        tvNegativeName = findViewById(R.id.tv_negative_name);

        positivePb = findViewById(R.id.pk_positive_progress_bar);
        negativePb = findViewById(R.id.pk_negative_progress_bar);

        ivPKLogo = findViewById(R.id.iv_pk);
        ivPositive = findViewById(R.id.iv_positive);
        ivNegative = findViewById(R.id.iv_negative);

        // Names are only set here if already assigned; the usual path is
        // setPositiveName/setNegativeName after construction, which write straight to the labels.
        tvPositiveName.setText(positiveName);
        tvNegativeName.setText(negativeName);

        tvPositiveName.setTextColor(positiveDefaultTextColor);
        tvNegativeName.setTextColor(negativeDefaultTextColor);

        tvPositiveName.setBackgroundResource(positiveDefaultBg);
        tvNegativeName.setBackgroundResource(negativeDefaultBg);

        positivePb.setProgressDrawable(getResources().getDrawable(positiveProgressBg));
        negativePb.setProgressDrawable(getResources().getDrawable(negativeProgressBg));

        ivPKLogo.setImageResource(centerPKLogo);
        ivPositive.setImageResource(supporterIcon);
        ivNegative.setImageResource(supporterIcon);

        // Both labels carry the vote handlers; the handlers disable both, so each view accepts one
        // vote unless a caller re-enables the labels through the getters.
        tvPositiveName.setOnClickListener(this::onPositiveClick);

        tvNegativeName.setOnClickListener(this::onNegativeClick);
    }

    private void onPositiveClick(View view) {
        ivPositive.setVisibility(VISIBLE);
        ivPKLogo.setVisibility(GONE);
        positiveNumber++;
        totalNumber++;

        // Both sides are restyled the same way, whichever was tapped: no background, the supported
        // text colour, and the labels now show counts instead of names.
        tvNegativeName.setBackground(null);
        tvPositiveName.setBackground(null);

        tvNegativeName.setTextColor(supportedTextColor);
        tvPositiveName.setTextColor(supportedTextColor);

        tvPositiveName.setEnabled(false);
        tvNegativeName.setEnabled(false);



        tvPositiveName.setText(formatNumber(positiveNumber));
        tvNegativeName.setText(formatNumber(negativeNumber));

        if (pkListener != null) {
            // The listener is called after the view state has already changed, so it can read the
            // updated numbers through the getters.
            pkListener.onPositiveSupport();
        }

        // The animation is queued on the view's message queue and reads the count fields when it
        // runs. The denominator adds 2 to the total. With 3 positive and 1 negative (total 4) the
        // positive bar goes to 3/6 = 50% and the negative to ceil(16.67) = 17%. A single first
        // vote reaches 34% rather than filling the bar.
        positivePb.post(new Runnable() {
            @Override
            public void run() {
                animateProgress(positivePb, positiveNumber, totalNumber + 2);
                animateProgress(negativePb, negativeNumber, totalNumber + 2);
            }
        });

    }

    private void onNegativeClick(View view) {
        // Mirrors onPositiveClick but shows the negative supporter icon and increments the
        // negative count.
        ivPKLogo.setVisibility(GONE);
        ivNegative.setVisibility(VISIBLE);
        negativeNumber++;
        totalNumber++;

        tvNegativeName.setBackground(null);
        tvPositiveName.setBackground(null);

        tvNegativeName.setTextColor(supportedTextColor);
        tvPositiveName.setTextColor(supportedTextColor);

        tvPositiveName.setText(formatNumber(positiveNumber));
        tvNegativeName.setText(formatNumber(negativeNumber));
        tvPositiveName.setEnabled(false);
        tvNegativeName.setEnabled(false);

        if (pkListener != null) {
            pkListener.onNegativeSupport();
        }


        negativePb.post(new Runnable() {
            @Override
            public void run() {
                animateProgress(positivePb, positiveNumber, totalNumber + 2);
                animateProgress(negativePb, negativeNumber, totalNumber + 2);
            }
        });

    }

    private void animateProgress(ProgressBar progressBar, int currentNum, int totalNum) {
        NumberFormat instance = NumberFormat.getInstance();
        instance.setMaximumFractionDigits(3);
        float current = currentNum;
        float total = totalNum;

        // Share of votes as a percentage, computed in float so integer division does not truncate
        // it to zero.
        float result = (current / total) * 100;
        double result1 = result;
        Log.e("progressBarAnimation", "result" + Math.ceil(result1));
        // A share below 0.05 is raised to 0.05, which ceil turns into 1, so a side with no votes
        // still animates to 1 rather than 0. Other shares round up, e.g. 16.67 becomes 17. Each
        // call starts a fresh animation from 0 over 650 ms.
        ValueAnimator progressBarAnimation = ValueAnimator.ofInt(0, (int) Math.ceil(result1 < 0.05 ? 0.05f : result)).setDuration(650L);
        progressBarAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Called on every animation frame with the current integer between 0 and the
                // target.
                progressBar.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        progressBarAnimation.start();
    }

    /**
     * The getters expose the live child views, so callers can restyle or re-enable them directly.
     */
    public ImageView getIvNegative() {
        return ivNegative;
    }

    public ImageView getIvPKLogo() {
        return ivPKLogo;
    }

    public ImageView getIvPositive() {
        return ivPositive;
    }

    public int getNegativeNumber() {
        return negativeNumber;
    }

    public ProgressBar getNegativePb() {
        return negativePb;
    }

    public int getPositiveNumber() {
        return positiveNumber;
    }

    public ProgressBar getPositivePb() {
        return positivePb;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public TextView getTvNegativeName() {
        return tvNegativeName;
    }

    public TextView getTvPositiveName() {
        return tvPositiveName;
    }

    /**
     * Writes the label at once; after a vote it overwrites the count display until the next tap.
     */
    public void setNegativeName(String negativeName) {
        this.negativeName = negativeName;
        tvNegativeName.setText(negativeName);
    }

    /**
     * Only stores the value; the label and bar reflect it on the next click.
     */
    public void setNegativeNumber(int negativeNumber) {
        this.negativeNumber = negativeNumber;
    }

    /**
     * A null listener is allowed; both click handlers check for null before calling it.
     */
    public void setPkListener(PkListener listener) {
        this.pkListener = listener;
    }

    public void setPositiveName(String positiveName) {
        this.positiveName = positiveName;
        tvPositiveName.setText(positiveName);
    }

    public void setPositiveNumber(int positiveNumber) {
        this.positiveNumber = positiveNumber;
    }

    /**
     * Sets the shared denominator directly. A value that differs from the two counts' sum changes
     * every bar percentage computed afterwards.
     */
    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }
}
