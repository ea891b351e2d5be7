/*
 * Binds one card per test value in the biotope details list. The Integer at each position is
 * passed, together with that position and the category, to ValueConverter, which returns the
 * status background, the value text and the unit. Titles and names come from string arrays chosen
 * by categoryId and are read at the same position, so each array needs at least as many entries as
 * the values list. A card click forwards the view, its position and that position's title to the
 * listener set through setOnClickListener.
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

public class BiotopeDetailsRecyclerViewAdapter extends RecyclerView.Adapter<BiotopeDetailsRecyclerViewAdapter.ViewHolder> {
    /**
     * Stored last values, one per test. ValueConverter interprets each one by its position and the
     * category.
     */
    private List<Integer> testValueIndexes;
    private List<String> testValueTitles;
    private List<String> testValueNames;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    private int categoryId;

    /**
     * Category 2 and category 3 each load their own title and name arrays, and any other category
     * uses the fresh arrays, matching how the fragment chooses its queries.
     */
    BiotopeDetailsRecyclerViewAdapter(Context context, List<Integer> testValues, int categoryId) {
        this.layoutInflater = LayoutInflater.from(context);
        this.testValueIndexes = testValues;
        this.categoryId = categoryId;

        if (categoryId == 2) {
            this.testValueTitles = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.tests_array_marin)));
            this.testValueNames = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.testname_array_marin)));
        } else if (categoryId == 3) {
            this.testValueTitles = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.tests_array_pond)));
            this.testValueNames = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.testname_array_pond)));
        } else {
            this.testValueTitles = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.tests_array_fresh)));
            this.testValueNames = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.testname_array_fresh)));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.biotope_details_cardview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.textViewTestValueTitle.setText(testValueTitles.get(position));
        holder.textViewTestValueName.setText(testValueNames.get(position));
        // The status is a drawable resource id, applied as the card background.
        int status = ValueConverter.getStatusColor(position, testValueIndexes.get(position), categoryId);
        holder.backgroundTestValue.setBackgroundResource(status);
        String value = ValueConverter.getStringValue(position, testValueIndexes.get(position), categoryId);
        holder.textViewTestValue.setText(value);
        // The inflater's context supplies the resources that ValueConverter needs to build the
        // unit string.
        String unit = ValueConverter.getStringUnit(position, testValueIndexes.get(position), categoryId, layoutInflater.getContext());
        holder.textViewTestValueUnit.setText(unit);
    }

    @Override
    public int getItemCount() {
        // The item count follows the values list, not the title arrays.
        return testValueIndexes.size();
    }

    Integer getItem(int id) {
        return testValueIndexes.get(id);
    }

    void setOnClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String testAbbreviation);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ConstraintLayout backgroundTestValue;
        private final TextView textViewTestValueTitle;
        private final TextView textViewTestValueName;
        private final TextView textViewTestValue;
        private final TextView textViewTestValueUnit;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);

            backgroundTestValue = view.findViewById(R.id.backgroundTestValue);
            textViewTestValueName = view.findViewById(R.id.test_name);
            textViewTestValueTitle = view.findViewById(R.id.textViewTestValueTitle);
            textViewTestValue = view.findViewById(R.id.value);
            textViewTestValueUnit = view.findViewById(R.id.value_unit);
        }

        @Override
        public void onClick(View view) {
            // Clicks made before a listener is set are ignored.
            if (onItemClickListener != null) {
                // The title at the clicked position also serves as the test abbreviation, which
                // the fragment stores as the biotope's last selected test.
                onItemClickListener.onItemClick(view, getBindingAdapterPosition(), testValueTitles.get(getBindingAdapterPosition()));
            }
        }
    }
}
