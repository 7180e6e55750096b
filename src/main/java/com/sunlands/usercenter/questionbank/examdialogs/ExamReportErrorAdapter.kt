/*
 * Lists error labels as text views whose selected state and text colour follow each entity's
 * selected flag. A tap flips that flag on the entity itself, rebinds the row, then passes the
 * entity with its new state to the listener.
 */
package com.sunlands.usercenter.questionbank.examdialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R

/**
 * The error labels; a tap toggles the label and tells the listener.
 */
class ExamReportErrorAdapter(
    private val items: List<ExamErrorItemEntity>,
    private val listener: OnItemClickListener?
) : RecyclerView.Adapter<ExamReportErrorAdapter.LabelHolder>() {

    interface OnItemClickListener {
        fun onItemClick(entity: ExamErrorItemEntity)
    }

    class LabelHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHolder {
        return LabelHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_exam_report_error, parent, false) as TextView)
    }

    override fun onBindViewHolder(holder: LabelHolder, position: Int) {
        val entity = items[position]
        holder.label.text = entity.title
        holder.label.isSelected = entity.selected
        holder.label.setTextColor(ContextCompat.getColor(holder.label.context,
            if (entity.selected) R.color.white else R.color.color_value_323232))
        holder.label.setOnClickListener {
            // Flipped before notifyItemChanged so the rebind draws the new state. The adapter
            // position is used because the holder may have moved since binding.
            entity.selected = !entity.selected
            notifyItemChanged(holder.adapterPosition)
            listener?.onItemClick(entity)
        }
    }

    override fun getItemCount() = items.size
}
