/*
 * selected holds one flag per item, in item order. Every change to the items or flags is followed
 * by showSelection, so the view's text matches them. setItems and setClearSelection reset all
 * flags. showMultiDialog edits a copy and keeps it only on OK. Call setItems before showing the
 * dialog, since the constructor starts with no items.
 */
package com.evlato.app.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evlato.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog of check boxes over a list of names. The chosen names are shown on the given view,
 * or the empty label while none is chosen; getSelectedIndices gives their positions in the items.
 */
public class MultiselectDialog {
    private Activity activity;
    private TextView view;
    private String emptyLabel;
    private List<String> items = new ArrayList<>();
    /**
     * This array is kept the same length as items, because each setter that replaces items
     * rebuilds it.
     */
    private boolean[] selected = new boolean[0];

    public MultiselectDialog(Activity activity, TextView view, String emptyLabel) {
        this.activity = activity;
        this.view = view;
        this.emptyLabel = emptyLabel;
        showSelection();
    }

    public void setItems(List<String> items) {
        this.items = items;
        // A new list drops any earlier choice, even for names that appear in both lists.
        selected = new boolean[items.size()];
        showSelection();
    }

    public void setClearSelection() {
        selected = new boolean[items.size()];
        showSelection();
    }

    /**
     * Example: items a, b, c with b and c ticked give [1, 2].
     */
    public List<Integer> getSelectedIndices() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) indices.add(i);
        }
        return indices;
    }

    public void showMultiDialog() {
        // The boxes work on a copy, so Cancel keeps the previous choice.
        final boolean[] checked = selected.clone();
        new AlertDialog.Builder(activity)
                .setMultiChoiceItems(items.toArray(new String[0]), checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // which is the row index, matching both items and checked.
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton(activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The copy becomes the selection. The next dialog clones it again, so
                        // later edits cannot touch it before OK.
                        selected = checked;
                        showSelection();
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.cancel), null)
                .show();
    }

    /**
     * Each selected index reads items, so the flags must not outnumber the items.
     */
    private void showSelection() {
        List<String> names = new ArrayList<>();
        for (int i : getSelectedIndices()) {
            names.add(items.get(i));
        }
        // Example: with a and c chosen, the view shows "a, c".
        view.setText(names.isEmpty() ? emptyLabel : TextUtils.join(", ", names));
    }
}
