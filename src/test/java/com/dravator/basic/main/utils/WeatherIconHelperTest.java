/*
 * Checks that WeatherIconHelper.getWeatherIconRes maps compound weather texts to the drawable of
 * their more specific word, so a text that names both a general and a specific condition gets the
 * specific icon.
 */
package com.dravator.basic.main.utils;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Weather in the title bar: the weather text picks the icon, specific words before general ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeatherIconHelperTest {
    @Test
    public void specificWeatherWordsWin() {
        // Each text holds more than one weather word, and the expected drawable is the one for the
        // word that must be matched first.
        assertEquals(R.drawable.w6, WeatherIconHelper.getWeatherIconRes("小雨转雨夹雪"));
        assertEquals(R.drawable.w4, WeatherIconHelper.getWeatherIconRes("雷阵雨"));
        assertEquals(R.drawable.w9, WeatherIconHelper.getWeatherIconRes("中到大雨"));
        assertEquals(R.drawable.w1, WeatherIconHelper.getWeatherIconRes("晴转多云"));
    }
}
