/*
 * Shows three horizontal lists of biotopes, for the fresh, marin and pond categories (ids 1, 2 and
 * 3), loaded from the app database through getData. The last card of each list is an add item.
 * Tapping it opens a BiotopeDialogFragment on the child fragment manager, whose result comes back
 * to the listener set in onCreate and reloads that one list. Tapping any other card opens the
 * details screen with a shared image transition. Dragging a card sideways swaps two rows'
 * orderIndex in the database, and scroll positions pass from onSaveInstanceState through
 * onViewStateRestored into fields that onResume gives back to the layout managers.
 */
package com.calbetor.watertesttimer.ui.biotopes;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.transition.MaterialFadeThrough;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.WaterTestTimerApplication;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.database.BiotopeDao;
import com.calbetor.watertesttimer.database.Database;

import java.util.List;
import java.util.Objects;

public class BiotopesFragment extends Fragment {

    /**
     * Bundle keys under which each list's layout manager state is saved and read back; the three
     * must differ or one list's scroll position would overwrite another's.
     */
    private static final String INSTANCE_STATE_KEY_FRESH = "instance_key_fresh";
    private static final String INSTANCE_STATE_KEY_MARIN = "instance_key_marin";
    private static final String INSTANCE_STATE_KEY_POND = "instance_key_pond";

    /**
     * Kept as fields, not locals, so the save and resume callbacks can reach the same managers
     * that onCreateView attached.
     */
    private RecyclerView.LayoutManager layoutManagerFresh;
    private RecyclerView.LayoutManager layoutManagerMarin;
    private RecyclerView.LayoutManager layoutManagerPond;

    /**
     * Created in onCreateView; the result listener, click listeners and drag callbacks all read
     * these, so none of them may run before the view exists.
     */
    private BiotopeRecyclerViewAdapter recyclerAdapterFresh;
    private BiotopeRecyclerViewAdapter recyclerAdapterMarin;
    private BiotopeRecyclerViewAdapter recyclerAdapterPond;

    private Database database;

    /**
     * Saved layout state waiting to be applied in onResume. Both onSaveInstanceState and
     * onViewStateRestored fill these, and nothing clears them after use.
     */
    private Parcelable instanceStateFresh;
    private Parcelable instanceStateMarin;
    private Parcelable instanceStatePond;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init database
        database = ((WaterTestTimerApplication) requireActivity().getApplicationContext())
                .getDatabase();

