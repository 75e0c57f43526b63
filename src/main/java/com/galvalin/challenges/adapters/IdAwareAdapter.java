/*
 * Lists reorderable string options and gives each one an id equal to its index in the list last
 * passed to replaceWith, so the id follows the string as rows move. Once setAnswers holds at least
 * as many answers as there are items, each row shows a ResultIndicator. It tells whether the
 * answer at that option's id equals the option.
 */
package com.galvalin.challenges.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalin.challenges.R;
import com.galvalin.challenges.adapters.base.BindableListAdapter;
import com.galvalin.challenges.ui.widgets.ResultIndicator;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class IdAwareAdapter extends BindableListAdapter<String> {
    private static final int INVALID_ID = -1;
    /**
     * Option text mapped to its index. For duplicate strings, put keeps the later index.
     */
    HashMap<String, Integer> idMap = new HashMap<>();
    private List<String> answers = Collections.emptyList();

    public IdAwareAdapter(Context context) {
        super(context);
    }

    @Override public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(R.layout.reorder_option, container, false);
    }

    @Override public void bindView(String option, int position, View view) {
        ((TextView) view.findViewById(R.id.text)).setText(option);

        // Icons stay hidden until every row has an answer; for example, 3 answers for 4 items
        // hides all icons.
        if (answers.size() < getCount()) {
            view.findViewById(R.id.icon).setVisibility(View.GONE);
        } else {
            final int id = idMap.get(option);
            view.findViewById(R.id.icon).setVisibility(View.VISIBLE);
            ((ResultIndicator) view.findViewById(R.id.icon)).setIcon(answers.get(id).equals(option));
        }
    }

    @Override public long getItemId(int position) {
        long itemId;
        // Positions outside the mapped range get -1.
        if (position >= 0 && position < idMap.size()) {
            String item = getItem(position);
            itemId = idMap.get(item);
        } else {
            itemId = INVALID_ID;
        }
        return itemId;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }

    @Override public void replaceWith(List<String> items) {
        super.replaceWith(items);

        // Each index is taken from items, which must hold at least getCount() entries. Ids of an
        // earlier list go first.
        idMap.clear();
        // For items [b, a, c], the ids become b→0, a→1 and c→2. After the user moves b to the end,
        // getItemId still returns 0 for b.
        for (int i = 0; i < getCount(); i++) {
            String item = items.get(i);
            idMap.put(item, i);
        }
    }

    @Override public boolean hasStableIds() {
        // Stable ids only before Lollipop
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
