/*
 * Settings screen that loads saved preferences from StoreUserData, shows them in the bound layout
 * and writes each change back under a fixed key. onCreateView does all the wiring in one pass. It
 * fills the app-language list and scans the device ringtones into two parallel lists of titles and
 * URIs. It then hooks up the theme-color swatches, map-type rows, notification toggles, ringtone
 * picker and address-language checkboxes. Picking a theme color or an app language saves the value
 * and restarts MainActivity as the root of a cleared task, with openSettings set to true. The
 * ringtone dialog shares listTitle, listUri, checked and mp with the scan, so the lists are
 * refilled before each dialog is shown.
 */
package com.evlato.app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.R;
import com.evlato.app.adapter.AddressLangAdapter;
import com.evlato.app.controls.CTextView;
import com.evlato.app.databinding.FragmentSettingBinding;
import com.evlato.app.main.MainActivity;
import com.evlato.app.utils.StoreUserData;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class SettingFragment extends Fragment {
    Activity activity;
    /**
     * listTitle and listUri are parallel lists: index i in both refers to the same ringtone row.
     * They are always cleared and refilled together from the cursor, so one index can be used for
     * a title and its URI.
     */
    ArrayList<String> listTitle = new ArrayList<>();
    ArrayList<String> listUri = new ArrayList<>();
    /**
     * manager and cursor are kept as fields so the ringtone button can scan the same cursor again
     * later instead of querying a new one.
     */
    RingtoneManager manager;
    Cursor cursor;
    FragmentSettingBinding binding;
    StoreUserData storeUserData;
    /**
     * mp is the current preview player; each tap in the dialog replaces it, and OK or Cancel stops
     * it if it is still playing.
     */
    MediaPlayer mp;
    /**
     * checked is the row preselected when the ringtone dialog opens: the index of the saved
     * NOTI_TONE URI in the lists, or its earlier value (0 at first) when no URI matches.
     */
    int checked = 0;

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With this set to false the fragment asks for no option-menu callbacks, so
        // onCreateOptionsMenu below only runs if this is changed to true.
        setHasOptionsMenu(false);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        // Hides the host's search and filter actions; both ids must exist in the menu the host
        // inflated, because findItem's result is used without a null check.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_filter).setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the root view is returned at the end of this method
        // and the fragment manager attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        activity = getActivity();
        Log.i("TAG", "onCreateView: ");
        storeUserData = new StoreUserData(activity);

        // The app-language list sits inside scrolling content, so nested scrolling is turned off
        // and the list scrolls with its parent.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(new LangAdapter());

        //notification
        manager = new RingtoneManager(activity);
        manager.setType(RingtoneManager.TYPE_RINGTONE);
        // The first scan leaves the cursor past its last row; the ringtone button rewinds it
        // before scanning again.
        cursor = manager.getCursor();
        listTitle.clear();
        listUri.clear();
        int index = 0;
        // Example: if the saved NOTI_TONE equals the URI of the third row, checked becomes 2 and
        // the button shows that row's title. With no match, the button keeps its layout text and
        // checked keeps its earlier value.
        while (cursor.moveToNext()) {
            String notificationTitle = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            Uri notificationUri = manager.getRingtoneUri(cursor.getPosition());
            listTitle.add(notificationTitle);
            listUri.add(notificationUri.toString());
            if (notificationUri.toString().equals(storeUserData.getString("NOTI_TONE"))) {
                binding.btnRingtone.setText(notificationTitle);
                checked = index;
            }
            index++;
        }

        // All eight swatch handlers follow the same pattern. Each saves its color resource id
        // under THEME_COLOR and outlines the tapped swatch. It then starts MainActivity with
        // NEW_TASK and CLEAR_TASK, so the existing task is cleared and rebuilt after the value is
        // saved.
        binding.btnBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storeUserData.setInt("THEME_COLOR", R.color.blue);
                changeBackground(view);
                startActivity(new Intent(activity, MainActivity.class)
                        .putExtra("openSettings", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                );
            }
        });
        binding.btnBrown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storeUserData.setInt("THEME_COLOR", R.color.brown);
                changeBackground(view);
                startActivity(new Intent(activity, MainActivity.class)
                        .putExtra("openSettings", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                );
            }
        });
        binding.btnCyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storeUserData.setInt("THEME_COLOR", R.color.cyan);
                changeBackground(view);
                startActivity(new Intent(activity, MainActivity.class)
                        .putExtra("openSettings", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                );
            }
        });
        binding.btnGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storeUserData.setInt("THEME_COLOR", R.color.green);
                changeBackground(view);
                startActivity(new Intent(activity, MainActivity.class)
                        .putExtra("openSettings", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                );
            }
        });
        binding.btnOrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storeUserData.setInt("THEME_COLOR", R.color.orange);
                changeBackground(view);
                startActivity(new Intent(activity, MainActivity.class)
                        .putExtra("openSettings", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                );
            }
        });
        binding.btnPink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storeUserData.setInt("THEME_COLOR", R.color.pink);
                changeBackground(view);
                startActivity(new Intent(activity, MainActivity.class)
                        .putExtra("openSettings", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                );
            }
        });
        binding.btnPurple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storeUserData.setInt("THEME_COLOR", R.color.purple);
                changeBackground(view);
                startActivity(new Intent(activity, MainActivity.class)
                        .putExtra("openSettings", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                );
            }
        });
        binding.btnYellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storeUserData.setInt("THEME_COLOR", R.color.yellow);
                changeBackground(view);
                startActivity(new Intent(activity, MainActivity.class)
                        .putExtra("openSettings", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                );
            }
        });

        // The saved color resource id chooses which swatch is outlined when the screen opens. Any
        // value outside the eight cases, including whatever getInt returns when nothing is saved,
        // outlines pink.
        switch (storeUserData.getInt("THEME_COLOR")) {
            case R.color.blue:
                changeBackground(binding.btnBlue);
                break;
            case R.color.brown:
                changeBackground(binding.btnBrown);
                break;
            case R.color.cyan:
                changeBackground(binding.btnCyan);
                break;
            case R.color.green:
                changeBackground(binding.btnGreen);
                break;
            case R.color.orange:
                changeBackground(binding.btnOrange);
                break;
            case R.color.pink:
                changeBackground(binding.btnPink);
                break;
            case R.color.purple:
                changeBackground(binding.btnPurple);
                break;
            case R.color.yellow:
                changeBackground(binding.btnYellow);
                break;
            default:
                changeBackground(binding.btnPink);
        }


        // 1 = normal, 2 = satellite, 3 = terrain, 4 = hybrid
        switch (storeUserData.getInt("MAP_TYPE")) {
            case 1:
                binding.cbMapNormal.setChecked(true);
                break;
            case 2:
                binding.cbMapSatellite.setChecked(true);
                break;
            case 3:
                binding.cbMapTerrain.setChecked(true);
                break;
            case 4:
                binding.cbMapHybrid.setChecked(true);
                break;
            default:
                binding.cbMapSatellite.setChecked(true);
        }

        // Each map row first clears all four checkboxes and then ticks its own, so exactly one
        // stays ticked; the row's code (1 to 4, as listed above) is saved under MAP_TYPE.
        binding.llMapNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uncheckAllMaps();
                binding.cbMapNormal.setChecked(true);
                storeUserData.setInt("MAP_TYPE", 1);
            }
        });

        binding.llMapSatellite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uncheckAllMaps();
                binding.cbMapSatellite.setChecked(true);
                storeUserData.setInt("MAP_TYPE", 2);
            }
        });

        binding.llMapTerrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uncheckAllMaps();
                binding.cbMapTerrain.setChecked(true);
                storeUserData.setInt("MAP_TYPE", 3);
            }
        });

        binding.llMapHybrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uncheckAllMaps();
                binding.cbMapHybrid.setChecked(true);
                storeUserData.setInt("MAP_TYPE", 4);
            }
        });

        // While NOTI_ENABLE is false, the sound, vibrate and ringtone controls are disabled; the
        // same branch is repeated in the enable row's click handler.
        binding.cbEnableNotification.setChecked(storeUserData.getBoolean("NOTI_ENABLE"));
        if (!binding.cbEnableNotification.isChecked()) {
            binding.cbNotiSound.setEnabled(false);
            binding.cbNotiVibrate.setEnabled(false);
            binding.btnRingtone.setEnabled(false);
        } else {
            binding.cbNotiSound.setEnabled(true);
            binding.cbNotiVibrate.setEnabled(true);
            binding.btnRingtone.setEnabled(true);
        }
        // The sound and vibrate states load whatever the enable flag is, so their saved values are
        // kept while notifications are off.
        binding.cbNotiVibrate.setChecked(storeUserData.getBoolean("NOTI_VIBRATE"));
        binding.cbNotiSound.setChecked(storeUserData.getBoolean("NOTI_SOUND"));
        binding.llEnableNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row flips the checkbox itself. The new state is saved first, and then the
                // dependent controls are enabled or disabled to match it.
                binding.cbEnableNotification.setChecked(!binding.cbEnableNotification.isChecked());
                storeUserData.setBoolean("NOTI_ENABLE", binding.cbEnableNotification.isChecked());
                if (!binding.cbEnableNotification.isChecked()) {
                    binding.cbNotiSound.setEnabled(false);
                    binding.cbNotiVibrate.setEnabled(false);
                    binding.btnRingtone.setEnabled(false);
                } else {
                    binding.cbNotiSound.setEnabled(true);
                    binding.cbNotiVibrate.setEnabled(true);
                    binding.btnRingtone.setEnabled(true);
                }
            }
        });
        binding.llNotiSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rows stay clickable even when their checkboxes are disabled, so this check
                // on the enable flag is what blocks changes while notifications are off.
                if (binding.cbEnableNotification.isChecked()) {
                    binding.cbNotiSound.setChecked(!binding.cbNotiSound.isChecked());
                    storeUserData.setBoolean("NOTI_SOUND", binding.cbNotiSound.isChecked());
                }
            }
        });
        binding.llNotiVibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.cbEnableNotification.isChecked()) {
                    binding.cbNotiVibrate.setChecked(!binding.cbNotiVibrate.isChecked());
                    storeUserData.setBoolean("NOTI_VIBRATE", binding.cbNotiVibrate.isChecked());
                }
            }
        });
        binding.btnRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lists are rebuilt on each open so that checked points at the tone saved by
                // the latest OK, not the one found when the view was created.
                listTitle.clear();
                listUri.clear();
                // rewind before the first row so the loop below sees every entry
                cursor.moveToPosition(-1);
                int index = 0;
                while (cursor.moveToNext()) {
                    String notificationTitle = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                    Uri notificationUri = manager.getRingtoneUri(cursor.getPosition());
                    listTitle.add(notificationTitle);
                    listUri.add(notificationUri.toString());
                    if (notificationUri.toString().equals(storeUserData.getString("NOTI_TONE"))) {
                        binding.btnRingtone.setText(notificationTitle);
                        checked = index;
                    }
                    index++;
                }
                // listTitle itself is passed, so the dialog's adapter and the OK handler read the
                // same list.
                showListDialog(listTitle);
            }
        });

        // A saved value of "hi" or "gu" ticks the matching box and any other value ticks neither.
        // This happens before the listeners are attached, so restoring the state writes nothing
        // back.
        String savedCode = new StoreUserData(activity).getString("APP_LANG_ADDR");
        if (savedCode.equals("hi")) binding.checkboxHindi.setChecked(true);
        if (savedCode.equals("gu")) binding.checkboxGujarati.setChecked(true);
        // The two boxes act as an optional pair. Example: ticking Hindi while Gujarati is ticked
        // unchecks Gujarati, whose listener first writes "". Hindi's listener then writes "hi", so
        // the stored value ends up as "hi".
        binding.checkboxHindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.checkboxGujarati.setChecked(false);
                    new StoreUserData(activity).setString("APP_LANG_ADDR", "hi");
                } else
                    new StoreUserData(activity).setString("APP_LANG_ADDR", "");
            }
        });
        binding.checkboxGujarati.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.checkboxHindi.setChecked(false);
                    new StoreUserData(activity).setString("APP_LANG_ADDR", "gu");
                } else
                    new StoreUserData(activity).setString("APP_LANG_ADDR", "");
            }
        });

        setLanguagesAdapter();

        return binding.getRoot();
    }

    /**
     * The address-language list uses AddressLangAdapter with the fragment's activity as its
     * context.
     */
    private void setLanguagesAdapter() {
        binding.recyclerViewAddress.setHasFixedSize(true);
        binding.recyclerViewAddress.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerViewAddress.setAdapter(new AddressLangAdapter(activity));
    }


    /**
     * Shows the titles as a single-choice list with row `checked` preselected. Tapping a row
     * previews it, OK saves the chosen tone and Cancel only stops the preview.
     */
    public void showListDialog(final ArrayList<String> list) {
        // Creating and Building the Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The list rows come from the list argument, while the tap handler and OK read listUri at
        // the same index, so the argument must stay in step with listUri.
        builder.setSingleChoiceItems(new ArrayAdapter(activity, android.R.layout.simple_list_item_single_choice, list), checked, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Any running preview is stopped first so only one tone plays at a time. Each tap
                // creates a new player for the tapped row's URI; a tone that can't be opened gives
                // no player and no preview.
                if (mp != null && mp.isPlaying()) mp.stop();
                mp = MediaPlayer.create(activity, Uri.parse(listUri.get(i)));
                if (mp != null) mp.start();
            }
        });
        builder.setPositiveButton(activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // OK reads the list view's own checked position rather than `checked`, so the row
                // last tapped is saved. Its title goes on the button and its URI under NOTI_TONE.
                ListView lw = ((AlertDialog) dialog).getListView();
                String checkedItem = listTitle.get(lw.getCheckedItemPosition());
                binding.btnRingtone.setText(checkedItem);
                storeUserData.setString("NOTI_TONE", listUri.get(lw.getCheckedItemPosition()));

                // The preview is stopped before the dialog closes so it does not keep playing
                // after the choice is saved.
                if (mp != null && mp.isPlaying()) mp.stop();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mp != null && mp.isPlaying()) mp.stop();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * Clears all four map checkboxes so the caller can tick exactly one.
     */
    private void uncheckAllMaps() {
        binding.cbMapHybrid.setChecked(false);
        binding.cbMapNormal.setChecked(false);
        binding.cbMapSatellite.setChecked(false);
        binding.cbMapTerrain.setChecked(false);
    }


    /**
     * Shows one row per entry of languageCode. languages, languageCode and flags are parallel
     * arrays read at the same position, so all three must keep the same order and length. Tapping
     * a row saves its code under APP_LANG and restarts MainActivity the same way the theme
     * swatches do.
     */
    public class LangAdapter extends RecyclerView.Adapter<LangAdapter.ItemsViewHolder> {

        @Override
        public void onBindViewHolder(final ItemsViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            Log.i("TAG", "onBindViewHolder: " + position);
            holder.textView.setText(languages[position]);
            // The else branch matters because rows are recycled: a reused holder could otherwise
            // keep the tick from an earlier position.
            if (languageCode[position].equals(storeUserData.getString("APP_LANG")))
                holder.checkBox.setChecked(true);
            else holder.checkBox.setChecked(false);

            holder.image.setImageDrawable(ContextCompat.getDrawable(activity, flags[position]));
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured when the row is bound; this works because the list
                    // never changes while it is shown.
                    storeUserData.setString("APP_LANG", languageCode[position]);
                    startActivity(new Intent(activity, MainActivity.class)
                            .putExtra("openSettings", true)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    );
                }
            });

        }

        @NotNull
        @Override
        public ItemsViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {

            // attachToRoot is false because RecyclerView attaches and positions each row itself.
            View row = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.row_language, viewGroup, false);
            return new ItemsViewHolder(row);
        }


        @Override
        public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }


        /**
         * Caches the row's child views once per holder so binding does not search the view tree
         * again.
         */
        public class ItemsViewHolder extends RecyclerView.ViewHolder {

            CTextView textView;
            LinearLayout mainLayout;
            CheckBox checkBox;
            ImageView image;


            ItemsViewHolder(View view) {
                super(view);
                checkBox = view.findViewById(R.id.checkbox);
                textView = view.findViewById(R.id.tv_name);
                mainLayout = view.findViewById(R.id.mainLayout);
                image = view.findViewById(R.id.image);
            }
        }

        @Override
        public int getItemCount() {
            // The row count comes from languageCode, so languages and flags must have at least as
            // many entries.
            return languageCode.length;
        }
    }


    /**
     * Display names, one per code in languageCode at the same index.
     */
    String[] languages = {"English", "Bengali", "Gujarati", "Hindi", "Kannada", "Malayalam", "Marathi", "Punjabi",
            "Tamil", "Telugu", "Urdu", "Afrikaans", "Amharic", "Arabic", "Bulgarian", "Chinese", "Croatian",
            "Czech", "Danish", "Dutch", "Filipino", "Finnish", "French", "German", "Greek", "Hungarian", "Hausa",
            "Indonesian", "Irish", "Italian", "Japanese", "Javanese", "Korean", "Latvian", "Lithuanian", "Maltese",
            "Mongolian", "Norwegian", "Persian", "Polish", "Portuguese", "Romanian", "Russian", "Swahili", "Somali",
            "Slovak", "Spanish", "Swedish", "Thai", "Turkish", "Ukrainian", "Vietnamese"
    };

    /**
     * Codes saved under APP_LANG; a row is ticked when its code equals the saved value.
     */
    String[] languageCode = {"en", "bn", "gu", "hi", "kn", "ml", "mr", "pa", "ta", "te", "ur", "af",
            "am", "ar", "bg", "zh", "hr", "cs", "da", "nl", "fil", "fi", "fr", "de", "el", "hu", "ha", "id", "ga",
            "it", "ja", "jv", "ko", "lv", "lt", "mt", "mn", "nb", "fa", "pl", "pt", "ro", "ru", "sw", "so", "sk",
            "es", "sv", "th", "tr", "uk", "vi"
    };

    /**
     * Flag drawables, one per language at the same index; several languages share one drawable.
     */
    int[] flags = {R.drawable.united_kingdom, R.drawable.india, R.drawable.india, R.drawable.india, R.drawable.india,
            R.drawable.india, R.drawable.india, R.drawable.india, R.drawable.india, R.drawable.india, R.drawable.india,
            R.drawable.afrikaans, R.drawable.armenia, R.drawable.united_arab_emirates, R.drawable.bulgaria, R.drawable.china, R.drawable.croatia,
            R.drawable.czech_republic, R.drawable.denmark, R.drawable.netherlands, R.drawable.philippines, R.drawable.finland, R.drawable.france, R.drawable.germany, R.drawable.greece, R.drawable.hungary, R.drawable.nigeria,
            R.drawable.indonesia, R.drawable.iraq, R.drawable.italy, R.drawable.japan, R.drawable.indonesia, R.drawable.korea_north, R.drawable.latvia, R.drawable.lithuania, R.drawable.maldives, R.drawable.mongolia, R.drawable.norway,
            R.drawable.iraq, R.drawable.poland, R.drawable.brazil, R.drawable.romania, R.drawable.russia, R.drawable.tanzania, R.drawable.somalia, R.drawable.slovakia, R.drawable.spain, R.drawable.sweden, R.drawable.thailand, R.drawable.turkey,
            R.drawable.ukraine, R.drawable.vietnam
    };

    /**
     * Removes the background from all eight swatches and then gives only v the drawable referenced
     * by the theme attribute border. That makes the tapped or saved color the only outlined
     * swatch.
     */
    void changeBackground(View v) {
        binding.btnBlue.setBackgroundDrawable(null);
        binding.btnYellow.setBackgroundDrawable(null);
        binding.btnPurple.setBackgroundDrawable(null);
        binding.btnOrange.setBackgroundDrawable(null);
        binding.btnBrown.setBackgroundDrawable(null);
        binding.btnPink.setBackgroundDrawable(null);
        binding.btnGreen.setBackgroundDrawable(null);
        binding.btnCyan.setBackgroundDrawable(null);
        // The border attribute is resolved through styled attributes using the style id from
        // getThemeId; getResourceId returns 0 when the attribute has no resource.
        TypedArray a = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{R.attr.border});
        int attributeResourceId = a.getResourceId(0, 0);
        v.setBackgroundDrawable(ContextCompat.getDrawable(activity, attributeResourceId));
    }

    /**
     * Looks up the public getThemeResId method of Context by reflection and invokes it on this
     * fragment. Any exception is printed, and 0 is returned in its place.
     */
    int getThemeId() {
        try {
            Class<?> cls = Context.class;
            Method method = cls.getMethod("getThemeResId");
            method.setAccessible(true);
            return (Integer) method.invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
