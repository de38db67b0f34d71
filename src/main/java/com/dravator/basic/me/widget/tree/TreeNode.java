/*
 * Holds one node of a flat tree list that TreeNodeAdapter displays. Each node points to its parent
 * by id, says whether it can have children, and carries the expand, check and selectable flags the
 * list toggles. It is Parcelable, so all eight fields can be written to a Parcel and read back in
 * a fixed order.
 */
package com.dravator.basic.me.widget.tree;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 树结点的bean类
 */
public class TreeNode implements Parcelable{
    /**
     * 结点id
     */
    private long id;
    /**
     * 结点名称
     */
    private String name;
    /**
     * 父结点id
     */
    private long parentId;

    /**
     * 是否是父节点
     */
    private boolean isParentNode;

    /**
     * 排序
     */
    private int displayOrder;

    /*--------为适应具体的需求额度变量-----*/
    /**
     * 是否已经展开
     */
    private boolean isExpand=false;
    /**
     * Selection state; the adapter flips it on item clicks, and the row checkbox only mirrors it.
     */
    private boolean isChecked=false;
    /**
     * When false, the adapter hides this node's checkbox, and a click in a select mode expands or
     * collapses the node instead of checking it.
     */
    private boolean optional;

    /**
     * 完整的构造器
     * @param displayOrder 排序
     */
    public TreeNode(long id,boolean isChecked, String name, long parentId,boolean isParentNode,boolean optional,int displayOrder) {
        this.id = id;
        this.isChecked=isChecked;
        this.name = name;
        this.parentId = parentId;
        this.isParentNode=isParentNode;
        this.optional=optional;
        this.displayOrder = displayOrder;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }


    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public boolean isParentNode() {
        return isParentNode;
    }

    public void setParentNode(boolean parentNode) {
        isParentNode = parentNode;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so the write order (id, name, parentId, isParentNode,
        // displayOrder, isExpand, isChecked, optional) must match the reads in TreeNode(Parcel)
        // exactly; a new field must be appended in both places.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeLong(this.parentId);
        // Booleans are sent as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isParentNode ? (byte) 1 : (byte) 0);
        dest.writeInt(this.displayOrder);
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.optional ? (byte) 1 : (byte) 0);
    }

    protected TreeNode(Parcel in) {
        this.isChecked=false;
        this.id = in.readLong();
        this.name = in.readString();
        this.parentId = in.readLong();
        // Any non-zero byte reads back as true.
        this.isParentNode = in.readByte() != 0;
        this.displayOrder = in.readInt();
        this.isExpand = in.readByte() != 0;
        this.isChecked = in.readByte() != 0;
        this.optional = in.readByte() != 0;
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<TreeNode> CREATOR = new Creator<TreeNode>() {
        @Override
        public TreeNode createFromParcel(Parcel source) {
            return new TreeNode(source);
        }

        @Override
        public TreeNode[] newArray(int size) {
            return new TreeNode[size];
        }
    };
}
