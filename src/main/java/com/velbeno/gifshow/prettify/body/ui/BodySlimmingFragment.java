/*
 * Shows the body slimming parts as a horizontal list, with one seek bar for the selected part's
 * intensity. All state lives in the BodySlimmingSession view model scoped to the activity: the
 * displayed configs, the selected position and the current config. Other users of the same session
 * therefore see the changes this fragment makes. Selecting a row updates the session, redraws the
 * list and sets up the seek bar again, and dragging the bar writes the intensity into the selected
 * config. The option set through setBodyOption gives the layout and the lifecycle listener, which
 * hears each callback after super.
 */
package com.velbeno.gifshow.prettify.body.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyLifecycleListener;
import com.velbeno.gifshow.prettify.base.options.BodyOption;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingConfig;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingItem;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingSession;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.widget.RecordSeekBar;

/**
 * The body tab of the prettify panel: the body parts of the activity's body slimming session (the
 * one the camera's body controller puts on the camera), a part's intensity on the seek bar. "None"
 * takes every part back to no effect. The option's lifecycle listener hears this fragment's
 * lifecycle.
 */
public class BodySlimmingFragment extends BaseFragment {
    /**
     * Must be set before the fragment is created; while null, no view is made and no lifecycle is
     * forwarded.
     */
    private BodyOption mBodyOption;
    private BodySlimmingSession mSession;
    /**
     * The session's display configs, taken once when the view is created; the adapter shows these,
     * while selectedConfig asks the session.
     */
    private BodySlimmingConfig[] mConfigs;
    private RecyclerView mList;
    private RecordSeekBar mSeekBar;

    public void setBodyOption(BodyOption bodyOption) {
        mBodyOption = bodyOption;
    }

    @Nullable
    private IPrettifyLifecycleListener lifecycleListener() {
        return mBodyOption == null ? null : mBodyOption.getIPrettifyLifecycleListener();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentCreate();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        if (mBodyOption == null) {
            return null;
        }
        View view = inflater.inflate(mBodyOption.getFragmentLayoutRes(), container, false);
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentCreateView();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so every fragment of that activity gets the same session
        // instance.
        mSession = ViewModelProviders.of(requireActivity()).get(BodySlimmingSession.class);
        mConfigs = mSession.getDisplayConfigs();
        mList = view.findViewById(R.id.body_slimming_list);
        mSeekBar = view.findViewById(R.id.body_slimming_seek_bar);
        mList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mList.setAdapter(new PartsAdapter());
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                BodySlimmingConfig config = selectedConfig();
                // Only changes reported as coming from the user write back, so progress set from
                // code is ignored; with no part selected there is nothing to write.
                if (!fromUser || config == null) {
                    return;
                }
                // The bar runs from 0 to max minus min, so min is added back: with min -50,
                // progress 70 gives intensity 20.
                int intensity = progress + config.getItem().getMinIntensity();
                // The config is marked as set by the user before the new intensity is stored.
                config.setAdjusted(true);
                config.setCurrentIntensity(intensity);
                // Rewrites the label with the intensity rather than the raw progress.
                mSeekBar.setProgress(progress, String.valueOf(intensity));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Sets up the bar for whatever position the session already holds, so a recreated view
        // shows the earlier choice.
        showSeekBar();
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentViewCreated(view, savedInstanceState);
        }
    }

    @Nullable
    private BodySlimmingConfig selectedConfig() {
        // Null when the selected position has no real config, as for the none row.
        return mSession.getConfig(mSession.getSelectedPos());
    }

    private void select(int position) {
        // The position is stored first because selectedConfig reads it back from the session.
        mSession.setSelectedPos(position);
        BodySlimmingConfig config = selectedConfig();
        if (config == null) {
            // none: every part without its effect
            for (BodySlimmingConfig real : mSession.getRealConfigs()) {
                // Each real config gets its item's none intensity, while the session's current
                // config is left as it was.
                real.setCurrentIntensity(real.getItem().getNoneIntensity());
            }
        } else {
            // Publishes the chosen part as the session's current config.
            mSession.getCurrentConfig().setValue(config);
        }
        // Every row is rebound, since both the old and the new selected rows change style.
        mList.getAdapter().notifyDataSetChanged();
        showSeekBar();
    }

    private void showSeekBar() {
        BodySlimmingConfig config = selectedConfig();
        if (config == null) {
            mSeekBar.setVisibility(View.GONE);
            return;
        }
        BodySlimmingItem item = config.getItem();
        Integer intensity = config.getIntensity().getValue();
        // An intensity that is not yet set falls back to the item's default.
        int value = intensity == null ? item.getDefaultIntensity() : intensity;
        mSeekBar.setVisibility(View.VISIBLE);
        // With min -50, max 50 and default 0, the bar gets max 100 and the default indicator at
        // 50, and an intensity of 20 sits at 70 labelled 20.
        mSeekBar.setMax(item.getMaxIntensity() - item.getMinIntensity());
        mSeekBar.setDefaultIndicatorProgress(item.getDefaultIntensity() - item.getMinIntensity());
        mSeekBar.setProgress(value - item.getMinIntensity(), String.valueOf(value));
    }

    /** The parts in the session's display order, "none" first. */
    private class PartsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // Counts the configs taken when the view was created, not the session's current array.
            return mConfigs.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = KwaiLayoutInflater.inflate(parent.getContext(), R.layout.prettify_common_icon_item_new_ui, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Selection is read from the session, so the rows follow the session's position.
            boolean selected = position == mSession.getSelectedPos();
            TextView name = holder.itemView.findViewById(R.id.name);
            name.setText(mConfigs[position].getItem().getTextRes());
            name.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            holder.itemView.setSelected(selected);
            // The position is taken from the holder when the click happens, not from the position
            // bound here.
            holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentStop();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden change goes only to the listener; this tab has no presenter to tell.
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentHiddenChanged(hidden);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentDestroy();
        }
    }
}
