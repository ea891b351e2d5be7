/*
 * Adapter that shows one colored card per test value. The title at each position comes from a
 * string array chosen by the category id, and ValueConverter picks the card's background resource
 * from the position, the value and the category. The value list alone sets the item count, so it
 * must not be longer than the chosen title array.
 */
package com.calbetor.watertesttimer.ui.biotopes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.database.ValueConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LastValuesRecyclerViewAdapter extends
        RecyclerView.Adapter<LastValuesRecyclerViewAdapter.ViewHolder> {

    // todo: time stamps for the values?

    private List<Integer> testValues;
    /**
     * Copied into a new ArrayList from the string array resource. Index i names the test whose
     * value is testValues index i.
     */
    private List<String> testValueTitles;
    private int categoryId;

    private LayoutInflater layoutInflater;
    private BiotopeRecyclerViewAdapter.OnItemClickListener itemClickListener;


    // data is passed into the constructor
    LastValuesRecyclerViewAdapter(Context context, List<Integer> testValues, int categoryId) {

        this.layoutInflater = LayoutInflater.from(context);
        this.testValues = testValues;
        this.categoryId = categoryId;

        // Category 2 selects the marin titles and 3 the pond titles. Any other id, including 1,
        // gets the fresh titles.
        if (categoryId == 2) {  // marin
            this.testValueTitles = new ArrayList<>(
                    Arrays.asList(context.getResources().getStringArray(R.array.tests_array_marin)));
        } else if (categoryId == 3) {  // pond
            this.testValueTitles = new ArrayList<>(
                    Arrays.asList(context.getResources().getStringArray(R.array.tests_array_pond)));
        } else {  // fresh
            this.testValueTitles = new ArrayList<>(
                    Arrays.asList(context.getResources().getStringArray(R.array.tests_array_fresh)));
        }
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.value_cardview, parent, false);
        // Cards are set not clickable, so taps on them do nothing here.
        view.setClickable(false);

        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.textViewTestValueTitle.setText(testValueTitles.get(position));
        // The same position is passed to ValueConverter together with the value, so the color rule
        // depends on which test the slot holds. The result is used as a drawable or color resource
        // id.
        int color = ValueConverter.getStatusColor(position, testValues.get(position), categoryId);
        holder.backgroundTestValue.setBackgroundResource(color);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Only testValues is counted. A title array longer than the values leaves its extra titles
        // unshown.
        return testValues.size();
    }


    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout backgroundTestValue;
        private TextView textViewTestValueTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            backgroundTestValue = itemView.findViewById(R.id.backgroundTestValue);
            textViewTestValueTitle = itemView.findViewById(R.id.textViewTestValueTitle);
        }
    }

    // convenience method for getting data at click position
    int getItem(int id) {
        // Returns the raw test value at that index. It throws for an index outside the value list.
        return testValues.get(id);
    }

    // stores the click listener
    void setClickListener(BiotopeRecyclerViewAdapter.OnItemClickListener itemClickListener) {
        // The stored listener has BiotopeRecyclerViewAdapter's OnItemClickListener type, not this
        // class's ItemClickListener.
        this.itemClickListener = itemClickListener;
    }

    // callback for click events
    public interface ItemClickListener {
        /**
         * Takes only the view and the position, unlike BiotopeRecyclerViewAdapter's listener,
         * which also passes an ImageView.
         */
        void onItemClick(View view, int position);
    }

}
