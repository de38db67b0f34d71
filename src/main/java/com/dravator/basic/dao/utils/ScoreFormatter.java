/*
 * Formats a like count as short display text.
 */
package com.dravator.basic.dao.utils;

/**
 * 数字转换
 * 数字不小于1000则用xx.xk显示
 * 大于0且小于1000则用整数显示，否则为空
 * 例：1199，显示：1.2k
 */

public class ScoreFormatter {

    /**
     * 当数据不小于1000时，用k为单位
     */
    public static String formatScore(long likeScore) {
        String score;
        if (likeScore >= 1000) {
            // Float division followed by %.1f rounding: 1000 gives 1.0k and 999999 gives 1000.0k;
            // the decimal separator follows the default locale.
            score = String.format("%.1f", likeScore * 1.0f / 1000) + "k";
        } else if (likeScore > 0) {
            score = String.valueOf(likeScore);
        } else {
            score = "";
        }
        return score;
    }

}
