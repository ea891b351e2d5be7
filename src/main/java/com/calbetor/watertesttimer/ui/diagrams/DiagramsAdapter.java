/*
 * Shows a list of saved water test results as cards and lets the user delete rows with a delayed,
 * undoable removal. The three lists hold the ids, values and dates of the rows, matched by
 * position. pendingRemoval marks a row's id as pending, which redraws the row with a deleted label
 * and an undo button. It also posts a runnable that calls remove after three seconds. remove drops
 * the row from the lists and deletes the database entry through a DAO chosen by test name. The db
 * field is only assigned in onCreateViewHolder, so remove relies on a holder having been created
 * first.
 */
package com.calbetor.watertesttimer.ui.diagrams;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.WaterTestTimerApplication;
import com.calbetor.watertesttimer.database.Database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DiagramsAdapter extends RecyclerView.Adapter<DiagramsAdapter.MyViewHolder> {

    /**
     * testIdList, valueList and dateList are parallel lists: index i of each describes the same
     * row, so they must stay equal in length and be changed together.
     */
    private ArrayList<Integer> testIdList;
    private ArrayList<Float> valueList;
    private ArrayList<String> dateList;
    /**
     * Pending rows are tracked by test id, not by position, so the marks stay correct when other
     * rows are removed and positions shift.
     */
    private ArrayList<Integer> testIdListPending;
    /**
     * Delay in milliseconds between marking a row and deleting it for good.
     */
    private static final int PENDING_REMOVAL_TIMEOUT = 3000; // 3sec
    private Context context;
    private String databaseUnit;
    private Database db;

    // diagram variables
    private Handler handler = new Handler(); // handler for running delayed runnables
    /**
     * Keyed by test id so that undo and clearRunnables can find the posted runnable and cancel it
     * before it fires.
     */
    HashMap<Integer, Runnable> pendingRunnables = new HashMap<>(); // map of items to pending runnables, so we can cancel a removal if need be
    private OnItemRemovedListener onItemRemovedListener;


    DiagramsAdapter(Context context, ArrayList<Integer> testIdList, ArrayList<Float> valueList, ArrayList<String> dateList, String databaseUnit) {
        this.context = context;
        this.testIdList = testIdList;
        this.valueList = valueList;
        this.dateList = dateList;
        this.databaseUnit = databaseUnit;
        testIdListPending = new ArrayList<>();
    }

    /**
     * These setters only swap references and do not notify the RecyclerView, so the caller must
     * refresh the list after replacing the data.
     */
    public void setTestIdList(ArrayList<Integer> testIdList) {
        this.testIdList = testIdList;
    }

    public void setValueList(ArrayList<Float> valueList) {
        this.valueList = valueList;
    }

    public void setDateList(ArrayList<String> dateList) {
        this.dateList = dateList;
    }

    public void setDatabaseUnit(String databaseUnit) {
        this.databaseUnit = databaseUnit;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewValue;
        TextView textViewDate;
        TextView textViewUnit;
        TextView textViewDeleted;
        Button buttonUndo;
        CardView cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.diagram_cardView);
            textViewValue = itemView.findViewById(R.id.diagrams_recyclerView_value);
            textViewDate = itemView.findViewById(R.id.diagrams_recyclerView_date);
            textViewUnit = itemView.findViewById(R.id.diagrams_recyclerView_unit);
            textViewDeleted = itemView.findViewById(R.id.diagrams_recyclerView_deleted);
            buttonUndo = itemView.findViewById(R.id.undo_button);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.diagram_cardview, parent, false);

        // gets the database
        db = (((WaterTestTimerApplication) context.getApplicationContext()).getDatabase());

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // item is a boxed Integer, so contains and remove on testIdListPending compare by value
        // and remove the id itself, not the element at that index.
        final Integer item = testIdList.get(position);

        if (testIdListPending.contains(item)) {
            holder.textViewValue.setVisibility(View.GONE);
            holder.textViewDate.setVisibility(View.GONE);
            holder.textViewUnit.setVisibility(View.GONE);
            holder.textViewDeleted.setVisibility(View.VISIBLE);
            holder.buttonUndo.setVisibility(View.VISIBLE);
            holder.buttonUndo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Runnable pendingRemovalRunnable = pendingRunnables.get(item);
                    pendingRunnables.remove(item);
                    if (pendingRemovalRunnable != null) handler.removeCallbacks(pendingRemovalRunnable);
                    // The row is found again by id because its position may have changed since it
                    // was bound.
                    testIdListPending.remove(item);
                    // this will rebind the row in "normal" state
                    notifyItemChanged(testIdList.indexOf(item));
                }
            });
        } else {
            holder.textViewValue.setVisibility(View.VISIBLE);
            holder.textViewDate.setVisibility(View.VISIBLE);
            holder.textViewUnit.setVisibility(View.VISIBLE);
            holder.textViewDeleted.setVisibility(View.GONE);
            holder.buttonUndo.setVisibility(View.GONE);
            // Clears the listener so a recycled holder shown in normal state cannot undo a removal
            // for an earlier item.
            holder.buttonUndo.setOnClickListener(null);

            holder.textViewValue.setText(String.valueOf(valueList.get(position)));
            holder.textViewDate.setText(String.valueOf(dateList.get(position)));

            // An empty unit string hides the unit view and centres the value to fill the card.
            if (databaseUnit.equals("")) { // set layout if database doesn't need unit
                holder.textViewUnit.setVisibility(View.GONE);
                holder.textViewValue.setGravity(Gravity.CENTER_HORIZONTAL |Gravity.CENTER_VERTICAL);
                holder.textViewValue.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                holder.textViewUnit.setText(databaseUnit);
            }

        }
    }

    @Override
    public int getItemCount() {
        return testIdList.size();
    }

    public interface OnItemRemovedListener {
        void onItemRemoved();
    }

    /**
     * A second call for an id that is already pending does nothing, so repeated swipes cannot post
     * two deletions for one row.
     */
    public void pendingRemoval(int position, final String current_test, final boolean isFreeText) {
        final Integer item = testIdList.get(position);

        if(!testIdListPending.contains(item)) {
            testIdListPending.add(item);

            // item will be rebound in pending state
            notifyItemChanged(position);

            // creates runnable for delayed removing from database
            Runnable pendingRemovalRunnable = new Runnable() {
                @Override
                public void run() {
                    // The position is looked up again when the runnable runs. For example, with
                    // rows A, B, C and B pending, if A is removed first then B is at index 0 by
                    // the time this runs.
                    remove(testIdList.indexOf(item), current_test, isFreeText);
                    if (onItemRemovedListener != null) {
                        onItemRemovedListener.onItemRemoved();
                    }
                }
            };
            // Posted on the handler so the deletion runs on the thread the handler was created on
            // after PENDING_REMOVAL_TIMEOUT ms, unless undo cancels it first.
            handler.postDelayed(pendingRemovalRunnable, PENDING_REMOVAL_TIMEOUT);
            pendingRunnables.put(item, pendingRemovalRunnable);
        }
    }

    /**
     * Removes the row at position from all three lists, notifies the RecyclerView, then deletes
     * the entry by id. The list removal happens before the test name is checked, so an unknown
     * name still removes the row from the screen and only shows the failure toast.
     */
    public void remove(int position, final String current_test, final boolean isFreeText) {
        final Integer item = testIdList.get(position);

        if (testIdListPending.contains(item)) {
            testIdListPending.remove(item);
        }
        if (testIdList.contains(item)) {
            // position is an int here, so these calls remove by index from each parallel list.
            testIdList.remove(position);
            valueList.remove(position);
            dateList.remove(position);
            notifyItemRemoved(position);
        }

        // removes the selected database entry from the database by ID
        switch (current_test) {
            case "pH": db.phFullDao().deleteByTestId(item);
                break;

            case "Ca": db.calciumDao().deleteByTestId(item);
                break;

            case "GH": db.totalHardnessDao().deleteByTestId(item);
                break;

            case "KH": db.carbonateHardnessDao().deleteByTestId(item);
                break;

            case "Cu": db.copperDao().deleteByTestId(item);
                break;

            case "Fe": db.ironDao().deleteByTestId(item);
                break;

            // K and Mg each have two tables, and isFreeText picks which DAO receives the delete.
            case "K": {
                if (isFreeText) {
                    db.potassiumMarinDao().deleteByTestId(item);
                } else {
                    db.potassiumDao().deleteByTestId(item);
                }}
                break;

            case "Mg": {
                if (isFreeText) {
                    db.magnesiumDao().deleteByTestId(item);
                } else {
                    db.magnesiumFreshwaterDao().deleteByTestId(item);
                }}
                break;

            case "O2": db.oxygenDao().deleteByTestId(item);
                break;

            case "NH4": db.ammoniumDao().deleteByTestId(item);
                break;

            case "CO2": db.carbonDioxideDao().deleteByTestId(item);
                break;

            case "NO2": db.nitriteDao().deleteByTestId(item);
                break;

            case "NO3": db.nitrateDao().deleteByTestId(item);
                break;

            case "PO4": db.phosphateDao().deleteByTestId(item);
                break;

            case "SiO2": db.silicateDao().deleteByTestId(item);
                break;

            default: Toast.makeText(context, context.getString(R.string.toast_deleting_fail), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Cancels every posted deletion and forgets all pending marks without notifying the
     * RecyclerView. Rows still showing the undo button change back only when they are next bound.
     */
    public void clearRunnables() {
        for (Map.Entry<Integer, Runnable> entry : pendingRunnables.entrySet()) {
            handler.removeCallbacks(entry.getValue());
        }
        pendingRunnables.clear();
        testIdListPending.clear();
    }

    /**
     * Reports whether the row at position is waiting for its delayed deletion, by looking up its
     * id.
     */
    public boolean isPendingRemoval(int position) {
        Integer item = testIdList.get(position);
        return testIdListPending.contains(item);
    }

    /**
     * The listener is called only after a delayed removal finishes, not when remove is called
     * directly.
     */
    void setOnItemRemovedListener(OnItemRemovedListener onItemRemovedListener) {
        this.onItemRemovedListener = onItemRemovedListener;
    }

}
