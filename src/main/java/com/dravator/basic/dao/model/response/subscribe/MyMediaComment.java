/*
 * Serves both as one comment record and as a page of them: beside the content, title, type, time
 * and province fields it holds pageNum, pages and a list of MyMediaComment, so a page response
 * nests comment objects of the same class. All ten fields follow the superclass fields in the
 * Parcel, and the constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class MyMediaComment extends BaseResponse {

    private String content;
    private String contentId;
    private String contentTitle;
    private int contentType;
    private String createTime;
    private List<MyMediaComment> list;
    private int pageNum;
    private int pages;
    private String province;
    /**
     * mListpattern has only a getter here and is parcelled like the other ints.
     */
    private int mListpattern;

    public MyMediaComment() {
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<MyMediaComment> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public String getProvince() {
        return province;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.contentId);
        dest.writeString(this.contentTitle);
        dest.writeInt(this.contentType);
        dest.writeString(this.createTime);
        // Each nested comment is written with the full writeToParcel, including its superclass
        // fields and its own list, so nesting recurses until a list is null or empty.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
        dest.writeString(this.province);
        dest.writeInt(this.mListpattern);
    }

    protected MyMediaComment(Parcel in) {
        super(in);
        this.content = in.readString();
        this.contentId = in.readString();
        this.contentTitle = in.readString();
        this.contentType = in.readInt();
        this.createTime = in.readString();
        // MyMediaComment.CREATOR rebuilds each nested comment, and that comment calls super(in)
        // itself, matching what writeTypedList wrote for it.
        this.list = in.createTypedArrayList(MyMediaComment.CREATOR);
        this.pageNum = in.readInt();
        this.pages = in.readInt();
        this.province = in.readString();
        // The last read pairs with the last write; a new field needs its write and its read at the
        // same position in both methods.
        this.mListpattern = in.readInt();
    }

    public static final Creator<MyMediaComment> CREATOR = new Creator<MyMediaComment>() {
        @Override
        public MyMediaComment createFromParcel(Parcel source) {
            return new MyMediaComment(source);
        }

        @Override
        public MyMediaComment[] newArray(int size) {
            return new MyMediaComment[size];
        }
    };
}
