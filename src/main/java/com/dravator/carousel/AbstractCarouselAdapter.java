/*
 * Base adapter for carousel items that subclasses bind in their own methods instead of through a
 * separate binder. It registers itself as the binder, so the layout id from the constructor is
 * inflated and the empty bindView is called. After the parent's bind, it maps the position to a
 * list index and passes the item to onBindItem.
 */
package com.dravator.carousel;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class AbstractCarouselAdapter<E> extends LoopRecyclerAdapter<E>
        implements CarouselItemBinder<E> {

    private final int layoutId;

    public AbstractCarouselAdapter(final int layoutId,final List<E> data) {
        this(layoutId,data,false);
    }

    public AbstractCarouselAdapter(final int layoutId,final List<E> data,boolean isInfinite){
        super(null,data,isInfinite);
        this.layoutId = layoutId;
        itemBinder = this;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void bindView(View view, E item) {

    }

    protected abstract void onBindItem(@NonNull ItemViewHolder holder, E item);

    protected void onBindItemWithPayloads(@NonNull ItemViewHolder holder, E item,@NonNull List<Object> payloads) {

    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if(loop) {
            position = toRealPosition(position);
        }
        final E model = data.get(position);
        onBindItem(holder, model);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position,@NonNull List<Object> payloads) {
        // The parent's payload bind ends in the two-argument bind above, so onBindItem runs before
        // onBindItemWithPayloads.
        super.onBindViewHolder(holder, position, payloads);
        if(loop) {
            position = toRealPosition(position);
        }
        final E model = data.get(position);
        onBindItemWithPayloads(holder,model,payloads);
    }
}
