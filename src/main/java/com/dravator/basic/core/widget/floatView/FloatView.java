/*
 * Floating bar frame: the constructor inflates the audio float layout and finds its content
 * wrapper, and setContent moves a view into that wrapper and attaches the inflated layout once.
 */
package com.dravator.basic.core.widget.floatView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dravator.basic.core.R;

public class FloatView extends FrameLayout {

    private View layoutView;
    private RelativeLayout contentWrap;

    public FloatView(Context context) {
        super(context);
        initViews();
    }

    private void initViews(){
        layoutView = LayoutInflater.from(getContext()).inflate(R.layout.layout_float_view_audio,null);
        contentWrap = layoutView.findViewById(R.id.content_wrap);
    }

    public void setContent(View view){
        if(view!=null){
            // A view can have only one parent, so its former parent is cleared of all its children
            // before the view is added here.
            final ViewGroup parent = (ViewGroup) view.getParent();
            if(parent!=null){
                parent.removeAllViews();
            }
            contentWrap.addView(view);
        }

        if(layoutView.getParent()==null){
            addView(layoutView);
        }
    }

}
