/*
 * Adapter for one grid of answer-card cells. Each cell shows its card's sequence number, takes a
 * background from its correct code and reports taps to the optional listener. It keeps the list it
 * was given and never changes it, so a new state needs a new adapter.
 */
package com.sunlands.usercenter.questionbank.examdialogs

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.sunlands.usercenter.questionbank.ExamCardEntity

/**
 * A card per question showing its sequence, coloured by its correct state; the current one is bold.
 */
class ExamAnswerCardAdapter(
    private val context: Context,
    private val cards: List<ExamCardEntity>,
    private val currentSequence: Int,
    private val listener: OnCardClickListener?
) : RecyclerView.Adapter<ExamAnswerCardAdapter.CardHolder>() {

    interface OnCardClickListener {
        fun onCardClick(entity: ExamCardEntity)
    }

    class CardHolder(val card: TextView) : RecyclerView.ViewHolder(card)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        return CardHolder(LayoutInflater.from(context).inflate(R.layout.item_exam_answer_card, parent, false) as TextView)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val entity = cards[position]
        holder.card.text = entity.sequence.toString()
        // 1 对 2 错 3 半对 5 已答(考试)，其余未答
        val background = when (entity.correct) {
            1 -> R.drawable.exam_card_right
            2 -> R.drawable.exam_card_wrong
            3 -> R.drawable.exam_card_half
            5 -> R.drawable.exam_card_answered
            else -> R.drawable.exam_card_normal
        }
        holder.card.setBackgroundResource(background)
        // Grey text only on the normal background; every coloured state uses white.
        holder.card.setTextColor(ContextCompat.getColor(context,
            if (background == R.drawable.exam_card_normal) R.color.color_value_666666 else R.color.white))
        // The current cell is matched by sequence number, not by position or question id.
        holder.card.setTypeface(null, if (entity.sequence == currentSequence) Typeface.BOLD else Typeface.NORMAL)
        // With no listener, a tap does nothing.
        holder.card.setOnClickListener { listener?.onCardClick(entity) }
    }

    override fun getItemCount() = cards.size
}
