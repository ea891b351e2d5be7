/*
 * Binds a list of Biotope rows to cards and adds one extra trailing item that shows an add button.
 * The view type is the layout id itself, so position data.size() always maps to the button layout.
 * Each card holds its own horizontal RecyclerView of last test values, built by getLastTestValues
 * from per-test DAO queries. The scroll state of that inner list is saved in onViewRecycled and
 * restored in onBindViewHolder, keyed by adapter position. Touch handling asks an ancestor three
 * levels up not to intercept, so horizontal swipes stay with the inner list.
 */
package com.calbetor.watertesttimer.ui.biotopes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.WaterTestTimerApplication;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.database.Database;
import com.calbetor.watertesttimer.database.DateConverter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BiotopeRecyclerViewAdapter extends RecyclerView.Adapter<BiotopeRecyclerViewAdapter.ViewHolder> {
    private List<Biotope> data;
    private int categoryId;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    /**
     * Saved inner layout-manager states, keyed by the outer adapter position at recycle time.
     */
    private final SparseArray<Parcelable> instanceStateList = new SparseArray<>();
    /**
     * First visible inner item per outer position, or -1 (RecyclerView.NO_POSITION) when nothing
     * was visible.
     */
    private final SparseIntArray positionList = new SparseIntArray();

    /**
     * Blocks interception by the ancestor three parents above the RecyclerView from touch-down
     * until release or cancel. It always returns false, so the RecyclerView still handles every
     * event itself.
     */
    RecyclerView.OnItemTouchListener scrollTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            int action = e.getAction();
            ViewParent v = rv.getParent().getParent().getParent();

            switch (action) {
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_DOWN:
                    // Disallow RecyclerView to intercept touch events.
                    v.requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Allow RecyclerView to intercept touch events.
                    v.requestDisallowInterceptTouchEvent(false);
                    break;
            }

            // Handle RecyclerView touch events.
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

    BiotopeRecyclerViewAdapter(Context context, List<Biotope> data, int categoryId){
        this.layoutInflater = LayoutInflater.from(context);
        this.data = data;
        this.categoryId = categoryId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == R.layout.biotope_cardview) {
            view = layoutInflater.inflate(R.layout.biotope_cardview, parent, false);
        } else {
            view = layoutInflater.inflate(R.layout.biotope_add_button, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        if (position != data.size()) {
            Parcelable instanceState = null;

            // The saved state is looked up by the holder's binding position, while the scroll
            // offset below uses the bind position argument.
            if (instanceStateList.size() != 0) {
                instanceState = instanceStateList.get(holder.getBindingAdapterPosition());
            }

            holder.textViewBiotopeTitle.setText(getItem(position).name);

            Uri imageUri = null;
            // An empty stored imageUri leaves the Uri null, so Picasso loads nothing and the
            // placeholder stays visible.
            if (!getItem(position).imageUri.equals("")) {
                imageUri = Uri.parse(getItem(position).imageUri);
            }

            Picasso.get()
                    .load(imageUri)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(holder.imageViewBiotope);

            holder.imageViewBiotope.setStrokeColor(ColorStateList.valueOf(getItem(position).color));

            Date lastMeasurementDate = getItem(position).lastMeasurementDate;
            if (lastMeasurementDate != null)
            {
                holder.textViewLastValues.setText(context.getString(R.string.biotopeCardView_lastValues, DateConverter.convertDateToString(lastMeasurementDate)));
            } else {
                holder.textViewLastValues.setText(context.getString(R.string.biotopeCardView_lastValues, context.getString(R.string.biotopeCardView_noMeasurements)));
            }

            // Set transition name on ImageView.
            if (holder.imageViewBiotope != null) {
                // The transition name is the image URI string, so a transition started with the
                // ImageView from the click listener can find the matching view.
                ViewCompat.setTransitionName(holder.imageViewBiotope, String.valueOf(Uri.parse(getItem(position).imageUri)));
            }

            // A new inner adapter and layout manager are made on every bind, so the scroll
            // position comes only from the saved state below.
            LastValuesRecyclerViewAdapter adapter = new LastValuesRecyclerViewAdapter(layoutInflater.getContext(), getLastTestValues(position), categoryId);
            holder.layoutManagerLastValues = new LinearLayoutManager(layoutInflater.getContext(), LinearLayoutManager.HORIZONTAL, false);


            if (instanceState != null) {
                holder.layoutManagerLastValues.onRestoreInstanceState(instanceState);
                // A missing entry defaults to 0, and the >= 0 check skips the -1 saved when no
                // inner item was visible.
                final int pos = positionList.get(position, 0);
                if (pos >= 0) {
                    holder.layoutManagerLastValues.scrollToPositionWithOffset(pos, 0);
                }
            } else {
                // Without saved state the inner list starts at its first item, so a reused holder
                // does not show the scroll offset of another biotope.
                holder.layoutManagerLastValues.scrollToPosition(0);
            }

            holder.recyclerViewLastValues.setLayoutManager(holder.layoutManagerLastValues);
            holder.recyclerViewLastValues.setAdapter(adapter);
            // On every touch it asks the ancestor three levels up not to intercept, and returns
            // false so the inner list still scrolls.
            holder.recyclerViewLastValues.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ViewParent p = v.getParent().getParent().getParent();
                    p.requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the data size, for the add button.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? R.layout.biotope_add_button : R.layout.biotope_cardview;
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        System.out.println("recycled");
        // A holder whose binding position is data.size() is the add button, and its state is not
        // saved.
        final int position = holder.getBindingAdapterPosition();
        if (position != data.size()) {
            if (holder.layoutManagerLastValues != null) {
                Parcelable lvState = holder.layoutManagerLastValues.onSaveInstanceState();
                // SparseArray.append replaces the value if the key already exists, so a position
                // keeps only its latest recycled state.
                instanceStateList.append(position, lvState);

                int firstVisiblePosition = holder.layoutManagerLastValues.findFirstVisibleItemPosition();
                positionList.put(position, firstVisiblePosition);
            }
        }
    }

    /**
     * Only swaps the list reference; the caller has to notify the adapter for the change to show.
     */
    public void setData(List<Biotope> data) {
        this.data = data;
    }

    Biotope getItem(int id) {
        return data.get(id);
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * One holder class serves both layouts; views missing from the inflated layout stay null after
     * findViewById. Clicks on the whole item are routed to onClick.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final TextView textViewBiotopeTitle;
        private final TextView textViewLastValues;
        private final ShapeableImageView imageViewBiotope;
        private final RecyclerView recyclerViewLastValues;
        private final ImageView imageViewAddBiotope;
        private LinearLayoutManager layoutManagerLastValues;

        public ViewHolder(View view){
            super(view);
            view.setOnClickListener(this);

            textViewBiotopeTitle = view.findViewById(R.id.textViewBiotopeTitle);
            textViewLastValues = view.findViewById(R.id.textViewLastValuesDate);
            imageViewBiotope = view.findViewById(R.id.imageViewBiotopeCardview);
            recyclerViewLastValues = view.findViewById(R.id.recyclerViewLastValues);
            imageViewAddBiotope = view.findViewById(R.id.imageViewAddBiotope);
        }

        public RecyclerView.LayoutManager getLayoutManagerLastValues() {
            return recyclerViewLastValues.getLayoutManager();
        }

        @Override
        public void onClick(View view) {
            // For the add-button item the reported position equals the data size, and the passed
            // image view is null if that layout lacks imageViewBiotopeCardview.
            if (onItemClickListener != null) onItemClickListener.onItemClick(view, getBindingAdapterPosition(), imageViewBiotope);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ImageView imageView);
    }

    /**
     * Queries the last value of each test for the biotope at this position, in a fixed order per
     * category. The list order is the item order of the inner adapter.
     */
    private List<Integer> getLastTestValues(int position) {
        Context context = layoutInflater.getContext();
        Biotope biotope = getItem(position);
        Database db = ((WaterTestTimerApplication) context.getApplicationContext()).getDatabase();

        List<Integer> resultList = new ArrayList<>();

        // Category 2 yields 13 values, with calcium, magnesium and potassiumMarin but no total
        // hardness or carbon dioxide.
        if (biotope.categoryId == 2) {
            resultList.add(db.nitriteDao().getLastValue(biotope.biotopeId));
            resultList.add(db.nitrateDao().getLastValue(biotope.biotopeId));
            resultList.add(db.carbonateHardnessDao().getLastValue(biotope.biotopeId));
            resultList.add(db.phFullDao().getLastValue(biotope.biotopeId));
            resultList.add(db.phosphateDao().getLastValue(biotope.biotopeId));
            resultList.add(db.ammoniumDao().getLastValue(biotope.biotopeId));
            resultList.add(db.calciumDao().getLastValue(biotope.biotopeId));
            resultList.add(db.magnesiumDao().getLastValue(biotope.biotopeId));
            resultList.add(db.silicateDao().getLastValue(biotope.biotopeId));
            resultList.add(db.potassiumMarinDao().getLastValue(biotope.biotopeId));
            resultList.add(db.ironDao().getLastValue(biotope.biotopeId));
            resultList.add(db.oxygenDao().getLastValue(biotope.biotopeId));
            resultList.add(db.copperDao().getLastValue(biotope.biotopeId));
        } else if (biotope.categoryId == 3) {
            resultList.add(db.nitriteDao().getLastValue(biotope.biotopeId));
            resultList.add(db.nitrateDao().getLastValue(biotope.biotopeId));
            resultList.add(db.totalHardnessDao().getLastValue(biotope.biotopeId));
            resultList.add(db.carbonateHardnessDao().getLastValue(biotope.biotopeId));
            resultList.add(db.phFullDao().getLastValue(biotope.biotopeId));
            resultList.add(db.phosphateDao().getLastValue(biotope.biotopeId));
            resultList.add(db.ammoniumDao().getLastValue(biotope.biotopeId));
            resultList.add(db.carbonDioxideDao().getLastValue(biotope.biotopeId));
            resultList.add(db.ironDao().getLastValue(biotope.biotopeId));
            resultList.add(db.silicateDao().getLastValue(biotope.biotopeId));
            resultList.add(db.potassiumDao().getLastValue(biotope.biotopeId));
            resultList.add(db.oxygenDao().getLastValue(biotope.biotopeId));
            resultList.add(db.copperDao().getLastValue(biotope.biotopeId));
        } else {
            // Any other category, including 1, yields 14 values: category 3's list plus
            // magnesiumFreshwater after carbon dioxide.
            resultList.add(db.nitriteDao().getLastValue(biotope.biotopeId));
            resultList.add(db.nitrateDao().getLastValue(biotope.biotopeId));
            resultList.add(db.totalHardnessDao().getLastValue(biotope.biotopeId));
            resultList.add(db.carbonateHardnessDao().getLastValue(biotope.biotopeId));
            resultList.add(db.phFullDao().getLastValue(biotope.biotopeId));
            resultList.add(db.phosphateDao().getLastValue(biotope.biotopeId));
            resultList.add(db.ammoniumDao().getLastValue(biotope.biotopeId));
            resultList.add(db.carbonDioxideDao().getLastValue(biotope.biotopeId));
            resultList.add(db.magnesiumFreshwaterDao().getLastValue(biotope.biotopeId));
            resultList.add(db.ironDao().getLastValue(biotope.biotopeId));
            resultList.add(db.silicateDao().getLastValue(biotope.biotopeId));
            resultList.add(db.potassiumDao().getLastValue(biotope.biotopeId));
            resultList.add(db.oxygenDao().getLastValue(biotope.biotopeId));
            resultList.add(db.copperDao().getLastValue(biotope.biotopeId));
        }

        return resultList;
    }
}
