/*
 * Builds the nested list of one biotope's tests. At construction, the template's active flags
 * become an ordered list of labels, and each row shows one label as a card with a ViewPager2 of
 * pages from WaterTestCard. The card's selected page is read from and written back to the test
 * card table, keyed by biotope id and label, so a later bind reopens the same page. Deleting a
 * test clears its flag on the shared template, hides and resets its stored card, and sends a stop
 * request to TimerService. It then hands the template to the listener, which in the outer adapter
 * saves it and posts a fragment result.
 */
package com.calbetor.watertesttimer.ui.watertests;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.WaterTestTimerApplication;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.database.Database;
import com.calbetor.watertesttimer.database.TestCard;
import com.calbetor.watertesttimer.database.TestTemplate;
import com.calbetor.watertesttimer.ui.timer.TimerService;

import java.util.ArrayList;
import java.util.List;

public class TestRecyclerViewAdapter  extends RecyclerView.Adapter<TestRecyclerViewAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;
    /**
     * Fixed once in the constructor from the template passed in. Later template changes or
     * deletions do not alter this list or the row count.
     */
    private final List<String> testAbbrevations;
    private final FragmentManager fragmentManager;
    private final Lifecycle lifecycle;
    private final SparseArray<Parcelable> instanceStateList = new SparseArray<>();
    /**
     * Assigned only in onCreateViewHolder, so binding, page saving and deletion rely on at least
     * one holder having been created first.
     */
    private Database database;

    /**
     * The same object the outer adapter loaded. deleteTest flips flags on it, and this reference
     * is what the listener receives. It is null when the biotope has no template.
     */
    private TestTemplate currentTestTemplate;
    private Biotope currentBiotope;

    private OnItemClickListener onItemClickListener;

    TestRecyclerViewAdapter(Context context, TestTemplate currentTestTemplate, Biotope currentBiotope, FragmentManager fragmentManager, Lifecycle lifecycle) {
        this.layoutInflater = LayoutInflater.from(context);
        this.currentTestTemplate = currentTestTemplate;
        this.currentBiotope = currentBiotope;
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;

        // Must come after currentTestTemplate is assigned, because the list is read from its
        // flags; a null template gives an empty list.
        this.testAbbrevations = getTestAbbrevations();
    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public TestRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.watertest_cardview, parent, false);
        database = ((WaterTestTimerApplication) layoutInflater.getContext().getApplicationContext()).getDatabase();
        return new TestRecyclerViewAdapter.ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(final TestRecyclerViewAdapter.ViewHolder holder, int position) {
        // Load fragmentlist, bind to viewpager and set current page of viewpager:
        ArrayList<Fragment> fragmentList = WaterTestCard.getFragmentList(testAbbrevations.get(position), currentBiotope);
        // Each bind builds a new pager adapter from freshly made fragments for this row's label
        // and biotope. It uses the fragment manager and lifecycle handed down by the outer
        // adapter.
        holder.viewPager.setAdapter(new WaterTestPagerAdapter(fragmentList, fragmentManager, lifecycle));

        TestCard currentTestCard = database.testCardDao().getByAbbrevation(currentBiotope.biotopeId, testAbbrevations.get(position));
        // With no stored card for this biotope and label, the pager stays on the page a new
        // adapter starts at. Otherwise the saved page is set without a smooth scroll.
        if (currentTestCard != null){
            holder.viewPager.setCurrentItem(currentTestCard.currentPage, false);
        }

        // Set title
        holder.textViewTestAbbreviation.setText(testAbbrevations.get(position));

        // Set viewpager color based on biotope
        int darkerColor = ColorUtils.blendARGB(currentBiotope.color, Color.BLACK, 0.3f);
        // blendARGB keeps 70% of each biotope color channel and adds 30% black; for example, a red
        // channel of 200 becomes 140.
        holder.viewTestAbbreviationBackground.setBackgroundTintList(ColorStateList.valueOf(darkerColor));

        // ViewPager2 keeps every registered callback until it is unregistered, so the one of the
        // holder's last bind goes first. This one tints the page label and records the selected
        // page.
        if (holder.onPageChangeCallback != null) {
            // Without this, a reused holder would pile up callbacks, and each one would tint with
            // an older row's color and save pages under an older label.
            holder.viewPager.unregisterOnPageChangeCallback(holder.onPageChangeCallback);
        }
        holder.onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // While scrolling, the label is tinted for current items 1 up to size - 1; with 5
                // pages that is items 1 to 4. findViewById returns the first textViewPage in the
                // pager's view tree.
                if (holder.viewPager.getCurrentItem() > 0 && holder.viewPager.getCurrentItem() < fragmentList.size()) {
                    TextView textViewPage = holder.viewPager.findViewById(R.id.textViewPage);
                    textViewPage.setBackgroundTintList(ColorStateList.valueOf(darkerColor));
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // This range is narrower than in onPageScrolled: with 5 pages only items 2 and 3
                // are tinted. The selected page is then saved under the label at the holder's
                // current binding position, which is what a later bind reads back.
                if (holder.viewPager.getCurrentItem() > 1 && holder.viewPager.getCurrentItem() < fragmentList.size() - 1) {
                    TextView textViewPage = holder.viewPager.findViewById(R.id.textViewPage);
                    textViewPage.setBackgroundTintList(ColorStateList.valueOf(darkerColor));
                }
                // Save current item
                database.testCardDao().updateCurrentPage(currentBiotope.biotopeId, testAbbrevations.get(holder.getBindingAdapterPosition()), holder.viewPager.getCurrentItem());
            }
        };
        // Registered after the stored page is restored above, so that restore does not trigger a
        // save from this callback.
        holder.viewPager.registerOnPageChangeCallback(holder.onPageChangeCallback);

        // Add click listeners
        holder.buttonLeft.setOnClickListener(view -> {
            int currentItem = holder.viewPager.getCurrentItem();
            // Left steps back one page, and from page 0 asks for fragmentList.size(), wrapping
            // toward the end of the pager.
            if (currentItem > 0) {
                holder.viewPager.setCurrentItem(currentItem - 1);
            } else {
                holder.viewPager.setCurrentItem(fragmentList.size());
            }

            // The tint uses the same 2 to size - 2 range as onPageSelected, applied to the item
            // just requested.
            if (holder.viewPager.getCurrentItem() > 1 && holder.viewPager.getCurrentItem() < fragmentList.size() - 1) {
                TextView textViewPage = holder.viewPager.findViewById(R.id.textViewPage);
                textViewPage.setBackgroundTintList(ColorStateList.valueOf(darkerColor));
            }
        });
        holder.buttonRight.setOnClickListener(view -> {
            int currentItem = holder.viewPager.getCurrentItem();
            // Right mirrors left: from the last page it wraps to page 0; for example, with 4 pages
            // item 3 goes to 0.
            if (currentItem < fragmentList.size() - 1) {
                holder.viewPager.setCurrentItem(currentItem + 1);
            } else {
                holder.viewPager.setCurrentItem(0);
            }

            if (holder.viewPager.getCurrentItem() > 1 && holder.viewPager.getCurrentItem() < fragmentList.size() - 1) {
                TextView textViewPage = holder.viewPager.findViewById(R.id.textViewPage);
                textViewPage.setBackgroundTintList(ColorStateList.valueOf(darkerColor));
            }
        });
        // deleteTest runs before the listener, so the outer handler receives the template with
        // this test's flag already false and writes it to the database.
        holder.buttonDelete.setOnClickListener(view -> {
            // Removes current selected testtemplate from biotope
            deleteTest(testAbbrevations.get(position));

            // Remove selected test from biotope test
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(currentTestTemplate);
            }

        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Equals the number of active flags in the template given at construction; the outer
        // adapter shows its empty message when this is 0.
        return testAbbrevations.size();
    }

    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final View viewTestAbbreviationBackground;
        private final TextView textViewTestAbbreviation;
        private final ViewPager2 viewPager;
        private final ImageButton buttonLeft;
        private final ImageButton buttonRight;
        private final ImageButton buttonDelete;
        /**
         * Kept on the holder so the next bind can unregister it before adding a new one.
         */
        private ViewPager2.OnPageChangeCallback onPageChangeCallback;

        public ViewHolder(View itemView) {
            super(itemView);
            this.viewTestAbbreviationBackground = itemView.findViewById(R.id.viewTestAbbreviationBackground);
            this.textViewTestAbbreviation = itemView.findViewById(R.id.textViewTestAbbreviation);
            this.viewPager = itemView.findViewById(R.id.viewPager);
            this.buttonLeft = itemView.findViewById(R.id.buttonLeft);
            this.buttonRight = itemView.findViewById(R.id.buttonRight);
            this.buttonDelete = itemView.findViewById(R.id.buttonDelete);
        }
    }

    @Override
    public void onViewRecycled(@NonNull TestRecyclerViewAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    // convenience method for getting data at click position
    String getItem(int id) {
        return testAbbrevations.get(id);
    }

    // allows clicks events to be caught
    void setOnClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    // parent will implement this method to respond to click events
    public interface OnItemClickListener {
        void onItemClick(TestTemplate currentTestTemplate);
    }

    /**
     * Replaces the template that deleteTest edits and the listener receives; the row list built in
     * the constructor stays as it was.
     */
    public void setCurrentTestTemplate(TestTemplate newTestTemplate) {currentTestTemplate = newTestTemplate;}

    /**
     * Row order follows this sequence of checks. Each label must match a case in deleteTest,
     * because the same string is the key for test cards and timers.
     */
    private List<String> getTestAbbrevations() {
        List<String> testAbbrevations = new ArrayList<>();

        if (currentTestTemplate != null) {
            if (currentTestTemplate.isAmmoniumActive) {
                testAbbrevations.add("NH4");
            }
            if (currentTestTemplate.isCalciumActive) {
                testAbbrevations.add("Ca");
            }
            if (currentTestTemplate.isCarbonateHardnessActive) {
                testAbbrevations.add("KH");
            }
            if (currentTestTemplate.isCarbonDioxideActive) {
                testAbbrevations.add("CO2");
            }
            if (currentTestTemplate.isCopperActive) {
                testAbbrevations.add("Cu");
            }
            if (currentTestTemplate.isIronActive) {
                testAbbrevations.add("Fe");
            }
            if (currentTestTemplate.isMagnesiumActive) {
                testAbbrevations.add("Mg");
            }
            if (currentTestTemplate.isMagnesiumFreshwaterActive) {
                testAbbrevations.add("Mg Fresh");
            }
            if (currentTestTemplate.isNitrateActive) {
                testAbbrevations.add("NO3");
            }
            if (currentTestTemplate.isNitriteActive) {
                testAbbrevations.add("NO2");
            }
            if (currentTestTemplate.isOxygenActive) {
                testAbbrevations.add("O2");
            }
            if (currentTestTemplate.isPhFullActive) {
                testAbbrevations.add("pH 3-10");
            }
            if (currentTestTemplate.isPhHighActive) {
                testAbbrevations.add("pH 7,4-9");
            }
            if (currentTestTemplate.isPhLowActive) {
                testAbbrevations.add("pH 6-7,6");
            }
            if (currentTestTemplate.isPhosphateActive) {
                testAbbrevations.add("PO4");
            }
            if (currentTestTemplate.isPhosphatePondActive) {
                testAbbrevations.add("PO4 Pond");
            }
            if (currentTestTemplate.isPotassiumActive) {
                testAbbrevations.add("K");
            }
            if (currentTestTemplate.isSilicateActive) {
                testAbbrevations.add("SiO2");
            }
            if (currentTestTemplate.isTotalHardnessActive) {
                testAbbrevations.add("GH");
            }
        }

        return testAbbrevations;
    }

    /**
     * Each label maps back to the one flag that produced it. An unknown label changes no flag but
     * still hides and resets that card and stops its timer.
     */
    private void deleteTest(String abbrevation) {
        // Deactivate the test in the template, then hide its card and stop its timer
        switch (abbrevation) {
            case "NH4":
                currentTestTemplate.isAmmoniumActive = false;
                break;
            case "Ca":
                currentTestTemplate.isCalciumActive = false;
                break;
            case "KH":
                currentTestTemplate.isCarbonateHardnessActive = false;
                break;
            case "CO2":
                currentTestTemplate.isCarbonDioxideActive = false;
                break;
            case "Cu":
                currentTestTemplate.isCopperActive = false;
                break;
            case "Fe":
                currentTestTemplate.isIronActive = false;
                break;
            case "Mg":
                currentTestTemplate.isMagnesiumActive = false;
                break;
            case "Mg Fresh":
                currentTestTemplate.isMagnesiumFreshwaterActive = false;
                break;
            case "NO3":
                currentTestTemplate.isNitrateActive = false;
                break;
            case "NO2":
                currentTestTemplate.isNitriteActive = false;
                break;
            case "O2":
                currentTestTemplate.isOxygenActive = false;
                break;
            case "pH 3-10":
                currentTestTemplate.isPhFullActive = false;
                break;
            case "pH 7,4-9":
                currentTestTemplate.isPhHighActive = false;
                break;
            case "pH 6-7,6":
                currentTestTemplate.isPhLowActive = false;
                break;
            case "PO4":
                currentTestTemplate.isPhosphateActive = false;
                break;
            case "PO4 Pond":
                currentTestTemplate.isPhosphatePondActive = false;
                break;
            case "K":
                currentTestTemplate.isPotassiumActive = false;
                break;
            case "SiO2":
                currentTestTemplate.isSilicateActive = false;
                break;
            case "GH":
                currentTestTemplate.isTotalHardnessActive = false;
                break;
            default:
                break;
        }
        // Test cards are addressed by biotope id and label. Resetting the page to 0 means a later
        // bind of this card starts on its first page.
        database.testCardDao().updateVisibility(currentBiotope.biotopeId, abbrevation, false);
        database.testCardDao().updateCurrentPage(currentBiotope.biotopeId, abbrevation, 0);
        stopTimer(abbrevation, currentBiotope.biotopeId);
    }

    private void stopTimer(String abbrevation, int biotopeId) {
        // Sent through startService with the label, biotope id and action name as extras, so the
        // timer is picked out by the same biotope and label pair used for test cards.
        Intent stopIntend = new Intent(layoutInflater.getContext(), TimerService.class);
        stopIntend.putExtra("ABBREVATION", abbrevation);
        stopIntend.putExtra("BIOTOPE_ID", biotopeId);
        stopIntend.putExtra("TIMER_ACTION", "STOP_BY_ID_TEST");
        layoutInflater.getContext().startService(stopIntend);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has one view type, so any recycled holder can be rebound to any test.
        return 1;
    }
}
