/*
 * Maps numeric codes from the civilization data to Chinese display names. One method indexes a
 * string-array resource; the others use fixed switch tables for activity types, place types and
 * categories. In the switch tables any unlisted code yields the shared fallback label 其他.
 */
package com.dravator.basic.civilization.utils;

import androidx.annotation.ArrayRes;

import com.dravator.basic.common.utils.AppContextUtils;

import java.util.Arrays;
import java.util.List;

public class CivilizationLabels {

    /**
     * type is 1-based, so type 1 reads index 0 of the array read through the context
     * AppContextUtils supplies. Arrays.asList never returns null, so the fallback applies only to
     * an empty array. A type of 0, or one beyond the array's length, throws
     * IndexOutOfBoundsException instead of falling back.
     */
    public static String getArrayItem(@ArrayRes int arrayRes, int type) {
        String[] strings = AppContextUtils.getContext().getResources().getStringArray(arrayRes);
        List<String> stringList = Arrays.asList(strings);
        if (stringList != null && !stringList.isEmpty()) {
            return stringList.get(type - 1);
        }
        return "其他";
    }

    /**
     * 获取活动类型名称
     */
    public static String getActivityTypeName(int activityType) {
        // Codes 1 to 7 have names; zero, negatives and anything above 7 reach the default.
        String typeName;
        switch (activityType) {
            case 1:
                typeName = "群众性文体活动";
                break;
            case 2:
                typeName = "道德讲堂活动";
                break;
            case 3:
                typeName = "理论政策宣讲活动";
                break;
            case 4:
                typeName = "百姓宣讲活动";
                break;
            case 5:
                typeName = "科普活动";
                break;
            case 6:
                typeName = "义诊义演活动";
                break;
            case 7:
                typeName = "移风易俗活动";
                break;
            default:
                typeName = "其他";
                break;
        }
        return typeName;
    }

    /**
     * 获取点位类型名称
     */
    public static String getPlaceTypeName(int placeType) {
        // Codes 1 to 10 are named; every other value gets the fallback.
        String typeName;
        switch (placeType) {
            case 1:
                typeName = "益民书屋";
                break;
            case 2:
                typeName = "综合服务站";
                break;
            case 3:
                typeName = "文化广场";
                break;
            case 4:
                typeName = "党员活动室";
                break;
            case 5:
                typeName = "历史文化遗迹";
                break;
            case 6:
                typeName = "革命文化旧址";
                break;
            case 7:
                typeName = "科普 基地";
                break;
            case 8:
                typeName = "数字 影厅";
                break;
            case 9:
                typeName = "中学 小学";
                break;
            case 10:
                typeName = "健身 广场";
                break;
            default:
                typeName = "其他";
                break;
        }
        return typeName;
    }

    /**
     * 获取类别名称
     */
    public static String getCategoryName(int category) {
        // Only codes 1 to 3 are named; all others fall back.
        String categoryName;
        switch (category) {
            case 1:
                categoryName = "乡风文明";
                break;
            case 2:
                categoryName = "生态环保";
                break;
            case 3:
                categoryName = "敬老助残";
                break;
            default:
                categoryName = "其他";
                break;
        }
        return categoryName;
    }
}
