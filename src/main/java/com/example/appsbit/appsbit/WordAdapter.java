/*
 * Binds a list of Word entries to rows of the list_item layout, writing each entry's number and
 * title into the row's two text views.
 */
package com.example.appsbit.appsbit;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each {@link Word} as a list row with its number and its title.
 */
public class WordAdapter extends ArrayAdapter<Word> {

    public WordAdapter(Activity context, ArrayList<Word> words) {
        // Resource id 0 because getView inflates rows itself.
        super(context, 0, words);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItemView = convertView;
        // A recycled row is reused with only its texts replaced; a row is inflated only when none
        // is offered.
        if (listItemView == null) {
            listItemView = View.inflate(getContext(), R.layout.list_item, null);
        }
        Word word = getItem(position);
        ((TextView) listItemView.findViewById(R.id.number)).setText(word.getNumber());
        ((TextView) listItemView.findViewById(R.id.title)).setText(word.getTitle());
        return listItemView;
    }
}
