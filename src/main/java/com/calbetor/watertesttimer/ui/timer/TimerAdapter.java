/*
 * Renders a timer list as cards tinted by each biotope's color, showing the abbreviation and a
 * progress bar, and navigates to the water tests screen when a card is tapped. setTimerList
 * supplies the list. onCreateViewHolder fetches the database that onBindViewHolder queries for
 * colors, and the constructor's NavController handles the tap.
 */
package com.calbetor.watertesttimer.ui.timer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.WaterTestTimerApplication;
import com.calbetor.watertesttimer.database.Database;

import java.util.ArrayList;

public class TimerAdapter extends RecyclerView.Adapter<TimerAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;
    private NavController navController;
    private ArrayList<TimerObject> timerList;
    private Database database;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final ProgressBar progressBar;
        private final CardView cardView;

        public ViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.timerTopbarCardView);
            textView = view.findViewById(R.id.timerTopbarLabel);
            progressBar = view.findViewById(R.id.timer_topbar_progress_display);
        }
    }

    public TimerAdapter(Context context, NavController navController) {
        layoutInflater = LayoutInflater.from(context);
        this.navController = navController;
        timerList = new ArrayList<>();
    }

    @NonNull
    @Override
    public TimerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set here, from the application object, for onBindViewHolder to use; RecyclerView always
        // creates a holder before binding one.
        database = ((WaterTestTimerApplication) layoutInflater.getContext().getApplicationContext()).getDatabase();
        View view = layoutInflater.inflate(R.layout.timer_item_topbar, parent, false);
        return new TimerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimerAdapter.ViewHolder holder, int position) {
        // The biotope is read on every bind, and its color is then darkened 30% toward black.
        int biotopeColor = database.biotopeDao().getByBiotopeId(timerList.get(position).getBiotopeId()).color;
        biotopeColor = ColorUtils.blendARGB(biotopeColor, Color.BLACK, 0.3f);
        holder.cardView.setBackgroundTintList(ColorStateList.valueOf(biotopeColor));
        holder.textView.setText(timerList.get(position).getAbbrevation());
        // Worked example: timeLeft 450 gives 100 - 45000/900 = 50, and timeLeft 0 gives a full
        // bar.
        holder.progressBar.setProgress(100 - timerList.get(position).getTimeLeft() * 100 / 900);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at click time because positions shift; an unbound holder gives
            // -1, which fails the range check.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition >= 0 && adapterPosition < timerList.size()) {
                Bundle bundle = new Bundle();
                bundle.putInt("scrollToBiotopeId", timerList.get(adapterPosition).getBiotopeId());
                // Popping first makes the water tests screen replace the current one rather than
                // stack on top of it.
                navController.popBackStack();
                navController.navigate(R.id.nav_watertests, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return timerList.size();
    }

    /**
     * Swaps the reference without signalling a change, so the cards reflect the new list only on
     * the next rebind.
     */
    public void setTimerList(ArrayList<TimerObject> timerList) {
        this.timerList = timerList;
    }

}
