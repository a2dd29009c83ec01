/*
 * Shows the tyre name and date for one entry of the shared Constants._assets list, chosen by a
 * position given at construction. The position is also stored in the fragment arguments so it
 * survives recreation through the no-argument constructor. The text is set only when the list
 * exists and holds that index.
 */
package com.evlato.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evlato.app.R;
import com.evlato.app.databinding.FragmentTyreBinding;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;

public class TyreFragment extends Fragment {
    Activity activity;
    FragmentTyreBinding binding;
    StoreUserData storeUserData;
    int position;

    public TyreFragment() {
    }

    /**
     * When the system recreates this fragment it uses the no-argument constructor, so position is
     * kept in the arguments and read back in onCreateView.
     */
    public TyreFragment(int position) {
        this.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tyre, container, false);
        // The argument value replaces the field, so a fragment rebuilt by the system uses the
        // saved position and not the default 0.
        if (getArguments() != null) position = getArguments().getInt("position");
        activity = getActivity();

        storeUserData = new StoreUserData(activity);

        // The size check skips out-of-range positions. Example: position 3 with a three-item list
        // leaves the layout's default text.
        if (Constants._assets != null && Constants._assets.size() > position) {
            binding.tvDateDate.setText(Constants._assets.get(position).date_of_tyre);
            binding.tvNameDate.setText(Constants._assets.get(position).name_of_tyre);
        }

        return binding.getRoot();
    }
}
