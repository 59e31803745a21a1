/*
 * RecyclerView adapter for a row of category labels, bound to the caller's list. Each label shows
 * its category's name, and the label's selected state and indicator follow the bean's isSelect
 * flag. A click moves the selection: it clears the old bean, marks the clicked one, tells the
 * listener and rebinds the whole list. selectedPosition must point at the bean that is selected,
 * because a click clears whichever bean it points at.
 */
package com.quavafen.wallpaper.realpage.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperCategoryBean;

import java.util.List;

/** The row of category labels: one label per category, one of them selected. */
public class LazyLabelAdapter extends RecyclerView.Adapter<LazyLabelAdapter.LabelHorizonListViewHolder> {
    private final Context context;
    /**
     * Held by reference, so changes the caller makes to the list appear after a notify call.
     */
    private final List<WallPaperCategoryBean> dataList;
    private final int layoutRes;
    private int selectedPosition;
    private OnItemClickListener onItemClickListener;

    public LazyLabelAdapter(Context context, List<WallPaperCategoryBean> dataList, int layoutRes) {
        this.context = context;
        this.dataList = dataList;
        this.layoutRes = layoutRes;
    }

    public List<WallPaperCategoryBean> getDataList() {
        return dataList;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public LabelHorizonListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout must contain the tv_label_title, label_item_layout and indicator views,
        // which the holder and onBindViewHolder look up.
        return new LabelHorizonListViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LabelHorizonListViewHolder holder, int position) {
        WallPaperCategoryBean item = dataList.get(position);
        holder.getTitleView().setText(item.getName());
        holder.getTitleView().setSelected(item.isSelect());
        holder.itemView.findViewById(R.id.indicator).setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
        // position is captured at bind time; it stays valid because every click calls
        // notifyDataSetChanged, which rebinds all labels.
        holder.getItemLayout().setOnClickListener(v -> {
            // Example: with label 0 selected, a click on label 2 clears bean 0, sets
            // selectedPosition to 2, marks bean 2, passes (2, bean 2) to the listener and rebinds
            // every label.
            dataList.get(selectedPosition).setSelect(false);
            selectedPosition = position;
            item.setSelect(true);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, item);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return dataList == null ? 0 : dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, WallPaperCategoryBean item);
    }

    public static class LabelHorizonListViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final View itemLayout;

        public LabelHorizonListViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_label_title);
            itemLayout = itemView.findViewById(R.id.label_item_layout);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public View getItemLayout() {
            return itemLayout;
        }
    }
}