        // The dialog is shown on this same child fragment manager, so its result is delivered here
        // under "requestKey". Passing this as lifecycle owner means results are handed over only
        // while the fragment is at least started, which is after onCreateView has built the
        // adapters.
        getChildFragmentManager().setFragmentResultListener("requestKey", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle bundle) {
                // getInt gives 0 when the key is absent, and 0, 1 or any id other than 2 and 3
                // falls to the default branch and updates the fresh list.
                int categoryId = bundle.getInt("categoryId");
                switch (categoryId) {
                    default:
                        // The adapter is given the rows reloaded from the database, then an insert
                        // is signalled at the new row's slot, the last one before the add item.
                        recyclerAdapterFresh.setData(getData(categoryId));
                        recyclerAdapterFresh
                                .notifyItemInserted(recyclerAdapterFresh.getItemCount() - 2);
                        break;
                    case 2:
                        // Example: after the insert the marin list has 3 rows plus the add item,
                        // so getItemCount is 4 and the new card is signalled at position 2.
                        recyclerAdapterMarin.setData(getData(categoryId));
                        recyclerAdapterMarin
                                .notifyItemInserted(recyclerAdapterMarin.getItemCount() - 2);
                        break;
                    case 3:
                        recyclerAdapterPond.setData(getData(categoryId));
                        recyclerAdapterPond
                                .notifyItemInserted(recyclerAdapterPond.getItemCount() - 2);
                        break;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // inflate the fragment's layout
        View view = inflater.inflate(R.layout.fragment_biotopes, container, false);

        // init recyclerView
        final RecyclerView recyclerViewFresh = view.findViewById(R.id.recyclerViewFresh);
        // The marin list's view id is recyclerViewMarine while every other identifier here uses
        // Marin.
        final RecyclerView recyclerViewMarin = view.findViewById(R.id.recyclerViewMarine);
        final RecyclerView recyclerViewPond = view.findViewById(R.id.recyclerViewPond);

        // data to populate the RecyclerView with
        recyclerAdapterFresh = new BiotopeRecyclerViewAdapter(getContext(), getData(1), 1);
        recyclerAdapterMarin = new BiotopeRecyclerViewAdapter(getContext(), getData(2), 2);
        recyclerAdapterPond  = new BiotopeRecyclerViewAdapter(getContext(), getData(3), 3);

        // Each list gets its own manager, because one LayoutManager instance cannot be attached to
        // several RecyclerViews at once.
        layoutManagerFresh = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        layoutManagerMarin =  new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        layoutManagerPond  = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);

        recyclerViewFresh.setLayoutManager(layoutManagerFresh);
        recyclerViewMarin.setLayoutManager(layoutManagerMarin);
        recyclerViewPond.setLayoutManager(layoutManagerPond);

        recyclerViewFresh.setAdapter(recyclerAdapterFresh);
        recyclerViewMarin.setAdapter(recyclerAdapterMarin);
        recyclerViewPond.setAdapter(recyclerAdapterPond);

        // Both transitions are set on each view creation, so entering and leaving this screen fade
        // through.
        setEnterTransition(new MaterialFadeThrough());
        setExitTransition(new MaterialFadeThrough());

        // pass touches on an item containing a nested RecyclerView on to that item
        recyclerViewFresh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // findChildViewUnder takes coordinates local to recyclerViewFresh, isViewInBounds
                // screen ones. The cast assumes every item root is a ViewGroup. Only the fresh list
                // gets this listener.
                ViewGroup child = (ViewGroup) recyclerViewFresh.findChildViewUnder(event.getX(), event.getY());
                // Forwarding happens only when the touched item has a direct child that is a
                // RecyclerView and the raw point lies inside the item's screen rectangle. The
                // event then goes to the item and is consumed, so the outer list does not handle
                // it. Returning false in all other cases leaves normal scrolling and dragging to
                // the outer list.
                if (child != null) {
                    for (int i = 0; i < child.getChildCount(); ++i) {
                        if (child.getChildAt(i) instanceof RecyclerView
                                && isViewInBounds(child, (int) event.getRawX(), (int) event.getRawY())) {
                            child.onTouchEvent(event);
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        recyclerAdapterFresh.setOnClickListener(new BiotopeRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ImageView image) {
                // The add item is always the last position, one past the biotope rows. Example: 3
                // biotopes give a count of 4, so position 3 opens the dialog.
                if (position == recyclerAdapterFresh.getItemCount() - 1) {
                    // add item clicked
                    FragmentManager fm = getChildFragmentManager();
                    // The dialog gets only the category id. The new biotope comes back through the
                    // fragment result listener registered in onCreate.
                    DialogFragment dialogFragment = new BiotopeDialogFragment();
                    Bundle args = new Bundle();
                    args.putInt("categoryId", recyclerAdapterFresh.getCategoryId());
                    dialogFragment.setArguments(args);
                    dialogFragment.show(fm, "BiotopeDialogFragment");
                }
                else {
                    // The rows are queried again in the same order the adapter uses, so position
                    // indexes the same biotope the card shows, and its biotopeId is what the
                    // details screen receives.
                    List<Biotope> biotopes = database.biotopeDao()
                            .loadAllByCategoryIdOrdered(recyclerAdapterFresh.getCategoryId());
                    Bundle args = new Bundle();
                    args.putInt("categoryId", recyclerAdapterFresh.getCategoryId());
                    args.putInt("biotopeId", biotopes.get(position).biotopeId);
                    FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder()
                            .addSharedElement(image, Objects.requireNonNull(ViewCompat.getTransitionName(image))).build();
                    Navigation.findNavController(view)
                            .navigate(R.id.action_nav_biotopes_to_nav_biotope_details, args, null, extras);
                }
            }
        });

        // Same as the fresh listener, but every lookup uses the marin adapter and so category 2.
        recyclerAdapterMarin.setOnClickListener(new BiotopeRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ImageView image) {
                if (position == recyclerAdapterMarin.getItemCount() - 1) {
                    // add item clicked
                    FragmentManager fm = getChildFragmentManager();
                    DialogFragment dialogFragment = new BiotopeDialogFragment();
                    Bundle args = new Bundle();
                    args.putInt("categoryId", recyclerAdapterMarin.getCategoryId());
                    dialogFragment.setArguments(args);
                    dialogFragment.show(fm, "BiotopeDialogFragment");
                }
                else {
                    List<Biotope> biotopes = database.biotopeDao()
                            .loadAllByCategoryIdOrdered(recyclerAdapterMarin.getCategoryId());
                    Bundle args = new Bundle();
                    args.putInt("categoryId", recyclerAdapterMarin.getCategoryId());
                    args.putInt("biotopeId", biotopes.get(position).biotopeId);
                    FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder()
                            .addSharedElement(image, Objects.requireNonNull(ViewCompat.getTransitionName(image))).build();
                    Navigation.findNavController(view)
                            .navigate(R.id.action_nav_biotopes_to_nav_biotope_details, args, null, extras);
                }
            }
        });

