/*
 * Outer list of the answer card. Each row shows one group's title and a five-column grid of its
 * cells. The grid is backed by a fresh ExamAnswerCardAdapter that gets the same current sequence
 * and listener as every other row.
 */
package com.sunlands.usercenter.questionbank.examdialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.sunlands.usercenter.questionbank.ExamCardEntity

/**
 * One row per question type: its title and a grid of its cards.
 */
class ExamTypeAdapter(
    private val context: Context,
    private val groups: List<Pair<String, List<ExamCardEntity>>>,
    private val currentSequence: Int,
    private val listener: ExamAnswerCardAdapter.OnCardClickListener?,
    private val isExam: Boolean
) : RecyclerView.Adapter<ExamTypeAdapter.TypeHolder>() {

    class TypeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_card_type_title)
        val cards: RecyclerView = view.findViewById(R.id.rv_card_type_cards)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeHolder {
        return TypeHolder(LayoutInflater.from(context).inflate(R.layout.item_exam_card_type, parent, false))
    }

    override fun onBindViewHolder(holder: TypeHolder, position: Int) {
        holder.title.text = groups[position].first
        // The layout manager and adapter are replaced on every bind, so a recycled row shows only
        // its new group.
        holder.cards.layoutManager = GridLayoutManager(context, 5)
        // Turned off so that drags on the inner grid scroll the outer list.
        holder.cards.isNestedScrollingEnabled = false
        holder.cards.adapter = ExamAnswerCardAdapter(context, groups[position].second, currentSequence, listener)
    }

    override fun getItemCount() = groups.size
}
