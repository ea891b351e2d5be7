package com.calbetor.watertesttimer.ui.watertests;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.WaterTestTimerApplication;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.database.Database;
import com.calbetor.watertesttimer.database.TestTemplate;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Outer list with one card per biotope, each holding a nested list of that biotope's tests. Nested
 * scroll state and nested adapters are cached by biotope id so a row that scrolls back in keeps its
 * tests and scroll offset.
 */
public class BiotopeHeaderRecyclerViewAdapter extends RecyclerView.Adapter<BiotopeHeaderRecyclerViewAdapter.ViewHolder> {
    private List<Biotope> data;
    private final LayoutInflater layoutInflater;
    private final FragmentManager fragmentManager;
    private final Lifecycle lifecycle;
    private Database database;

    /**
     * Both caches are keyed by the id of the biotope a holder showed when it was recycled, and only
     * onViewRecycled fills them.
     */
    private final SparseArray<Parcelable> instanceStateList = new SparseArray<>();
    private final SparseArray<TestRecyclerViewAdapter> adapterList = new SparseArray<>();

    private OnItemClickListener onItemClickListener;

    BiotopeHeaderRecyclerViewAdapter(Context context, List<Biotope> biotopes, FragmentManager fragmentManager, Lifecycle lifecycle) {
        this.layoutInflater = LayoutInflater.from(context);
        this.data = biotopes;
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.biotope_titlebar_cardview, parent, false);
        // Every bind step and click handler reads this field, so onCreateViewHolder must run
        // before any bind. The application object must be a WaterTestTimerApplication or the cast
        // throws.
        database = ((WaterTestTimerApplication) layoutInflater.getContext().getApplicationContext()).getDatabase();
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        Parcelable listState = null;
        holder.biotopeId = getItem(position).biotopeId;
        // SparseArray.get gives null for a biotope with no saved state, which leads to the scroll
        // reset below.
        if (instanceStateList.size() != 0) {
            listState = instanceStateList.get(holder.biotopeId);
        }

        // Biotope title
        holder.textViewBiotopeTitle.setText(getItem(position).name);

        // Biotope image
        Uri imageUri = getItem(position).imageUri.equals("") ? null : Uri.parse(getItem(position).imageUri);
        // Load biotope image and displays placeholder image while it's loading if no image is set for the biotope
        Picasso.get().load(imageUri).placeholder(R.drawable.ic_placeholder).into(holder.imageViewBiotope);

        // Tests - Making the adapter only once per biotope:
        if (adapterList.size() != 0) {
            // A missing cache entry gives null here, so the check below builds a new adapter.
            holder.recyclerAdapter = adapterList.get(holder.biotopeId);
        }
        if (holder.recyclerAdapter == null) {
            // A biotope without templates passes null, which gives a nested adapter with no tests.
            holder.recyclerAdapter = new TestRecyclerViewAdapter(layoutInflater.getContext(), getTestTemplate(position), getItem(position), fragmentManager, lifecycle);
        }

        // Two test columns in landscape and one in portrait. A new manager is built on every bind,
        // so an orientation change takes effect.
        if (layoutInflater.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            holder.layoutManagerTests = new GridLayoutManager(layoutInflater.getContext(), 2);
        } else {
            holder.layoutManagerTests = new LinearLayoutManager(layoutInflater.getContext());
        }

        // Restore instance state
        if (listState != null) {
            holder.layoutManagerTests.onRestoreInstanceState(listState);
        } else {
            holder.layoutManagerTests.scrollToPosition(0);
        }

        // Set tests of biotope
        holder.recyclerViewTests.setLayoutManager(holder.layoutManagerTests);
        holder.recyclerViewTests.setAdapter(holder.recyclerAdapter);