        // Same as the fresh listener, but every lookup uses the pond adapter and so category 3.
        recyclerAdapterPond.setOnClickListener(new BiotopeRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ImageView image) {
                if (position == recyclerAdapterPond.getItemCount() - 1) {
                    // add item clicked
                    FragmentManager fm = getChildFragmentManager();
                    DialogFragment dialogFragment = new BiotopeDialogFragment();
                    Bundle args = new Bundle();
                    args.putInt("categoryId", recyclerAdapterPond.getCategoryId());
                    dialogFragment.setArguments(args);
                    dialogFragment.show(fm, "BiotopeDialogFragment");
                }
                else {
                    List<Biotope> biotopes = database.biotopeDao()
                            .loadAllByCategoryIdOrdered(recyclerAdapterPond.getCategoryId());
                    Bundle args = new Bundle();
                    args.putInt("categoryId", recyclerAdapterPond.getCategoryId());
                    args.putInt("biotopeId", biotopes.get(position).biotopeId);
                    FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder()
                            .addSharedElement(image, Objects.requireNonNull(ViewCompat.getTransitionName(image))).build();
                    Navigation.findNavController(view)
                            .navigate(R.id.action_nav_biotopes_to_nav_biotope_details, args, null, extras);
                }
            }
        });

        // drag & drop
        final ItemTouchHelper itemTouchHelperFresh = new ItemTouchHelper(
                new ItemTouchHelper.SimpleCallback(
                        ItemTouchHelper.START | ItemTouchHelper.END, 0) {

                    @Override
                    public boolean onMove(RecyclerView recyclerView,
                                          RecyclerView.ViewHolder source,
                                          RecyclerView.ViewHolder target) {

                        // Positions are relative to this list's adapter, so they match indexes in
                        // the database list loaded for category 1.
                        int sourcePos = source.getBindingAdapterPosition();
                        int targetPos = target.getBindingAdapterPosition();

                        BiotopeDao biotopeDao = database.biotopeDao();
                        // The Add Item does not belong to this list!
                        List<Biotope> biotopes = biotopeDao.loadAllByCategoryIdOrdered(1);
                        // so DO NOT reorder the Add item button!!!
                        if (sourcePos != biotopes.size() && targetPos != biotopes.size()) {
                            Biotope biotopeSource = biotopes.get(sourcePos);
                            Biotope biotopeTarget = biotopes.get(targetPos);
                            // The target's orderIndex is read before either update, so the two
                            // rows trade values. Example: a source with index 0 and a target with
                            // index 2 end with 2 and 0.
                            int temp = biotopeTarget.orderIndex;
                            biotopeDao.updateOrderIndex(biotopeTarget.biotopeId, biotopeSource.orderIndex);
                            biotopeDao.updateOrderIndex(biotopeSource.biotopeId, temp);
                            // The adapter takes the rows in their new order, so a card bound again
                            // later (e.g. scrolled back into view) shows the row that its position
                            // opens. The next onMove reads the database again, one swap at a time.
                            recyclerAdapterFresh.setData(biotopeDao.loadAllByCategoryIdOrdered(1));
                            Objects.requireNonNull(recyclerView.getAdapter(), "there must be an adapter")
                                    .notifyItemMoved(sourcePos, targetPos);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                        // do nothing
                    }
                });

        // Same drag logic as the fresh list, with category 2 and the marin adapter.
        final ItemTouchHelper itemTouchHelperMarin = new ItemTouchHelper(
                new ItemTouchHelper.SimpleCallback(
                        ItemTouchHelper.START | ItemTouchHelper.END, 0) {

                    @Override
                    public boolean onMove(RecyclerView recyclerView,
                                          RecyclerView.ViewHolder source,
                                          RecyclerView.ViewHolder target) {

                        int sourcePos = source.getBindingAdapterPosition();
                        int targetPos = target.getBindingAdapterPosition();

                        BiotopeDao biotopeDao = database.biotopeDao();
                        // The Add Item does not belong to this list!
                        List<Biotope> biotopes = biotopeDao.loadAllByCategoryIdOrdered(2);
                        // so DO NOT reorder the Add item button!!!
                        if (sourcePos != biotopes.size() && targetPos != biotopes.size()) {
                            Biotope biotopeSource = biotopes.get(sourcePos);
                            Biotope biotopeTarget = biotopes.get(targetPos);
                            int temp = biotopeTarget.orderIndex;
                            biotopeDao.updateOrderIndex(biotopeTarget.biotopeId, biotopeSource.orderIndex);
                            biotopeDao.updateOrderIndex(biotopeSource.biotopeId, temp);
                            recyclerAdapterMarin.setData(biotopeDao.loadAllByCategoryIdOrdered(2));
                            Objects.requireNonNull(recyclerView.getAdapter(), "there must be an adapter")
                                    .notifyItemMoved(sourcePos, targetPos);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                        // do nothing
                    }
                });

        // Same drag logic as the fresh list, with category 3 and the pond adapter.
        final ItemTouchHelper itemTouchHelperPond = new ItemTouchHelper(
                new ItemTouchHelper.SimpleCallback(
                        ItemTouchHelper.START | ItemTouchHelper.END, 0) {

                    @Override
                    public boolean onMove(RecyclerView recyclerView,
                                          RecyclerView.ViewHolder source,
                                          RecyclerView.ViewHolder target) {

                        int sourcePos = source.getBindingAdapterPosition();
                        int targetPos = target.getBindingAdapterPosition();

                        BiotopeDao biotopeDao = database.biotopeDao();
                        // The Add Item does not belong to this list!
                        List<Biotope> biotopes = biotopeDao.loadAllByCategoryIdOrdered(3);
                        // so DO NOT reorder the Add item button!!!
                        if (sourcePos != biotopes.size() && targetPos != biotopes.size()) {
                            Biotope biotopeSource = biotopes.get(sourcePos);
                            Biotope biotopeTarget = biotopes.get(targetPos);
                            int temp = biotopeTarget.orderIndex;
                            biotopeDao.updateOrderIndex(biotopeTarget.biotopeId, biotopeSource.orderIndex);
                            biotopeDao.updateOrderIndex(biotopeSource.biotopeId, temp);
                            recyclerAdapterPond.setData(biotopeDao.loadAllByCategoryIdOrdered(3));
                            Objects.requireNonNull(recyclerView.getAdapter(), "there must be an adapter")
                                    .notifyItemMoved(sourcePos, targetPos);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                        // do nothing
                    }
                });

        // Each helper works only on the list it is attached to, so each callback's hard-coded
        // category matches its own RecyclerView.
        itemTouchHelperFresh.attachToRecyclerView(recyclerViewFresh);
        itemTouchHelperMarin.attachToRecyclerView(recyclerViewMarin);
        itemTouchHelperPond.attachToRecyclerView(recyclerViewPond);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Called when moving to other fragment. Or even when changing orientation ...
        super.onSaveInstanceState(outState);

        // Store the scroll position of each recyclerView
        if (layoutManagerFresh != null) {
            instanceStateFresh = layoutManagerFresh.onSaveInstanceState();
            outState.putParcelable(INSTANCE_STATE_KEY_FRESH, instanceStateFresh);
        }
        // todo: can I test it here so I have to write it only once?
        if (layoutManagerMarin != null) {
            instanceStateMarin = layoutManagerMarin.onSaveInstanceState();
            outState.putParcelable(INSTANCE_STATE_KEY_MARIN, instanceStateMarin);
        }
        if (layoutManagerPond != null) {
            instanceStatePond = layoutManagerPond.onSaveInstanceState();
            outState.putParcelable(INSTANCE_STATE_KEY_POND, instanceStatePond);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {

        super.onViewStateRestored(savedInstanceState);
        // on Recreate savedInstanceState is already there, so get last position here!
        if (savedInstanceState != null) {
            instanceStateFresh = savedInstanceState.getParcelable(INSTANCE_STATE_KEY_FRESH);
            instanceStateMarin = savedInstanceState.getParcelable(INSTANCE_STATE_KEY_MARIN);
            instanceStatePond = savedInstanceState.getParcelable(INSTANCE_STATE_KEY_POND);
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // So each recyclerView is restored to its last scroll position
        if (instanceStateFresh != null) {
            layoutManagerFresh.onRestoreInstanceState(instanceStateFresh);
        }
        if (instanceStateMarin != null) {
            layoutManagerMarin.onRestoreInstanceState(instanceStateMarin);
        }
        if (instanceStatePond != null) {
            layoutManagerPond.onRestoreInstanceState(instanceStatePond);
        }
    }

    /**
     * getDrawingRect gives the view's bounds in its own coordinates, and shifting them by the
     * on-screen location puts them in the same screen space as getRawX/getRawY. Example: a 300×150
     * view at screen (100,200) becomes (100,200)-(400,350) and contains the point (150,260).
     */
    private boolean isViewInBounds(View view, int x, int y) {

        Rect outRect = new Rect();
        int[] location = new int[2];
        view.getDrawingRect(outRect);
        view.getLocationOnScreen(location);
        outRect.offset(location[0], location[1]);
        return outRect.contains(x, y);
    }

    /**
     * Always returns false from onInterceptTouchEvent, so the RecyclerView it is added to never
     * takes over a gesture and its children receive the events. The other two callbacks do
     * nothing.
     */
    RecyclerView.OnItemTouchListener scrollTouchListener = new RecyclerView.OnItemTouchListener() {

        @Override
        public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent event) {

            event.getAction();
            //Don't intercept the motion so the child recyclerView gets it
            return false;
        }

        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    /**
     * Every list load goes through this single query, ordered the same way as the drag and click
     * handlers' own queries, so positions agree across all of them.
     */
    private List<Biotope> getData(int categoryId) {

        return database.biotopeDao().loadAllByCategoryIdOrdered(categoryId);
    }

}
