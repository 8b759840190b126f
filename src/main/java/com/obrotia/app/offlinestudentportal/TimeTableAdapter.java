/*
 * Shows a list of exam timetable entries, one card per TimeTableModel, with subject, paper code,
 * theory and practical maximum marks, exam date and time span. The adapter only formats and
 * displays: values go into labelled text as given, so string concatenation turns a null field into
 * the word "null".
 */
package com.obrotia.app.offlinestudentportal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotia.app.R;

import java.util.List;

public class TimeTableAdapter extends RecyclerView.Adapter<TimeTableAdapter.TimeTableViewHolder> {

    /**
     * Kept by reference, so the owner must call the notify methods after changing the list for the
     * screen to follow.
     */
    Context context;
    List<TimeTableModel> list;

    public TimeTableAdapter(Context context, List<TimeTableModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public TimeTableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_exam_timetable, parent, false);
        return new TimeTableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeTableViewHolder holder, int position) {
        TimeTableModel model = list.get(position);

        holder.txtSubject.setText("Subject : " + model.getSubject());
        holder.txtCode.setText("Paper Code : " + model.getPaper_code());
        // Theory and practical maxima share one line, for example "Max Theory : 70 | Max
        // Practical: 30".
        holder.txtMarks.setText("Max Theory : " + model.getThe_max()
                + " | Max Practical: " + model.getPra_max());
        holder.txtDate.setText("Exam Date : " + model.getExam_date());
        // Start and end times are joined with a dash, giving for instance "Exam Timing : 10:00 -
        // 13:00".
        holder.txtTime.setText("Exam Timing : " + model.getStart_time() + " - " + model.getEnd_time());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class TimeTableViewHolder extends RecyclerView.ViewHolder {
        TextView txtSubject, txtCode, txtMarks, txtDate, txtTime;

        public TimeTableViewHolder(@NonNull View itemView) {
            super(itemView);
            txtSubject = itemView.findViewById(R.id.txtSubject);
            txtCode = itemView.findViewById(R.id.txtCode);
            txtMarks = itemView.findViewById(R.id.txtMarks);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtTime = itemView.findViewById(R.id.txtTime);
        }
    }
}
