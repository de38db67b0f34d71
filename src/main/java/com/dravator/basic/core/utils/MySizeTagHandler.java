/*
 * Lets Html.fromHtml apply a font size from a custom mysize tag, matched in any letter case. On
 * each opening tag the handler reads the tag's font-size attribute through reflection on the
 * parser's private fields. It then pushes the current text length and that size onto two stacks.
 * On the matching closing tag it pops both and spans the text in between with an AbsoluteSizeSpan
 * whose pixel size comes from dp2px.
 */
package com.dravator.basic.core.utils;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.HashMap;

import org.xml.sax.XMLReader;

import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DensityUtils2;

public class MySizeTagHandler implements Html.TagHandler {

    /**
     * Rounds to the nearest pixel: 14dp at density 3 gives 42 + 0.5 = 42.5, truncated to 42px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * AppContextUtils.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private int startIndex = 0;
    private int stopIndex = 0;

    /**
     * Parallel stacks, one entry per open tag. For mysize 20px around a, with mysize 12px around
     * b, then c, the inner close pops 12 with start 1 and the outer close pops 20 with start 0.
     */
    private final ArrayDeque<Integer> startStack = new ArrayDeque<>();
    private final ArrayDeque<String> sizeStack = new ArrayDeque<>();

    /**
     * Cleared on each opening tag, so it holds only the current tag's attributes.
     */
    final HashMap<String, String> attributes = new HashMap<>();

    // 通过反射读取当前标签的属性
    private void readAttributes(XMLReader xmlReader) {
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);

            // The attribute array holds five strings per attribute; slot 1 is read as the name and
            // slot 4 as the value. Any reflection failure is swallowed and leaves the map as it
            // was.
            for (int i = 0; i < len; i++) {
                attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

        if (tag.toLowerCase().equals("mysize")) {
            if (opening) {
                attributes.clear();
            }
            readAttributes(xmlReader);
            if (opening) {
                // Each mysize keeps its own start and size, so nested tags do not interfere.
                startIndex = output.length();
                startStack.push(startIndex);
                String size = attributes.get("font-size");
                sizeStack.push(size == null ? "" : size);
            } else {
                stopIndex = output.length();
                if (!startStack.isEmpty()) {
                    startIndex = startStack.pop();
                }
                String fontSize = sizeStack.isEmpty() ? null : sizeStack.pop();
                int dpFontValue;
                if (!TextUtils.isEmpty(fontSize)) {
                    // Only the text before the first px is kept, so 14px becomes 14, which dp2px
                    // treats as a dp value. A missing size stays empty or null and makes parseInt
                    // throw, so no span is set. A decimal such as 14.5px fails the same way.
                    fontSize = fontSize.split("px")[0];
                }
                try {
                    dpFontValue = DensityUtils2.dp2px(Integer.parseInt(fontSize));
                    output.setSpan(new AbsoluteSizeSpan(dpFontValue), startIndex, stopIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
