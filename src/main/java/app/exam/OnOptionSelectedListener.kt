package app.exam

interface OnOptionSelectedListener {

    /**
     * Called with the position of the option that was selected.
     */
    fun onSelect(position: Int)
}
