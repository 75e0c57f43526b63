/*
 * Shows multiple-choice options as spaced rows in a ListView and fills each row's text after the
 * base class has bound it. After setAnswers, only the option equal to the first answer gets the
 * ripple background and an icon for the given QuestionStatus. Every other row stays white with its
 * icon hidden.
 */
package com.galvalin.challenges.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalin.challenges.R;
import com.galvalin.challenges.adapters.base.SpacedOptionAdapter;
import com.galvalin.challenges.data.models.QuestionStatus;
import com.galvalin.challenges.ui.widgets.ResultIndicator;

import java.util.Collections;
import java.util.List;

public class QuizChoiceAdapter extends SpacedOptionAdapter<String> {
    private List<String> answers = Collections.emptyList();
    private QuestionStatus status;

    public QuizChoiceAdapter(Context context, ListView listView) {
        super(context, listView);
    }

    @Override public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(R.layout.view_quiz_choice, container, false);
    }

    @Override public void bindView(String option, int position, View view) {
        super.bindView(option, position, view);

        ((TextView) view.findViewById(R.id.answer)).setText(option);

        // Both hiding branches also reset the background to white. A recycled view may still carry
        // the highlight from the chosen row.
        if (answers.isEmpty()) {
            view.findViewById(R.id.icon).setVisibility(View.GONE);
            view.setBackgroundResource(android.R.color.white);
        } else if (answers.get(0).equals(option)) {
            view.findViewById(R.id.icon).setVisibility(View.VISIBLE);
            ((ResultIndicator) view.findViewById(R.id.icon)).setIcon(status);
            view.setBackgroundResource(R.color.xlight_ripple_alpha);
        } else {
            view.findViewById(R.id.icon).setVisibility(View.GONE);
            view.setBackgroundResource(android.R.color.white);
        }
    }

    /**
     * notifyDataSetChanged rebinds the visible rows, so the highlight and icon appear at once.
     */
    public void setAnswers(List<String> answers, QuestionStatus status) {
        this.answers = answers;
        this.status = status;
        notifyDataSetChanged();
    }
}
