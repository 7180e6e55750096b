package app.exam

interface OnOptionSelectedListener {

    /**
     * Called with the id of the question that was selected.
     */
    fun onSelect(questionId: Int)
}