        // Add tests button
        holder.imageButtonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The biotope and position are looked up at click time, not bind time, because the
                // row may have moved since binding. Without a listener, or while the row is being
                // removed, the button does nothing.
                if (onItemClickListener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Get current biotope
                    Biotope currentBiotope = database.biotopeDao().getByBiotopeId(getItem(holder.getBindingAdapterPosition()).biotopeId);
                    // Notify parent that tests should be added to this biotope
                    onItemClickListener.onItemClick(view, holder.getBindingAdapterPosition(), currentBiotope);
                }
            }
        });

        // Recyclehandler for when item is deleted from biotope:
        holder.recyclerAdapter.setOnClickListener(new TestRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TestTemplate currentTestTemplate) {
                // Persists the template the nested adapter just changed. It then posts that
                // biotope's id and this row's position to whoever listens on
                // "requestKeyTestTemplateDialog".
                database.testTemplateDao().updateTestTemplate(currentTestTemplate);
                Bundle result = new Bundle();

                // Save which biotope item was changed
                int biotopeId = getItem(holder.getBindingAdapterPosition()).biotopeId;
                result.putInt("biotopeId", biotopeId);

                // Save which scroll position should be used
                int scrollPosition = holder.getBindingAdapterPosition();
                result.putInt("scrollPosition", scrollPosition);

                // Pass down which adapter position was selected, signaling an update in the view.
                fragmentManager.setFragmentResult("requestKeyTestTemplateDialog", result);
            }
        });

        holder.imageButtonExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                // The expanded flag is read from the database, not the holder, so it matches the
                // last toggle written by updateIsExpanded.
                Biotope currentBiotope = database.biotopeDao().getByBiotopeId(getItem(holder.getBindingAdapterPosition()).biotopeId);
                ViewGroup recyclerViewTests = holder.recyclerViewTests;

                if (currentBiotope.isExpanded) {

                    // Animate away tests
                    holder.viewNoTestsSelected.animate()
                            .translationY(-view.getHeight())
                            .alpha(0.0f)
                            .setDuration(100);
                    // Both views slide up by the button's height and fade out over 100 ms. They
                    // become GONE only when the animation ends, so the slide stays visible.
                    recyclerViewTests.animate()
                            .translationY(-view.getHeight())
                            .alpha(0.0f)
                            .setDuration(100)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    super.onAnimationEnd(animator);
                                    holder.recyclerViewTests.clearAnimation();
                                    holder.recyclerViewTests.setVisibility(View.GONE);
                                    holder.viewNoTestsSelected.setVisibility(View.GONE);
                                }
                            });

                    holder.imageButtonExpand.setImageResource(R.drawable.biotope_expand_button_selector);
                    database.biotopeDao().updateIsExpanded(currentBiotope.biotopeId, false);

                } else {
                    // Collapsing left the list GONE, so it has to be visible before it can animate
                    // back in.
                    holder.recyclerViewTests.setVisibility(View.VISIBLE);

                    // Animate in tests
                    recyclerViewTests.animate()
                            .translationY(0)
                            .alpha(1.0f)
                            .setDuration(100)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    super.onAnimationEnd(animator);
                                    holder.recyclerViewTests.clearAnimation();
                                }
                            });

                    holder.imageButtonExpand.setImageResource(R.drawable.biotope_expand_button_open_selector);

                    if (holder.recyclerViewTests.getAdapter() != null) {
                        if (holder.recyclerViewTests.getAdapter().getItemCount() == 0) {
                            holder.viewNoTestsSelected.setVisibility(View.VISIBLE);
                            // Animate in empty tests text
                            holder.viewNoTestsSelected.animate()
                                    .translationY(0)
                                    .alpha(1.0f)
                                    .setDuration(100);
                        }
                    }

                    database.biotopeDao().updateIsExpanded(currentBiotope.biotopeId, true);

                }
            }
        });

        // Applies the stored expanded state to the freshly bound row.
        setTestsVisible(holder);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return data.size();
    }

    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageButton imageButtonExpand;
        private final TextView textViewBiotopeTitle;
        private final ImageView imageViewBiotope;
        private final RecyclerView recyclerViewTests;
        private RecyclerView.LayoutManager layoutManagerTests;
        private TestRecyclerViewAdapter recyclerAdapter;
        private int biotopeId;
        private final ImageButton imageButtonAdd;
        private final LinearLayout viewNoTestsSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewBiotopeTitle = itemView.findViewById(R.id.textViewBiotopeTitle);
            imageViewBiotope = itemView.findViewById(R.id.imageViewBiotope);
            recyclerViewTests = itemView.findViewById(R.id.recyclerViewTests);
            imageButtonExpand = itemView.findViewById(R.id.biotiope_expandTestsButton);
            imageButtonAdd = itemView.findViewById(R.id.biotiope_addTestsButton);
            viewNoTestsSelected = itemView.findViewById(R.id.linearLayoutNoTestSelected);
        }
    }

    /**
     * Saves the nested scroll state and adapter under the id of the holder's biotope. append
     * replaces an existing entry for the same key.
     */
    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);

        // Adds instance state to recyclerview of tests
        instanceStateList.append(holder.biotopeId, holder.layoutManagerTests.onSaveInstanceState());

        // Adds adapter of tests
        adapterList.append(holder.biotopeId, holder.recyclerAdapter);
    }

    /**
     * Only swaps the list, so the caller has to notify the adapter of the change.
     */
    public void setData(List<Biotope> data) {this.data = data;}


    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    // convenience method for getting data at click position
    Biotope getItem(int id) {
        return data.get(id);
    }

    // allows clicks events to be caught
    void setOnClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    // parent will implement this method to respond to click events
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Biotope currentBiotope);
    }

    /**
     * Only the first template stored for the biotope is used, and the result is null when it has
     * none. The query runs twice when templates exist.
     */
    private TestTemplate getTestTemplate(int position) {
        int biotopeId = getItem(position).biotopeId;

        if (database.testTemplateDao().loadAllByBiotopeId(biotopeId).isEmpty()) {
            return null;
        } else {
            return database.testTemplateDao().loadAllByBiotopeId(biotopeId).get(0);
        }
    }

    /**
     * Collapsed rows hide both the list and the empty message. Expanded rows show the list, undoing
     * what a collapse left on a reused holder, and the message only when the nested adapter has no
     * items.
     */
    private void setTestsVisible(ViewHolder holder) {
        Biotope currentBiotope = database.biotopeDao().getByBiotopeId(getItem(holder.getBindingAdapterPosition()).biotopeId);

        if (currentBiotope.isExpanded) {
            holder.imageButtonExpand.setImageResource(R.drawable.biotope_expand_button_open_selector);
            holder.recyclerViewTests.setVisibility(View.VISIBLE);
            holder.recyclerViewTests.setAlpha(1.0f);
            holder.recyclerViewTests.setTranslationY(0);
            holder.viewNoTestsSelected.setAlpha(1.0f);
            holder.viewNoTestsSelected.setTranslationY(0);
            // Only show when no test is visible:
            if (holder.recyclerAdapter.getItemCount() == 0){
                holder.viewNoTestsSelected.setVisibility(View.VISIBLE);
            } else {
                holder.viewNoTestsSelected.setVisibility(View.GONE);
            }
        } else {
            holder.recyclerViewTests.setVisibility(View.GONE);
            holder.imageButtonExpand.setImageResource(R.drawable.biotope_expand_button_selector);
            holder.viewNoTestsSelected.setVisibility(View.GONE);
        }
    }
}
