/*
 * Lists fourteen languages, each with a flag and a checkbox, and stores the chosen language code
 * under "APP_LANG_ADDR" in StoreUserData. Each bind checks the box whose code equals the stored
 * value. Each click writes that code, or an empty string when the box is unticked, then rebinds
 * every row. The codes all differ, so at most one box is checked after a rebind.
 */
package com.evlato.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.R;
import com.evlato.app.controls.CTextView;
import com.evlato.app.utils.StoreUserData;

public class AddressLangAdapter extends RecyclerView.Adapter<AddressLangAdapter.ItemsViewHolder> {
    private Activity activity;

    /**
     * languages, languageCode and flags are parallel: index i of each describes the same row, so
     * all three must keep the same length and order.
     */
    String[] languages = {"Hindi", "Gujarati", "Kannada", "Malayalam", "Tamil", "Telugu", "Urdu", "Chinese", "French", "Indonesian", "Korean", "Spanish", "Arabic", "Africaans"};
    String[] languageCode = {"hi", "gu", "kn", "ml", "ta", "te", "ur", "zh", "fr", "id", "ko", "es", "ar", "af"};
    int[] flags = {R.drawable.india, R.drawable.india, R.drawable.india, R.drawable.india, R.drawable.india, R.drawable.india, R.drawable.india, R.drawable.china, R.drawable.france, R.drawable.indonesia, R.drawable.korea_north, R.drawable.spain, R.drawable.united_arab_emirates, R.drawable.afrikaans};

    public AddressLangAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(final ItemsViewHolder itemsViewHolder, final int position) {
        itemsViewHolder.textView.setText(languages[position]);
        // The stored code is read again on every bind, so rows reflect the latest click without
        // extra state here.
        StoreUserData userData = new StoreUserData(activity);
        String lang = userData.getString("APP_LANG_ADDR");
        if (languageCode[position].equals(lang)) {
            itemsViewHolder.checkBox.setChecked(true);
        } else {
            itemsViewHolder.checkBox.setChecked(false);
        }
        itemsViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box when this runs, so checked means the user
                // just ticked this row.
                if (itemsViewHolder.checkBox.isChecked()) {
                    StoreUserData userData = new StoreUserData(activity);
                    userData.setString("APP_LANG_ADDR", languageCode[position]);
                } else {
                    StoreUserData userData = new StoreUserData(activity);
                    userData.setString("APP_LANG_ADDR", "");
                }
                // Rebinding all rows unticks the previously chosen language, since its code no
                // longer matches the stored one.
                notifyDataSetChanged();
            }
        });
        itemsViewHolder.image.setImageDrawable(ContextCompat.getDrawable(activity, flags[position]));

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_language, parent, false));
    }

    @Override
    public int getItemCount() {
        // The row count comes from languageCode, and languages and flags are indexed with the same
        // position.
        return languageCode.length;
    }

    public class ItemsViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        CTextView textView;
        LinearLayout mainLayout;
        ImageView image;

        ItemsViewHolder(View convertView) {
            super(convertView);
            checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            textView = (CTextView) convertView.findViewById(R.id.tv_name);
            mainLayout = (LinearLayout) convertView.findViewById(R.id.mainLayout);
            image = convertView.findViewById(R.id.image);
            checkBox.setClickable(true);

        }
    }


}
