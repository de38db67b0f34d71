package com.dravator.material.adapter;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Group header in the material tree. It holds its child nodes, a title and a subtitle, and
 * FirstNodeProvider draws it.
 */
public class FirstNode extends h0.a_2 {
    /**
     * 数据源
     */
    private List<h0.b_2> children;
    /**
     * 标题
     */
    private String title;

    private String subtitle;


    public FirstNode(List<h0.b_2> children, String title, String subtitle) {
        this.children = children;
        this.title = title;
        this.subtitle = subtitle;
        c(false);
    }

    @Nullable
    @Override
    public List<h0.b_2> a() {
        return children;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
